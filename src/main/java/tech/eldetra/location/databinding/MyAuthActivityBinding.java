/*
 * Declares the typed handle for my_auth_activity: final fields for the recycler view and the title
 * bar, a bindable slot for the view model, and static factories that inflate or attach the layout.
 * Every inflate overload ends in inflateInternal with R.layout.my_auth_activity, and every bind
 * overload ends in the inherited ViewDataBinding.bind. The library returns the generated subclass
 * for that layout id, and these methods only cast it.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.myauth.MyAuthViewModel;
import tech.eldetra.location.widget.TitleBar;

/**
 * Base binding for my_auth_activity: the list of users who authorised this one, and the title
 * bar.
 */
public abstract class MyAuthActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Returned unchanged by getMyAuthViewModel, so it reads null until something assigns it.
   */
  @Bindable
  protected MyAuthViewModel mMyAuthViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected MyAuthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setMyAuthViewModel(@Nullable MyAuthViewModel myAuthViewModel);

  @Nullable
  public MyAuthViewModel getMyAuthViewModel() {
    return mMyAuthViewModel;
  }

  @NonNull
  public static MyAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, so the returned root still has
    // to be added to a window by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id passed here fixes which binding class is created, so it must agree with the
    // cast type.
    return ViewDataBinding.<MyAuthActivityBinding>inflateInternal(inflater, R.layout.my_auth_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MyAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MyAuthActivityBinding>inflateInternal(inflater, R.layout.my_auth_activity, null, false, bindingComponent);
  }

  public static MyAuthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAuthActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the inherited static three-argument bind, not an overload of this class; its
    // ViewDataBinding result is cast here.
    return (MyAuthActivityBinding)bind(bindingComponent, view, R.layout.my_auth_activity);
  }
}
