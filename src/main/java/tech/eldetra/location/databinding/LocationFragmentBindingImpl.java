/*
 * Hides or shows the "open" text from a Boolean LiveData on LocationViewModel. The view-model bit
 * (0x2), the full bit (0x4) and a change in the observed LiveData (0x1) all lead to the same pass.
 * That pass re-registers the LiveData and sets the visibility. The other views are only looked up
 * and are not bound.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.location.LocationViewModel;

/**
 * Shows the "turn locating on" bar (open) only while viewModel.enabled is not true.
 */
public class LocationFragmentBindingImpl extends LocationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The add button, list and ad container have no expressions, so they are found by id into
        // slots 2 to 4; slot 1 is the tagged "open" text.
        sViewsWithIds.put(R.id.addBtn, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
    }

    public LocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, open, add button, recycler view, ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData: slot 0 is viewModel.enabled.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.open.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4: full rebind; 0x2: the view model; 0x1: enabled.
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
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the view-model bit; the next pass reads the enabled LiveData from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the enabled LiveData, and field id 0 is a change in its value; returning true
        // lets the base class schedule the rebind.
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
            // Taking and clearing the bits under one lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelEnabled = null;
            if (viewModel != null) {
                viewModelEnabled = viewModel.getEnabled();
            }
            // Moves the observation to the current model's LiveData, or drops it when there is
            // none, so a replaced view model's LiveData no longer triggers redraws.
            updateLiveDataRegistration(0, viewModelEnabled);
            // safeUnbox turns a null Boolean into false. For example, enabled true hides the bar
            // (GONE), while false, null, or no view model at all leaves it VISIBLE.
            boolean enabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            this.open.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * Set before the constructor body runs; invalidateAll there replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
