/*
 * Declares the view references and the viewModel variable for user_center_activity, plus static
 * factories that inflate or bind that layout. Overloads without a component argument use
 * DataBindingUtil's default component and forward to the overload that takes one. The viewModel
 * field is only read here; setViewModel in the subclass stores it and redraws. The title bar is
 * held as its own TittleBarBinding rather than as a bare view.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.mine.UserCenterViewModel;

public abstract class UserCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemNickname;

  @NonNull
  public final ConstraintLayout itemUsername;

  @NonNull
  public final TittleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView cancelAccountText;

  @NonNull
  public final AppCompatTextView refundText;

  @NonNull
  public final AppCompatTextView updateInfoText;

  /**
   * Null until setViewModel stores a model; the subclass writes this field and getViewModel
   * returns its last value.
   */
  @Bindable
  protected UserCenterViewModel viewModel;

  /**
   * Parameter names follow the layout ids: tvCancelAccount, tvRefund and tvUpdateInfo become
   * cancelAccountText, refundText and updateInfoText.
   */
  protected UserCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemNickname, ConstraintLayout itemUsername, TittleBarBinding titleBar,
      AppCompatTextView tvCancelAccount, AppCompatTextView tvRefund,
      AppCompatTextView tvUpdateInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNickname = itemNickname;
    this.itemUsername = itemUsername;
    this.titleBar = titleBar;
    this.cancelAccountText = tvCancelAccount;
    this.refundText = tvRefund;
    this.updateInfoText = tvUpdateInfo;
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R.layout.user_center_activity, null, false, component);
  }

  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the detached variant above, with the layout id fixed
    // to user_center_activity.
    return ViewDataBinding.<UserCenterActivityBinding>inflateInternal(inflater, R.layout.user_center_activity, root, attachToRoot, component);
  }

  public static UserCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserCenterActivityBinding)bind(component, view, R.layout.user_center_activity);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so a model set
   * here appears on screen after the next binding pass.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return viewModel;
  }
}
