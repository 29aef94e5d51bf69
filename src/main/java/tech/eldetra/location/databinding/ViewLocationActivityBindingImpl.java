/*
 * Binds a ViewLocationViewModel to the map screen's views: setViewModel and changes of the
 * observed LiveData set bits in mDirtyFlags and request a rebind, and executeBindings then reads
 * useTencentMapLive and sets three views' visibility. The constructor maps five view slots, wraps
 * the title bar, clears the view tags and calls invalidateAll, so a first pass runs even before
 * any view model is set.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.location.ViewLocationViewModel;

/**
 * Shows one map: the Tencent map container when viewModel.useTencentMapLive is true, else the AMap
 * view with its copyright text (numberText).
 */
public class ViewLocationActivityBindingImpl extends ViewLocationActivityBinding  {

    /**
     * With no included-layout table, the title bar is found as a plain view by its id and wrapped
     * afterwards with TittleBarBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The included tittle_bar, found by the id its include tag gives it.
        sViewsWithIds.put(R.id.titleBar, 4);
    }

    public ViewLocationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root and slot 4 the title bar found
        // through sViewsWithIds; a view absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLocationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: slot 0 is viewModel.useTencentMapLive.
        super(bindingComponent, root, 1
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (bindings[4] != null) ? TittleBarBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // These views were located through their tags during mapping; setting them to null leaves
        // the tags free for other code.
        this.tencentMapView.setTag(null);
        this.mapView.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setViewModel, onFieldChange and executeBindings also
        // change; requestRebind runs outside it.
        synchronized(this) {
                // 0x4: full rebind; 0x2: the view model; 0x1: useTencentMapLive.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is viewModel, as in the other Impl classes of the older screens.
        if (9 == variableId) {
            setViewModel((ViewLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewLocationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that variable 9 changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 is a change of the LiveData's value; marking 0x1 and returning
        // true makes the base class request a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewLocationViewModel viewModel = this.viewModel;
        // The mask covers all three bits, so each one leads to the same full re-read; a LiveData
        // change (0x1) still fetches getUseTencentMapLive again.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> useTencentMapLive = null;
            if (viewModel != null) {
                useTencentMapLive = viewModel.getUseTencentMapLive();
            }
            // Moves the slot 0 observer onto the current LiveData, or drops it when null, so a new
            // view model's LiveData replaces the old one.
            updateLiveDataRegistration(0, useTencentMapLive);
            // safeUnbox turns null into false: with no view model or an unset value, mapView and
            // numberText show and tencentMapView is gone; true gives the opposite.
            boolean useTencentMap = ViewDataBinding.safeUnbox(useTencentMapLive != null ? useTencentMapLive.getValue() : null);
            this.tencentMapView.setVisibility(useTencentMap ? View.VISIBLE : View.GONE);
            this.mapView.setVisibility(useTencentMap ? View.GONE : View.VISIBLE);
            this.numberText.setVisibility(useTencentMap ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
