/*
 * Declares the binding type for about_activity, which holds the title bar and a bindable
 * AboutViewModel for the concrete subclass to read. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.about_activity, and those produce the
 * concrete binding object. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.about.AboutViewModel;
import tech.eldetra.location.widget.TitleBar;

/**
 * Base binding for about_activity: the title bar; the subclass binds the version text and the
 * three click items.
 */
public abstract class AboutActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed afterwards.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only through setViewModel in the subclass. That method also notifies a property
   * change, so observers of this binding hear about the swap.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views pick up the new model on
   * the next frame.
   */
  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent supplies layout parameters, and attachToParent set to true also adds the inflated
    // root to it.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, bindingComponent);
  }

  /**
   * view must be the root of an inflated about_activity layout, because the lookup is keyed on
   * R.layout.about_activity.
   */
  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AboutActivityBinding)bind(bindingComponent, view, R.layout.about_activity);
  }
}
