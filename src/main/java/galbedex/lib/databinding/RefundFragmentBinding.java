/*
 * Declares the views and the view model variable of refund_fragment, plus static factories that
 * inflate the layout or attach to an inflated one. The variants without a component pass
 * DataBindingUtil's default component. All of them end in inflateInternal or bind with
 * R.layout.refund_fragment and cast the result to this type. A concrete subclass supplies every
 * view through the constructor and implements setViewModel.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import galbedex.lib.R;
import galbedex.lib.ui.order.RefundViewModel;

/**
 * Views and variables of refund_fragment. The Impl sets the final fields once, in its constructor.
 */
public abstract class RefundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etOrderIdOrTradeNo;

  @NonNull
  public final AppCompatTextView labelAmount;

  @NonNull
  public final AppCompatTextView btnRefund;

  @NonNull
  public final AppCompatTextView labelCreateTime;

  @NonNull
  public final AppCompatTextView labelGoodsName;

  @NonNull
  public final AppCompatTextView labelId;

  @NonNull
  public final AppCompatTextView labelPayTime;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelTradeNo;

  @NonNull
  public final ConstraintLayout layoutDebug;

  @NonNull
  public final AppCompatTextView layoutOrderId;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvMyRequests;

  @NonNull
  public final AppCompatTextView layoutRefunded;

  @NonNull
  public final AppCompatTextView tvRefundHint;

  @NonNull
  public final AppCompatTextView tvTip;

  @Bindable
  protected RefundViewModel mViewModel;

  protected RefundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etOrderIdOrTradeNo, AppCompatTextView labelAmount, AppCompatTextView btnRefund, AppCompatTextView labelCreateTime, AppCompatTextView labelGoodsName, AppCompatTextView labelId, AppCompatTextView labelPayTime, AppCompatTextView tvAmount, AppCompatTextView labelStatus, AppCompatTextView labelTradeNo, ConstraintLayout layoutDebug, AppCompatTextView layoutOrderId, AppCompatTextView tvDetail, AppCompatTextView tvMyRequests, AppCompatTextView layoutRefunded, AppCompatTextView tvRefundHint, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOrderIdOrTradeNo = etOrderIdOrTradeNo;
    this.labelAmount = labelAmount;
    this.btnRefund = btnRefund;
    this.labelCreateTime = labelCreateTime;
    this.labelGoodsName = labelGoodsName;
    this.labelId = labelId;
    this.labelPayTime = labelPayTime;
    this.tvAmount = tvAmount;
    this.labelStatus = labelStatus;
    this.labelTradeNo = labelTradeNo;
    this.layoutDebug = layoutDebug;
    this.layoutOrderId = layoutOrderId;
    this.tvDetail = tvDetail;
    this.tvMyRequests = tvMyRequests;
    this.layoutRefunded = layoutRefunded;
    this.tvRefundHint = tvRefundHint;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.refund_fragment into root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout; the cast throws
    // ClassCastException if that binding is not a RefundFragmentBinding.
    return (RefundFragmentBinding)inflateInternal(inflater, R.layout.refund_fragment, root, attachToRoot, component);
  }

  public static RefundFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from refund_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view as the root of refund_fragment; the same cast rule as inflate
    // applies.
    return (RefundFragmentBinding)bind(component, view, R.layout.refund_fragment);
  }
}
