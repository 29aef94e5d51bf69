/*
 * Typed view holder for the add_friend_req_msg layout: it exposes the layout's eight identified
 * views as final fields and holds the Msg item they display. A concrete subclass supplies setItem
 * and the binding logic, and getItem returns the last item stored. All inflate overloads reach
 * inflateInternal with add_friend_req_msg, using DataBindingUtil's default component when none is
 * given. bind wraps a view tree that already exists.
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

import galbedex.lib.entity.Msg;

import tech.eldetra.location.R;

public abstract class AddFriendReqMsgBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRefuse;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Stored by the subclass's setItem; null is allowed, and getItem then returns null.
   */
  @Bindable
  protected Msg item;

  /**
   * The view arguments must arrive in this order and are stored exactly as given.
   */
  protected AddFriendReqMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView ivHead, ConstraintLayout layout, AppCompatTextView tvAgree,
      AppCompatTextView tvName, AppCompatTextView tvRefuse, AppCompatTextView tvTime,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivHead = ivHead;
    this.layout = layout;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  public abstract void setItem(@Nullable Msg item);

  @Nullable
  public Msg getItem() {
    return item;
  }

  @NonNull
  public static AddFriendReqMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout params from that parent without
    // being added to it, which suits rows that a list attaches itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddFriendReqMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddFriendReqMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the row detached, with no parent layout params.
    return ViewDataBinding.<AddFriendReqMsgBinding>inflateInternal(inflater, R.layout.add_friend_req_msg, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddFriendReqMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddFriendReqMsgBinding>inflateInternal(inflater, R.layout.add_friend_req_msg, root, attachToRoot, component);
  }

  public static AddFriendReqMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddFriendReqMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an add_friend_req_msg layout; the lookup is keyed by
    // that layout id.
    return (AddFriendReqMsgBinding)bind(component, view, R.layout.add_friend_req_msg);
  }
}
