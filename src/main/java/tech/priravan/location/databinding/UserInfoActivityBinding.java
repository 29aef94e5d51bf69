/*
 * Declares the binding for the user_info_activity layout, which exposes a title bar, four round
 * text buttons and a bindable UserInfoViewModel. A subclass supplies setViewModel and passes the
 * views into the constructor. The static inflate and bind overloads all reach ViewDataBinding with
 * the layout id, using the default binding component unless one is given.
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

import cn.wandersnail.widget.textview.RoundTextView;

import tech.priravan.location.ui.center.UserInfoViewModel;
import tech.priravan.location.widget.TitleBar;
import tech.eldetra.location.R;

public abstract class UserInfoActivityBinding extends ViewDataBinding {

  /**
   * Bindable field set through the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable protected UserInfoViewModel mViewModel;

  @NonNull
  public final RoundTextView firstButton;

  @NonNull
  public final RoundTextView fourthButton;

  @NonNull
  public final RoundTextView secondButton;

  @NonNull
  public final RoundTextView thirdButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameters come in the order titleBar, first, fourth, second, third, which differs from
   * the field order; a subclass passing views by position must follow it or the buttons end up in
   * the wrong fields.
   */
  protected UserInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, RoundTextView firstButton, RoundTextView fourthButton,
      RoundTextView secondButton, RoundTextView thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads add the default component and delegate to the component-taking
    // versions.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_info_activity for root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<UserInfoActivityBinding>inflateInternal(inflater, R.layout.user_info_activity, null, false, component);
  }

  public static UserInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this binding type.
    return (UserInfoActivityBinding)bind(component, view, R.layout.user_info_activity);
  }
}
