/*
 * Abstract data-binding base for the normal_msg layout: one message row with a head image, a
 * ConstraintLayout and four text views, plus a bindable Msg item. setItem is left to subclasses,
 * and getItem returns the protected mItem they set. The static inflate methods create a new view
 * tree and the bind methods wrap an existing one. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class NormalMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvMarkAsRead;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds null until a subclass assigns it; getItem returns it unchanged.
   */
  @Bindable
  protected Msg mItem;

  /**
   * Views are taken in the order ivHead, layout, tvMarkAsRead, tvName, tvTime, tvTitle; a subclass
   * passing them in another order would store the wrong views in these fields.
   */
  protected NormalMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHead, ConstraintLayout layout, AppCompatTextView tvMarkAsRead,
      AppCompatTextView tvName, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.layout = layout;
    this.tvMarkAsRead = tvMarkAsRead;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the item in mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable Msg item);

  @Nullable
  public Msg getItem() {
    return mItem;
  }

  @NonNull
  public static NormalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (NormalMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.normal_msg, null, false, _bindingComponent);
  }

  @NonNull
  public static NormalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to it.
    return (NormalMsgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.normal_msg, root, attachToRoot, _bindingComponent);
  }

  public static NormalMsgBinding bind(@NonNull View view) {
    // Wraps a view already inflated from normal_msg instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalMsgBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast requires the library to return a binding of this type for the layout.
    return (NormalMsgBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.normal_msg);
  }
}
