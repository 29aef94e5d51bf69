/*
 * Declares the binding surface for the main_location_fragment layout: final references to six of
 * its views, the bindable LocationViewModel, and static inflate and bind factories. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id; overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass supplies the views
 * through the constructor and implements setViewModel, which fills mViewModel and schedules
 * rebinding.
 */
package tech.priravan.location.databinding;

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

import tech.priravan.location.ui.location.LocationViewModel;
import tech.priravan.location.widget.RippleLayout;
import tech.eldetra.location.R;

/**
 * Data binding base class for the layout main_location_fragment.
 * {@link MainLocationFragmentBindingImpl}
 */
public abstract class MainLocationFragmentBinding extends ViewDataBinding {

    /**
     * The views arrive already found by the subclass's mapBindings; localFieldCount is the number
     * of LiveData observer slots that subclass uses.
     */
    protected MainLocationFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView sosIcon
            , FrameLayout nativeAdContainer
            , RecyclerView recyclerView
            , RippleLayout rippleLayout
            , View statusBar
            , AppCompatTextView titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.sosIcon = sosIcon;
        this.nativeAdContainer = nativeAdContainer;
        // The recyclerView parameter is exposed as rvCareFor, the name callers must use.
        this.rvCareFor = recyclerView;
        this.rippleLayout = rippleLayout;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
    }


    /**
     * Written only through setViewModel in the subclass, and null until then.
     */
    @Bindable
    protected LocationViewModel mViewModel;
    @NonNull
    public final AppCompatImageView sosIcon;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final RecyclerView rvCareFor;
    @NonNull
    public final RippleLayout rippleLayout;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView titleBar;

    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainLocationFragmentBinding>inflateInternal(inflater, R.layout.main_location_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainLocationFragmentBinding>inflateInternal(inflater, R.layout.main_location_fragment, null, false, component);
    }

    public static MainLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from main_location_fragment instead of inflating a new
        // one.
        return (MainLocationFragmentBinding)ViewDataBinding.bind(component, view, R.layout.main_location_fragment);
    }

    /**
     * Implementations store vm in mViewModel so getViewModel returns it.
     */
    public abstract void setViewModel(@Nullable LocationViewModel vm);
    @Nullable
    public LocationViewModel getViewModel() {
        return mViewModel;
    }

}
