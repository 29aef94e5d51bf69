/*
 * Declares the message screen binding: three views exposed as final fields, a bindable
 * MsgViewModel, and static inflate and bind entry points. Each overload without a component fills
 * in DataBindingUtil.getDefaultComponent(). The inflate overloads end in inflateInternal with
 * layout main_msg_fragment, and bind casts the base bind result for that same layout.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.msg.MsgViewModel;

public abstract class MainMsgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView titleBar;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, and it is null until one
   * is set.
   */
  @Bindable
  protected MsgViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected MainMsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View statusBar, AppCompatTextView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainMsgFragmentBinding>inflateInternal(inflater, R.layout.main_msg_fragment, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the root view gets no layout params from a parent.
    return ViewDataBinding.<MainMsgFragmentBinding>inflateInternal(inflater, R.layout.main_msg_fragment, null, false, bindingComponent);
  }

  public static MainMsgFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMsgFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a main_msg_fragment layout for the result to be this binding
    // type.
    return (MainMsgFragmentBinding)bind(bindingComponent, view, R.layout.main_msg_fragment);
  }
}
