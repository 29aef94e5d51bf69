/*
 * Declares the abstract data-binding base for the path_activity layout: it holds one final
 * reference per bound view, handed in already cast by a concrete subclass, plus a bindable
 * PathViewModel slot. Each static factory ends in either ViewDataBinding.inflateInternal or the
 * protected bind helper with R.layout.path_activity, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Callers inflate or bind first, then call
 * setPathViewModel, and getPathViewModel reads back the same field.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import tech.eldetra.location.R;
import tech.eldetra.location.ui.path.PathViewModel;
import tech.eldetra.location.widget.TitleBar;
import tech.eldetra.location.widget.label.SpeedRecyclerView;

/**
 * Base binding for path_activity. The field names follow the screen's code, not the view ids:
 * backButton is R.id.ivCareForLocation, distanceText is R.id.tvNumber (map approval number),
 * speedText is the call button and timeText the share button.
 */
public abstract class PathActivityBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final SpeedRecyclerView dateRecyclerView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView locateButton;

  @NonNull
  public final AppCompatImageView zoomInButton;

  @NonNull
  public final AppCompatImageView zoomOutButton;

  @NonNull
  public final AppCompatImageView satelliteButton;

  @NonNull
  public final AppCompatImageView trafficButton;

  @NonNull
  public final AppCompatImageView recenterButton;

  @NonNull
  public final AppCompatImageView compassButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatImageView layerButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final Guideline verticalCenterGuideline;

  /**
   * Written only by the subclass through setPathViewModel; it stays null until then, which is what
   * getPathViewModel returns before the first set.
   */
  @Bindable
  protected PathViewModel mPathViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected PathActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, SpeedRecyclerView dateRecyclerView, AppCompatImageView backButton,
      AppCompatImageView locateButton, AppCompatImageView zoomInButton,
      AppCompatImageView zoomOutButton, AppCompatImageView satelliteButton,
      AppCompatImageView trafficButton, AppCompatImageView recenterButton,
      AppCompatImageView compassButton, MapView mapView, AppCompatImageView layerButton,
      TitleBar titleBar, AppCompatTextView speedText, AppCompatTextView distanceText,
      AppCompatTextView timeText, Guideline verticalCenterGuideline) {
    // The base constructor runs first with the binding component, root and observable-field count;
    // the view references that follow are stored as given, with no null checks, so the @NonNull
    // contract rests on the subclass passing views from the mapped layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.dateRecyclerView = dateRecyclerView;
    this.backButton = backButton;
    this.locateButton = locateButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.satelliteButton = satelliteButton;
    this.trafficButton = trafficButton;
    this.recenterButton = recenterButton;
    this.compassButton = compassButton;
    this.mapView = mapView;
    this.layerButton = layerButton;
    this.titleBar = titleBar;
    this.speedText = speedText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  /**
   * The only declared way to supply the view model; the concrete binding decides how the value is
   * stored and when views refresh.
   */
  public abstract void setPathViewModel(@Nullable PathViewModel pathViewModel);

  @Nullable
  public PathViewModel getPathViewModel() {
    return mPathViewModel;
  }

  @NonNull
  public static PathActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component by delegating to the two-argument overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form: parent supplies layout params for the root, and
    // attachToParent decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Every inflate path that passes a parent ends here; the layout id is fixed, so the returned
    // binding always belongs to path_activity.
    return ViewDataBinding.<PathActivityBinding>inflateInternal(inflater, R.layout.path_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PathActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToParent false, the root is inflated detached and has to be
    // added to a view hierarchy by the caller.
    return ViewDataBinding.<PathActivityBinding>inflateInternal(inflater, R.layout.path_activity, null, false, bindingComponent);
  }

  public static PathActivityBinding bind(@NonNull View view) {
    // For a view already inflated from path_activity; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the helper building the binding registered for R.layout.path_activity.
    return (PathActivityBinding)bind(bindingComponent, view, R.layout.path_activity);
  }
}
