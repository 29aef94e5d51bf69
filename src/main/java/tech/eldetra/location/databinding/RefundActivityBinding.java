/*
 * Declares the typed view holder for the refund_activity layout: a FrameLayout container and the
 * binding of the included title bar. The plain inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component. Those overloads pass the layout id to ViewDataBinding, which builds the
 * concrete instance.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TittleBarBinding titleBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the concrete subclass
   * tracks; the views arrive already located in the inflated layout.
   */
  protected RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TittleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters and receives the inflated view only when attachToRoot is true.
    return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.refund_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the view gets no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<RefundActivityBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.refund_activity, null, false, component);
  }

  @Deprecated
  public static RefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper is given the refund_activity layout id, and its result is cast to
    // this type.
    return (RefundActivityBinding)bind(component, view, tech.eldetra.location.R.layout.refund_activity);
  }
}
