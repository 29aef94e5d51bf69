/*
 * Declares the binding type for add_care_for_activity. It exposes six views from the layout as
 * public final fields for the activity to use directly, and holds a bindable AddCareForViewModel
 * for the concrete subclass to read. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.add_care_for_activity. Overloads without a
 * component argument use DataBindingUtil's default component. The constructor only stores what it
 * is given; the view lookup happens in the subclass before this constructor runs.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;
import tech.eldetra.location.R;
import tech.eldetra.location.ui.add.AddCareForViewModel;
import tech.eldetra.location.widget.TitleBar;

/**
 * Base binding for add_care_for_activity. titleText is the contact-picker text (R.id.tvContact) and
 * firstImageView the avatar shown for a valid number.
 */
public abstract class AddCareForActivityBinding extends ViewDataBinding {
  /**
   * Like the other view fields, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written only through setViewModel in the subclass. That method also notifies the change, so
   * observers of this binding hear about the swap.
   */
  @Bindable
  protected AddCareForViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected AddCareForActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView inputBg, AppCompatImageView firstImageView, AppCompatImageView ivHeart,
      AppCompatImageView ivSearch, TitleBar titleBar, AppCompatTextView titleText) {
    // The subclass passes the views in exactly this parameter order. Swapping two parameters of
    // the same type would put the wrong view in a field without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.firstImageView = firstImageView;
    this.ivHeart = ivHeart;
    this.ivSearch = ivSearch;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and schedule whatever rebind the layout needs.
   */
  public abstract void setViewModel(@Nullable AddCareForViewModel viewModel);

  @Nullable
  public AddCareForViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AddCareForActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument deprecated overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCareForActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCareForActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent supplies layout parameters, and attachToParent set to true also adds the inflated
    // root to it.
    return ViewDataBinding.<AddCareForActivityBinding>inflateInternal(inflater, R.layout.add_care_for_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AddCareForActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AddCareForActivityBinding>inflateInternal(inflater, R.layout.add_care_for_activity, null, false, bindingComponent);
  }

  /**
   * view must be the root of an inflated add_care_for_activity layout, because the lookup is keyed
   * on R.layout.add_care_for_activity.
   */
  public static AddCareForActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCareForActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AddCareForActivityBinding)bind(bindingComponent, view, R.layout.add_care_for_activity);
  }
}
