/*
 * Abstract binding for the refund-reason dialog layout, holding its two edit texts, close image
 * and OK text as public final fields set once by the constructor. Every bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.basemodule_input_refund_reason_dialog. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The cast on each result relies on the mapper returning
 * the matching binding class for this layout id.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

public abstract class BasemoduleInputRefundReasonDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected BasemoduleInputRefundReasonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText et, AppCompatEditText etPhone,
      AppCompatImageView ivClose, AppCompatTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
  }

  /**
   * The view must be the root of this layout with its layout tag still set, otherwise the mapper
   * throws while building the binding.
   */
  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the
    // inflated root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleInputRefundReasonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleInputRefundReasonDialogBinding)bind(component, view, R.layout.basemodule_input_refund_reason_dialog);
  }

  @Deprecated
  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (BasemoduleInputRefundReasonDialogBinding)inflateInternal(inflater, R.layout.basemodule_input_refund_reason_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleInputRefundReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root comes back unattached.
    return (BasemoduleInputRefundReasonDialogBinding)inflateInternal(inflater, R.layout.basemodule_input_refund_reason_dialog, null, false, component);
  }
}
