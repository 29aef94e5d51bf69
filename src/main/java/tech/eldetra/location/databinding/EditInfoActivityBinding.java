/*
 * Declares the binding type for edit_info_activity. It exposes the single text input and the title
 * bar as public final fields, and holds a bindable EditInfoViewModel for the concrete subclass to
 * read. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.edit_info_activity. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.center.EditInfoViewModel;
import tech.eldetra.location.widget.TitleBar;

/**
 * Base binding for edit_info_activity: the single input, whose input type and filters the
 * activity sets per edit type, and the title bar.
 */
public abstract class EditInfoActivityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so code that configures the input can hold on to this reference.
   */
  @NonNull
  public final AppCompatEditText editInfoInput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only through setViewModel in the subclass. That method also notifies the change, so
   * observers of this binding hear about the swap.
   */
  @Bindable
  protected EditInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected EditInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editInfoInput, TitleBar titleBar) {
    // The base constructor gets the local field count, which tells it how many observable slots
    // the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.editInfoInput = editInfoInput;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model and schedule whatever rebind the layout needs.
   */
  public abstract void setViewModel(@Nullable EditInfoViewModel viewModel);

  @Nullable
  public EditInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument deprecated overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent supplies layout parameters, and attachToParent set to true also adds the inflated
    // root to it.
    return ViewDataBinding.<EditInfoActivityBinding>inflateInternal(inflater, R.layout.edit_info_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EditInfoActivityBinding>inflateInternal(inflater, R.layout.edit_info_activity, null, false, bindingComponent);
  }

  /**
   * view must be the root of an inflated edit_info_activity layout, because the lookup is keyed on
   * R.layout.edit_info_activity.
   */
  public static EditInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditInfoActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EditInfoActivityBinding)bind(bindingComponent, view, R.layout.edit_info_activity);
  }
}
