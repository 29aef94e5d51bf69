/*
 * Declares the binding type for the change-password layout, holding the three password edit
 * fields, the title bar and a bindable view model. Its static inflate and bind methods all route
 * into ViewDataBinding with R.layout.change_password_activity, using the default component when
 * none is given.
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
import tech.eldetra.location.ui.center.ChangePasswordViewModel;
import tech.eldetra.location.widget.TitleBar;

public abstract class ChangePasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText confirmPasswordEdit;

  @NonNull
  public final AppCompatEditText newPasswordEdit;

  @NonNull
  public final AppCompatEditText oldPasswordEdit;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  protected ChangePasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText confirmPasswordEdit, AppCompatEditText newPasswordEdit,
      AppCompatEditText oldPasswordEdit, TitleBar titleBar) {
    // _localFieldCount goes straight to ViewDataBinding, and the view references are stored
    // exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and how its rebind
   * is scheduled.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the two-argument form below, and both resolve the
    // layout by the same resource id.
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, null, false, bindingComponent);
  }

  public static ChangePasswordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ChangePasswordActivityBinding)bind(bindingComponent, view, R.layout.change_password_activity);
  }
}
