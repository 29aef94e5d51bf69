/*
 * Abstract binding for the refund activity layout: a title bar with back image and title text,
 * plus a FragmentContainerView exposed as fragmentContainer. Each bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.basemodule_refund_activity and casts
 * the result to this type. DataBindingUtil.getDefaultComponent() is filled in wherever no
 * component is given.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import galbedex.lib.R;

public abstract class BasemoduleRefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The fcv argument is stored as fragmentContainer; the subclass passes slot 4, the view with id
   * fcv.
   */
  protected BasemoduleRefundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcv, AppCompatImageView ivBack,
      ConstraintLayout titleBar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fcv;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be this layout's root and still carry its layout tag, or the mapper throws.
   */
  public static BasemoduleRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the parent only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleRefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleRefundActivityBinding)bind(component, view, R.layout.basemodule_refund_activity);
  }

  @Deprecated
  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BasemoduleRefundActivityBinding)inflateInternal(inflater, R.layout.basemodule_refund_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is returned unattached.
    return (BasemoduleRefundActivityBinding)inflateInternal(inflater, R.layout.basemodule_refund_activity, null, false, component);
  }
}
