/*
 * Holds the views of the regiter_activity layout and a bindable RegisterViewModel, leaving
 * setViewModel to a subclass. The inflate overloads build the view tree from
 * R.layout.regiter_activity and the bind overloads attach to an existing tree. The overloads
 * without a component argument pass DataBindingUtil's default component to the overloads that take
 * one.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.register.RegisterViewModel;
import tech.eldetra.location.widget.TitleBar;

public abstract class RegiterActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final RoundTextView btnRegister;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields a subclass will
   * track; each view argument is stored as given.
   */
  protected RegiterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etAccount, AppCompatEditText etPassword,
      AppCompatEditText etConfirmPassword, AppCompatEditText etVerifyCode, AppCompatImageView ivBack,
      TitleBar titleBar, AppCompatTextView tvSubmit,
      RoundTextView btnRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.btnRegister = btnRegister;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegiterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegiterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegiterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, root and attachToRoot are passed through unchanged; the two-argument form
    // below uses a null root and false.
    return ViewDataBinding.<RegiterActivityBinding>inflateInternal(inflater, R.layout.regiter_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegiterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegiterActivityBinding>inflateInternal(inflater, R.layout.regiter_activity, null, false, component);
  }

  public static RegiterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegiterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the regiter_activity layout to this
    // type.
    return (RegiterActivityBinding)bind(component, view, R.layout.regiter_activity);
  }
}
