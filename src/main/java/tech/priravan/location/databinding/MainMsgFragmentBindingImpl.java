/*
 * Keeps a message list screen in step with a MsgViewModel. The messages LiveData is observed in
 * slot 0, and each pass hands the current list to MsgFragment.bindMsgs for the recycler view. The
 * same pass shows mboundView2 only when the list is present and empty. Three dirty bits drive it:
 * 0x1 for a messages change, 0x2 for a new view model and 0x4 for invalidateAll. Each of these
 * bits selects the single update block, so any change redoes the whole binding.
 */
package tech.priravan.location.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class MainMsgFragmentBindingImpl extends MainMsgFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // statusBar and titleBar are found by view id into slots 3 and 4 of the 5-entry bindings
        // array.
        sViewsWithIds.put(tech.eldetra.location.R.id.statusBar, 3);
        sViewsWithIds.put(tech.eldetra.location.R.id.titleBar, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public MainMsgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainMsgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, which fills the list and sets
        // the empty view.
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
        // Id 3 routes to the view model, as in notifyPropertyChanged below; other ids return
        // false.
        if (3 == variableId) {
            setViewModel((tech.priravan.location.ui.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.priravan.location.ui.msg.MsgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within mask 0x7, so a new model's messages are re-read and re-registered on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.lifecycle.MutableLiveData<java.util.List<tech.priravan.location.entity.Msg>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessages(androidx.lifecycle.MutableLiveData<java.util.List<tech.priravan.location.entity.Msg>> ViewModelMessages, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the list dirty.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<tech.priravan.location.entity.Msg>> viewModelMessages = null;
        int viewModelMessagesIsEmptyBooleanTrueViewVISIBLEViewGONE = 0;
        tech.priravan.location.ui.msg.MsgViewModel viewModel = mViewModel;
        java.util.List<tech.priravan.location.entity.Msg> viewModelMessagesGetValue = null;
        boolean viewModelMessagesIsEmptyBooleanTrue = false;
        java.lang.Boolean viewModelMessagesGetValueIsEmpty = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.getMessages();
                }
            // Points slot 0 at the current model's LiveData; with no model it is null and nothing
            // is observed.
            updateLiveDataRegistration(0, viewModelMessages);


                if (viewModelMessages != null) {
                    // read viewModel.messages.getValue()
                    viewModelMessagesGetValue = viewModelMessages.getValue();
                }


                // Example: a null list leaves the Boolean null, safeUnbox turns that into false
                // and the empty view is GONE; an empty list gives true and VISIBLE; a list of
                // three messages gives false and GONE.
                if (viewModelMessagesGetValue != null) {
                    // read viewModel.messages.getValue().isEmpty()
                    viewModelMessagesGetValueIsEmpty = viewModelMessagesGetValue.isEmpty();
                }


                // read safeUnbox(viewModel.messages.getValue().isEmpty())
                viewModelMessagesIsEmptyBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessagesGetValueIsEmpty);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelMessagesIsEmptyBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.messages.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelMessagesIsEmptyBooleanTrueViewVISIBLEViewGONE = ((viewModelMessagesIsEmptyBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(viewModelMessagesIsEmptyBooleanTrueViewVISIBLEViewGONE);
            // bindMsgs also receives null when there is no model, no LiveData or no value.
            tech.priravan.location.ui.msg.MsgFragment.bindMsgs(this.recyclerView, viewModelMessagesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.messages.getValue().isEmpty()
        flag 4 (0x10L): viewModel.messages.getValue().isEmpty()
    flag mapping end*/
}
