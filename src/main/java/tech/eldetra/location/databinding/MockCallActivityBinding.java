/*
 * Abstract data-binding base for the mock_call_activity layout: it holds three image views and a
 * name text view as public final fields and offers static inflate and bind factories. Each factory
 * without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads cast the result of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to this type.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public abstract class MockCallActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView answerIcon;

  @NonNull
  public final AppCompatImageView hangUpIcon;

  @NonNull
  public final AppCompatImageView zoomOutIcon;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Views arrive in the order ivAnswer, ivHangUp, ivZoomOut, tvName and are stored under
   * differently named fields, so a subclass must pass them in exactly this order.
   */
  protected MockCallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAnswer, AppCompatImageView ivHangUp, AppCompatImageView ivZoomOut,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIcon = ivAnswer;
    this.hangUpIcon = ivHangUp;
    this.zoomOutIcon = ivZoomOut;
    this.nameText = tvName;
  }

  @NonNull
  public static MockCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passing a null parent and false means the root element's layout parameters are not applied.
    return (MockCallActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_call_activity, null, false, _bindingComponent);
  }

  @NonNull
  public static MockCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return (MockCallActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mock_call_activity, root, attachToRoot, _bindingComponent);
  }

  public static MockCallActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from mock_call_activity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockCallActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast requires the library to return a binding of this type for the layout.
    return (MockCallActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.mock_call_activity);
  }
}
