/*
 * Declares the binding for the message-list layout: three public views, a nullable MsgViewModel,
 * and static factories that all reach ViewDataBinding.inflateInternal or bind with the
 * main_msg_fragment layout id. Subclasses supply setViewModel, which stores the model in
 * mViewModel so getViewModel can return it.
 */
package tech.priravan.location.databinding;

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

import tech.priravan.location.ui.msg.MsgViewModel;
import tech.eldetra.location.R;

public abstract class MainMsgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView titleBar;

  /**
   * Written by the subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, passed on to
   * ViewDataBinding.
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
    return mViewModel;
  }

  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // parameters.
    return ViewDataBinding.<MainMsgFragmentBinding>inflateInternal(inflater, R.layout.main_msg_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMsgFragmentBinding>inflateInternal(inflater, R.layout.main_msg_fragment, null, false, component);
  }

  public static MainMsgFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMsgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainMsgFragmentBinding)bind(component, view, R.layout.main_msg_fragment);
  }
}
