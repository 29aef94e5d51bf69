/*
 * Binds the location screen to a LocationViewModel through one observed LiveData slot, the items
 * list. setViewModel and item changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, re-reads items and re-registers its observer. It
 * then passes the list to LocationFragment.updateAdapter for recyclerView and points
 * backImageView's click listener at the view model's addCareFor.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.location.LocationViewModel;

public class MainLocationFragmentBindingImpl extends MainLocationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 3 to 7 of the eight-slot bindings array; slots 0 to 2 hold the
        // bound root, backImageView and recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.nativeAdContainer, 5);
        sViewsWithIds.put(R.id.rippleLayout, 6);
        sViewsWithIds.put(R.id.ivSOS, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView backImageView;
    /**
     * Created on the first pass that has a view model, then reused and retargeted on each later
     * swap.
     */
    private AddCareForClickListener addCareForClickListener;
    // 0x1 items changed, 0x2 view model set, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public MainLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, id 0, for the items LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (tech.eldetra.location.widget.RippleLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backImageView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets both masks in executeBindings (0x6 and 0x7), so a full rebind
                // refreshes both the listener and the list.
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
        // Variable id 3 routes to setViewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable LocationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData registered in executeBindings; any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.CareForEntry>>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.CareForEntry>> ViewModelItems, int fieldId) {
        // A whole-value change (field id 0) sets bit 0x1. That bit meets only the 0x7 mask, so the
        // list is refreshed while the click listener is left alone.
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
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change during this pass starts a new
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<tech.eldetra.location.data.entity.CareForEntry> viewModelItemsGetValue = null;
        AddCareForClickListener viewModelAddCareForCli = null;
        androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.CareForEntry>> viewModelItems = null;
        tech.eldetra.location.ui.location.LocationViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so items are re-read and re-registered on any pass with
        // a bit set. This includes a view-model swap, which must move the observer to the new
        // list.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {

                        // read ViewModel::addCareFor
                        viewModelAddCareForCli = (((viewModel) != (null)) ? (((addCareForClickListener == null) ? (addCareForClickListener = new AddCareForClickListener()) : addCareForClickListener).setValue(viewModel)) : (null));
                }


                        // read ViewModel.items
                        viewModelItems = null;
                    if ((viewModel) != (null)) {
                        viewModelItems = viewModel.getItems();
                    }

                    // Registering even when the view model is null drops the observer on the
                    // previous view model's list.
                    updateLiveDataRegistration(0, viewModelItems);


                    if (viewModelItems != null) {
                        // read ViewModel.items.getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.backImageView.setOnClickListener(viewModelAddCareForCli);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null when there is no view model or items has no value yet; it is passed
            // to updateAdapter as is.
            tech.eldetra.location.ui.location.LocationFragment.updateAdapter(this.recyclerView, viewModelItemsGetValue);
        }
    }
    /**
     * Forwards a click on backImageView to the view model's addCareFor. setValue returns null for
     * a null view model, so executeBindings installs no listener in that case.
     */
    public static class AddCareForClickListener implements android.view.View.OnClickListener{
        private LocationViewModel value;
        public AddCareForClickListener setValue(LocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addCareFor(view);
        }
    }
}
