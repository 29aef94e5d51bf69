/*
 * Abstract binding for the main_locate_fragment layout. It holds final references to the map view,
 * the search field, the map control icons and the address text views, plus a bindable
 * MainLocateViewModel. The static inflate and bind methods create an instance through
 * ViewDataBinding, and a subclass must implement setViewModel.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.MainLocateViewModel;

public abstract class MainLocateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearSearchIcon;

  @NonNull
  public final AppCompatImageView locateIcon;

  @NonNull
  public final AppCompatImageView zoomInIcon;

  @NonNull
  public final AppCompatImageView zoomOutIcon;

  @NonNull
  public final AppCompatImageView compassIcon;

  @NonNull
  public final AppCompatImageView layerIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatTextView districtText;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Nothing in this class assigns this field, so getViewModel returns null until a subclass sets
   * it.
   */
  @Bindable
  protected MainLocateViewModel mViewModel;

  /**
   * The views arrive already located. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  protected MainLocateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, AppCompatEditText searchInput,
      AppCompatImageView clearSearchIcon, AppCompatImageView locateIcon,
      AppCompatImageView zoomInIcon, AppCompatImageView zoomOutIcon,
      AppCompatImageView compassIcon, AppCompatImageView layerIcon, MapView mapView,
      View bottomDivider, AppCompatTextView addressText, AppCompatTextView cityText,
      AppCompatTextView districtText, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchInput = searchInput;
    this.clearSearchIcon = clearSearchIcon;
    this.locateIcon = locateIcon;
    this.zoomInIcon = zoomInIcon;
    this.zoomOutIcon = zoomOutIcon;
    this.compassIcon = compassIcon;
    this.layerIcon = layerIcon;
    this.mapView = mapView;
    this.bottomDivider = bottomDivider;
    this.addressText = addressText;
    this.cityText = cityText;
    this.districtText = districtText;
    this.detailText = detailText;
  }

  public abstract void setViewModel(@Nullable MainLocateViewModel viewModel);

  @Nullable
  public MainLocateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainLocateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLocateFragmentBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLocateFragmentBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_locate_fragment, attaches it to root only when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<MainLocateFragmentBinding>inflateInternal(inflater, R.layout.main_locate_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLocateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout parameters are not resolved against any container.
    return ViewDataBinding.<MainLocateFragmentBinding>inflateInternal(inflater, R.layout.main_locate_fragment, null, false, component);
  }

  public static MainLocateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLocateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout. The cast expects the result
    // for main_locate_fragment.
    return (MainLocateFragmentBinding)bind(component, view, R.layout.main_locate_fragment);
  }
}
