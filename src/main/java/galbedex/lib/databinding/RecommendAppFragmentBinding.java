/*
 * Declares the typed views of recommend_app_fragment (a Banner and two images), its one bindable
 * variable, the RecommendAppViewModel, and static factories that inflate or bind that layout. The
 * views are final and are fixed by the subclass's call to this constructor. The view model is set
 * through the abstract setViewModel, and getViewModel returns the last value set, or null before
 * that. The short inflate and bind forms pass DataBindingUtil's default component to the
 * deprecated long forms, which cast the resulting binding to this type.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;
import galbedex.lib.R;
import galbedex.lib.ui.recommendapp.RecommendAppViewModel;

/**
 * Views and variables of recommend_app_fragment. The Impl sets the final fields once, in its constructor.
 */
public abstract class RecommendAppFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner d;

  @NonNull
  public final AppCompatImageView e;

  @NonNull
  public final AppCompatImageView f;

  @Bindable
  protected RecommendAppViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the three views are stored once and
   * never reassigned.
   */
  protected RecommendAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner d, AppCompatImageView e, AppCompatImageView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.e = e;
    this.f = f;
  }

  public abstract void setViewModel(@Nullable RecommendAppViewModel viewModel);

  @Nullable
  public RecommendAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (RecommendAppFragmentBinding)inflateInternal(inflater, R.layout.recommend_app_fragment, root, attachToRoot, component);
  }

  public static RecommendAppFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendAppFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to R.layout.recommend_app_fragment, the layout id passed
    // to bind.
    return (RecommendAppFragmentBinding)bind(component, view, R.layout.recommend_app_fragment);
  }
}
