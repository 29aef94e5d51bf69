/*
 * Binds main_location_fragment's views to a LocationViewModel. The model's records LiveData is
 * observed in one slot and passed to the care-for RecyclerView through
 * LocationFragment.setCareForData, and the image view in slot 1 forwards clicks to the model's
 * onViewClick. Three dirty bits drive rebinding: 0x1 for a records change, 0x2 for a new view
 * model and 0x4 for a full refresh. setViewModel and LiveData callbacks only set bits and request
 * a rebind; executeBindings takes and clears them, then updates just the views those bits cover.
 */
package tech.priravan.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.priravan.location.data.entity.CareForEntry;
import tech.priravan.location.ui.location.LocationFragment;
import tech.priravan.location.ui.location.LocationViewModel;
import tech.priravan.location.widget.RippleLayout;
import tech.eldetra.location.R;

public class MainLocationFragmentBindingImpl extends MainLocationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that are only looked up go into slots 3 to 7; slots 0 to 2 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.nativeAdContainer, 5);
        sViewsWithIds.put(R.id.rippleLayout, 6);
        sViewsWithIds.put(R.id.ivSOS, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image view whose clicks are forwarded to the model's onViewClick.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    // listeners
    private LocationClickListener mViewModelLocationClickListener;

    public MainLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array, indexed as sViewsWithIds and the layout tags assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for records as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (RippleLayout) bindings[6]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCareFor.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies in both masks 0x6 and 0x7, so the first pass sets the click listener and
        // the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the variable id routed to the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in masks 0x6 and 0x7, so a new model rebuilds the click listener and
            // re-reads records.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecords((MutableLiveData<List<CareForEntry>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecords(MutableLiveData<List<CareForEntry>> ViewModelRecords, int fieldId) {
        // fieldId 0 is a LiveData change; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps a change that arrives mid-binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CareForEntry> viewModelRecordsGetValue;
        LocationViewModel viewModel = mViewModel;
        LocationClickListener viewModelLocationClickListener = null;
        // Example: a records change sets only 0x1, so recordsFlags is 0x1 and the list is re-read
        // and passed on again, but 0x1 & 0x6 is 0, so the click listener is left as it was.
        long recordsFlags = dirtyFlags & 0x7L;

        if (recordsFlags != 0) {
            // A null model gives a null listener, which clears mboundView1's click handler.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read (view) -> viewModel.onViewClick(view)
                LocationClickListener listener = mViewModelLocationClickListener;
                if (listener == null) {
                    listener = new LocationClickListener();
                    mViewModelLocationClickListener = listener;
                }
                viewModelLocationClickListener = listener.setValue(viewModel);
            } else {
                viewModelLocationClickListener = null;
            }
            LiveData<List<CareForEntry>> viewModelRecords;
            if (viewModel != null) {
                viewModelRecords = viewModel.getRecords();
            } else {
                viewModelRecords = null;
            }
            // Keeps slot 0 pointed at the current model's records, so later changes return through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelRecords);
            viewModelRecordsGetValue = viewModelRecords != null ? viewModelRecords.getValue() : null;
        } else {
            viewModelRecordsGetValue = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelLocationClickListener);
        }
        if (recordsFlags != 0) {
            // Receives null when the model, its records LiveData or that LiveData's value is null.
            LocationFragment.setCareForData(this.rvCareFor, viewModelRecordsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LocationClickListener implements View.OnClickListener {
        private LocationViewModel value;
        public LocationClickListener setValue(LocationViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the view without a listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View callbackArg_0) {
            // Forwards the clicked view to the model's onViewClick.
            this.value.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
