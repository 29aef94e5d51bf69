/*
 * Declares the typed binding for the main_location_fragment layout: the six views other code
 * reaches directly, the LocationViewModel property, and static factories that create or attach a
 * binding. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, using the default binding component unless a component is passed. A subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.location.LocationViewModel;
import tech.eldetra.location.widget.RippleLayout;

public abstract class MainLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RippleLayout rippleLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views arrive
   * already looked up and are stored unchanged.
   */
  protected MainLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView,
      RippleLayout rippleLayout, View divider, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.rippleLayout = rippleLayout;
    this.divider = divider;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with an optional parent; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainLocationFragmentBinding>inflateInternal(inflater, R.layout.main_location_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainLocationFragmentBinding>inflateInternal(inflater, R.layout.main_location_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MainLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainLocationFragmentBinding)bind(component, view, R.layout.main_location_fragment);
  }
}
