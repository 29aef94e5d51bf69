/*
 * Base binding for location_fragment: it exposes the ad container, add button, "open" text and
 * recycler view as final fields and holds the LocationViewModel. A subclass implements
 * setViewModel. The static inflate and bind use the default binding component and the
 * location_fragment layout.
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
import tech.eldetra.location.ui.main.location.LocationViewModel;

/**
 * Base binding for location_fragment (the older location tab): the friend list, the add button,
 * the "turn locating on" bar and the ad container, plus the LocationViewModel variable.
 */
public abstract class LocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView addBtn;

  @NonNull
  public final AppCompatTextView open;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setViewModel in the subclass; getViewModel returns it, or null before any view
   * model is set.
   */
  @Bindable
  protected LocationViewModel viewModel;

  protected LocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatImageView addBtn, AppCompatTextView open,
      RecyclerView recyclerView) {
    // The base class sizes its observer slots from _localFieldCount; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addBtn = addBtn;
    this.open = open;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LocationFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated location_fragment layout.
    return (LocationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.location_fragment);
  }
}
