/*
 * Declares the typed binding for the user_info_activity layout. It exposes five of the layout's
 * views as final fields and holds the UserInfoViewModel that the concrete subclass binds into
 * them. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one, and those call inflateInternal with the layout id.
 * bind works the same way on a view that is already inflated. The view fields are assigned once in
 * the constructor, so they stay fixed for the binding's life.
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

import cn.wandersnail.widget.textview.RoundTextView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.center.UserInfoViewModel;
import tech.eldetra.location.widget.TitleBar;

public abstract class UserInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RoundTextView changePasswordButton;

  @NonNull
  public final RoundTextView delAccountText;

  @NonNull
  public final RoundTextView nicknameTitleText;

  @NonNull
  public final RoundTextView phoneTitleText;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns it as is, and it is
   * null until a model is set.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, RoundTextView changePasswordButton, RoundTextView delAccountText,
      RoundTextView nicknameTitleText, RoundTextView phoneTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.changePasswordButton = changePasswordButton;
    this.delAccountText = delAccountText;
    this.nicknameTitleText = nicknameTitleText;
    this.phoneTitleText = phoneTitleText;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; the views change on the
   * next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree unattached, which is what the
    // single-argument inflate relies on.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from user_info_activity; the layout id is passed so that the
    // matching binding type is produced for the cast.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }
}
