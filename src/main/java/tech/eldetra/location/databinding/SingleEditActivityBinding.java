/*
 * Declares the binding type for the single_edit_activity layout: it holds the titleBar view and
 * the SingleEditViewModel variable, leaves setViewModel to a subclass, and offers static inflate
 * and bind helpers that all resolve to that layout.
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
import tech.eldetra.location.ui.edit.SingleEditViewModel;
import tech.eldetra.location.widget.TitleBar;

public abstract class SingleEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it as is, and it may be null.
   */
  @Bindable
  protected SingleEditViewModel mViewModel;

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

  /**
   * The non-deprecated inflate overloads forward with DataBindingUtil's default component; the
   * deprecated ones pass their component on to inflateInternal with R.layout.single_edit_activity.
   */
  @NonNull
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleEditActivityBinding>inflateInternal(inflater, R.layout.single_edit_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root is not attached to anything.
    return ViewDataBinding.<SingleEditActivityBinding>inflateInternal(inflater, R.layout.single_edit_activity, null, false, component);
  }

  public static SingleEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleEditActivityBinding)bind(component, view, R.layout.single_edit_activity);
  }
}
