/*
 * Declares the binding for the single_edit_activity layout, which exposes the title bar view and a
 * bindable view model and leaves setViewModel to a subclass; each inflate and bind overload ends
 * in ViewDataBinding, using the default binding component unless one is passed.
 */
package tech.priravan.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.priravan.location.ui.edit.SingleEditViewModel;
import tech.priravan.location.widget.TitleBar;
import tech.eldetra.location.R;

public abstract class SingleEditActivityBinding extends ViewDataBinding {

  /**
   * Set only through a subclass's setViewModel and read back by getViewModel.
   */
  @Bindable protected SingleEditViewModel mViewModel;

  @NonNull
  public final TitleBar titleBar;

  protected SingleEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SingleEditViewModel viewModel);

  @Nullable
  public SingleEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.single_edit_activity and returns the binding ViewDataBinding creates for
    // it.
    return ViewDataBinding.<SingleEditActivityBinding>inflateInternal(inflater, R.layout.single_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleEditActivityBinding>inflateInternal(inflater, R.layout.single_edit_activity, null, false, component);
  }

  public static SingleEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleEditActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (SingleEditActivityBinding)bind(component, view, R.layout.single_edit_activity);
  }
}
