/*
 * Declares the typed handle for the main_activity layout: two final view fields, a bindable view
 * model slot, and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.main_activity, and every bind overload ends in the inherited ViewDataBinding.bind. The
 * data binding library picks the concrete subclass for that layout id, and these factories only
 * cast the result.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.MainViewModel;

/**
 * Base binding for main_activity: the fragment container and the guideline of the tab bar; the
 * subclass binds the four tabs to the view model.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Guideline guideLine;

  /**
   * Returned unchanged by getViewModel, so it reads null until something assigns it.
   */
  @Bindable
  protected MainViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, Guideline guideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.guideLine = guideLine;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload with no parent and no
    // attachment, so the caller must place the returned root in a window itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Both inflate overloads funnel into this call. The layout id decides which binding class
    // comes back, so the cast type and the layout must stay matched.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, bindingComponent);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This three-argument bind is the inherited static ViewDataBinding.bind, not an overload of
    // this class. It returns a plain ViewDataBinding, hence the cast.
    return (MainActivityBinding)bind(bindingComponent, view, R.layout.main_activity);
  }
}
