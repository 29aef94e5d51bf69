/*
 * Declares a list-row binding for one Msg: four views as final fields, a bindable msg, and static
 * inflate and bind methods for layout msg_item. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setMsg, and getMsg reads the
 * value back.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.entity.Msg;

public abstract class MsgItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Null until setMsg is called; getMsg returns it as it is.
   */
  @Bindable
  protected Msg msg;

  protected MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, View divider, AppCompatTextView titleText,
      AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return msg;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent given and attachToRoot false, the row takes layout params from that parent
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the row is inflated without layout params from any parent.
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, null, false, bindingComponent);
  }

  public static MsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an msg_item layout for the result to be this binding type.
    return (MsgItemBinding)bind(bindingComponent, view, R.layout.msg_item);
  }
}
