/*
 * Declares the typed view holder for search_fragment: fifteen view fields, including the map
 * views, icons, labels and a permission panel, plus a bindable SearchViewModel. The views are
 * stored once in the constructor and are final, while the model can be replaced through
 * setViewModel. A subclass implements setViewModel so it can also schedule a rebind. Callers get
 * an instance through inflate or bind. The plain overloads supply DataBindingUtil's default
 * component to the deprecated ones, which pass the search_fragment layout id to ViewDataBinding to
 * build the concrete instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

import tech.eldetra.location.ui.main.search.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final View contactBg;

  @NonNull
  public final View inputBg;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLocate;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSearchPeople;

  @NonNull
  public final ConstraintLayout layoutLeakPermission;

  @NonNull
  public final FrameLayout tencentMapView;

  @NonNull
  public final AppCompatTextView tvLocate;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvReqPermission;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the concrete binding tracks. The views
   * arrive already resolved from the inflated layout, in the order of these parameters.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureMapView mapView, View contactBg, View inputBg, AppCompatImageView ivContact,
      AppCompatImageView ivHead, AppCompatImageView ivLocate, AppCompatImageView ivMore,
      AppCompatImageView ivSearchPeople, ConstraintLayout layoutLeakPermission,
      FrameLayout tencentMapView, AppCompatTextView tvLocate, AppCompatTextView tvNumber,
      AppCompatTextView tvReqPermission, AppCompatTextView tvTip, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.contactBg = contactBg;
    this.inputBg = inputBg;
    this.ivContact = ivContact;
    this.ivHead = ivHead;
    this.ivLocate = ivLocate;
    this.ivMore = ivMore;
    this.ivSearchPeople = ivSearchPeople;
    this.layoutLeakPermission = layoutLeakPermission;
    this.tencentMapView = tencentMapView;
    this.tvLocate = tvLocate;
    this.tvNumber = tvNumber;
    this.tvReqPermission = tvReqPermission;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model in mViewModel and mark the bindings dirty. Swapping models
   * must go through here rather than writing the field directly, or no rebind is scheduled for the
   * new model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Null until setViewModel is called, and null again whenever null is passed to it.
    return mViewModel;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root supplies layout parameters and receives the
    // view only when attachToRoot is true.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.search_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.search_fragment, null, false, component);
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentBinding)bind(component, view, tech.eldetra.location.R.layout.search_fragment);
  }
}
