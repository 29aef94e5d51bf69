/*
 * Holds typed references to the views of the location_path_activity layout and a bindable
 * LocationPathViewModel, and offers static inflate and bind factories. Each factory passes that
 * layout id to ViewDataBinding, which returns the binding for the inflated or existing view tree.
 * The view fields are final and set once in the constructor, so an instance always refers to one
 * view tree. setViewModel is left abstract: the concrete binding stores the model and reschedules
 * binding so that the views reflect it.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.location.LocationPathViewModel;

public abstract class LocationPathActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final LinearLayout realtimeBottomLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final AppCompatImageView tabBackground;

  @NonNull
  public final FrameLayout tencentMapView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nextDayText;

  @NonNull
  public final AppCompatTextView numberText;

  @NonNull
  public final AppCompatTextView pathText;

  @NonNull
  public final AppCompatTextView preDayText;

  @NonNull
  public final AppCompatTextView realtimeText;

  @Bindable
  protected LocationPathViewModel viewModel;

  /**
   * Receives the views already found in the inflated tree and stores them. _localFieldCount goes
   * to the base class and gives the number of observable fields the subclass will watch.
   */
  protected LocationPathActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureMapView mapView, AppCompatImageView backView, FrameLayout bottomLayout,
      LinearLayout callLayout, LinearLayout realtimeBottomLayout, LinearLayout shareLayout,
      AppCompatImageView tabBackground, FrameLayout tencentMapView, ConstraintLayout titleLayout,
      AppCompatTextView dateText, AppCompatTextView nextDayText, AppCompatTextView numberText,
      AppCompatTextView pathText, AppCompatTextView preDayText, AppCompatTextView realtimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.callLayout = callLayout;
    this.realtimeBottomLayout = realtimeBottomLayout;
    this.shareLayout = shareLayout;
    this.tabBackground = tabBackground;
    this.tencentMapView = tencentMapView;
    this.titleLayout = titleLayout;
    this.dateText = dateText;
    this.nextDayText = nextDayText;
    this.numberText = numberText;
    this.pathText = pathText;
    this.preDayText = preDayText;
    this.realtimeText = realtimeText;
  }

  /**
   * The implementation stores the model and requests a rebind. A null model is accepted, and the
   * views then fall back to their default values.
   */
  public abstract void setViewModel(@Nullable LocationPathViewModel viewModel);

  /**
   * Returns the model most recently passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public LocationPathViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static LocationPathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates location_path_activity through ViewDataBinding and returns the binding for the new
   * views. component may be null.
   */
  @Deprecated
  @NonNull
  public static LocationPathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationPathActivityBinding>inflateInternal(inflater, R.layout.location_path_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is not attached, and its root layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static LocationPathActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationPathActivityBinding>inflateInternal(inflater, R.layout.location_path_activity, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static LocationPathActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view is the root of location_path_activity. The layout id tells the base
   * class which binding to create.
   */
  @Deprecated
  public static LocationPathActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LocationPathActivityBinding)bind(component, view, R.layout.location_path_activity);
  }
}
