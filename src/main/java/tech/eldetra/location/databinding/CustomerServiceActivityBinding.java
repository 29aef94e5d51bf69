/*
 * Declares the customer service binding's view fields, bindable view model and factory methods,
 * and leaves setViewModel to CustomerServiceActivityBindingImpl, which does the actual binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.customer_service_activity. bind attaches to a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.customer.CustomerServiceViewModel;
import tech.eldetra.location.widget.TitleBar;

public abstract class CustomerServiceActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final ConstraintLayout qqLayout;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatImageView qqIcon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView aboutAuthText;

  @NonNull
  public final AppCompatTextView careForText;

  @NonNull
  public final AppCompatTextView problemTitleText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView autoLaunchReasonText;

  /**
   * The bindable view model is written by the subclass's setViewModel and returned by
   * getViewModel; it is null until one is set.
   */
  @Bindable
  protected CustomerServiceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass registers. The view arguments
   * come from the subclass's bindings array in the order of the fields assigned below.
   */
  protected CustomerServiceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emailLayout, ConstraintLayout qqLayout, AppCompatImageView emailIcon,
      AppCompatImageView qqIcon, TitleBar titleBar, AppCompatTextView aboutAuthText,
      AppCompatTextView careForText, AppCompatTextView problemTitleText,
      AppCompatTextView locationText, AppCompatTextView autoLaunchReasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.qqLayout = qqLayout;
    this.emailIcon = emailIcon;
    this.qqIcon = qqIcon;
    this.titleBar = titleBar;
    this.aboutAuthText = aboutAuthText;
    this.careForText = careForText;
    this.problemTitleText = problemTitleText;
    this.locationText = locationText;
    this.autoLaunchReasonText = autoLaunchReasonText;
  }

  public abstract void setViewModel(@Nullable CustomerServiceViewModel viewModel);

  @Nullable
  public CustomerServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.customer_service_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomerServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.customer_service_activity, null, false, component);
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout to this type, so the view is
   * expected to come from customer_service_activity.
   */
  public static CustomerServiceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerServiceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomerServiceActivityBinding)bind(component, view, R.layout.customer_service_activity);
  }
}
