/*
 * Abstract data-binding base for the msg_fragment layout, exposing its RecyclerView, its title
 * text view and a bindable MsgViewModel. Subclasses implement setViewModel, while getViewModel
 * returns the protected mViewModel field they set. The static inflate and bind overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the others cast the library result to
 * this type.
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
import tech.eldetra.location.ui.main.msg.MsgViewModel;

public abstract class MsgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected MsgViewModel mViewModel;

  /**
   * Views must be passed in the order recyclerView, tvTitle.
   */
  protected MsgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must store the argument there for the
   * getter to see it.
   */
  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching.
    return (MsgFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_fragment, null, false, _bindingComponent);
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated view is also added to root.
    return (MsgFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msg_fragment, root, attachToRoot, _bindingComponent);
  }

  public static MsgFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from msg_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast requires the library to return a binding of this type for the layout.
    return (MsgFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.msg_fragment);
  }
}
