/*
 * Declares the binding for the urgent screen layout: two recycler views, three linear layouts and
 * a placeholder view, all set once in the constructor, plus a nullable UrgentViewModel. The static
 * inflate and bind overloads differ only in whether they inflate or wrap an existing view and in
 * which binding component they pass. All of them use the main_urgent_fragment layout id.
 */
package tech.priravan.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.priravan.location.ui.main.UrgentViewModel;
import tech.eldetra.location.R;

public abstract class MainUrgentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final View placeholder;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until then.
   */
  @Bindable
  protected UrgentViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array and are stored as
   * given in these final fields.
   */
  protected MainUrgentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutThird, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.placeholder = placeholder;
  }

  public abstract void setViewModel(@Nullable UrgentViewModel viewModel);

  @Nullable
  public UrgentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainUrgentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainUrgentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default component on to the deprecated overloads
    // that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainUrgentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainUrgentFragmentBinding>inflateInternal(inflater, R.layout.main_urgent_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainUrgentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<MainUrgentFragmentBinding>inflateInternal(inflater, R.layout.main_urgent_fragment, null, false, component);
  }

  public static MainUrgentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainUrgentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to this binding type before being returned.
    return (MainUrgentFragmentBinding)bind(component, view, R.layout.main_urgent_fragment);
  }
}
