/*
 * Declares the view references and the viewModel variable for view_location_activity, with static
 * factories that inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil's default component and forward to the ones that take one. The screen holds a
 * TextureMapView, a FrameLayout named tencentMapView, a title bar wrapped as a TittleBarBinding
 * and a number text. setViewModel is left abstract.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.location.ViewLocationViewModel;

public abstract class ViewLocationActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final FrameLayout tencentMapView;

  @NonNull
  public final TittleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView numberText;

  /**
   * Stays null until an implementation of setViewModel stores a model; getViewModel returns it as
   * last stored.
   */
  @Bindable
  protected ViewLocationViewModel viewModel;

  /**
   * Parameter names follow the layout ids: aMapView becomes mapView and tvNumber becomes
   * numberText.
   */
  protected ViewLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureMapView aMapView, FrameLayout tencentMapView, TittleBarBinding titleBar,
      AppCompatTextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = aMapView;
    this.tencentMapView = tencentMapView;
    this.titleBar = titleBar;
    this.numberText = tvNumber;
  }

  @NonNull
  public static ViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ViewLocationActivityBinding>inflateInternal(inflater, R.layout.view_location_activity, null, false, component);
  }

  @NonNull
  public static ViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach choice go straight to inflateInternal along with the layout
    // id.
    return ViewDataBinding.<ViewLocationActivityBinding>inflateInternal(inflater, R.layout.view_location_activity, root, attachToRoot, component);
  }

  public static ViewLocationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLocationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for the view_location_activity layout to this type.
    return (ViewLocationActivityBinding)bind(component, view, R.layout.view_location_activity);
  }

  public abstract void setViewModel(@Nullable ViewLocationViewModel viewModel);

  @Nullable
  public ViewLocationViewModel getViewModel() {
    return viewModel;
  }
}
