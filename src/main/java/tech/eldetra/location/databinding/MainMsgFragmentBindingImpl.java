/*
 * Binds a MsgViewModel's msgs LiveData to the message screen. An empty list shows mboundView2, and
 * every list read is passed with recyclerView to MsgFragment.updateAdapter. setViewModel and
 * LiveData changes set bits in mDirtyFlags, and executeBindings takes and clears them under a lock
 * before updating both views. Only one LiveData slot, slot 0, is observed.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import tech.eldetra.location.R;
import tech.eldetra.location.entity.Msg;
import tech.eldetra.location.ui.msg.MsgFragment;
import tech.eldetra.location.ui.msg.MsgViewModel;

public class MainMsgFragmentBindingImpl extends MainMsgFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // statusBar and titleBar are looked up only by id, into slots 3 and 4. Slots 0 to 2 hold
        // the root, recyclerView and mboundView2, so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public MainMsgFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainMsgFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of LiveData slots watched: slot 0, for msgs.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own matches 0x7, the only mask executeBindings tests.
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
        // Only variable id 3 is accepted, the id passed to notifyPropertyChanged below. Other ids
        // return false.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.msg.MsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read msgs from the new view model and re-register slot 0
            // against it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMsgs((MutableLiveData<List<Msg>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMsgs(MutableLiveData<List<Msg>> ViewModelMsgs, int fieldId) {
        // fieldId 0 marks a changed list value. Bit 0x1 reruns the empty check and the adapter
        // update; other field ids return false.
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
            // Taken and cleared together, so a change arriving during this pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<Msg>> viewModelMsgs = null;
        int viewModelMsgsIsEmptyViewVISIBLEViewGONE = 0;
        List<Msg> viewModelMsgsGet = null;
        boolean viewModelMsgsIsEmpty = false;
        MsgViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.msgs
                        viewModelMsgs = viewModel.getMsgs();
                    }
                    // Replaces the LiveData observed in slot 0, so later list changes reach
                    // onFieldChange with localFieldId 0. A null view model passes null and stops
                    // observation.
                    updateLiveDataRegistration(0, viewModelMsgs);


                    if (viewModelMsgs != null) {
                        // read viewModel.msgs.getValue()
                        viewModelMsgsGet = viewModelMsgs.getValue();
                    }


                    // A null list leaves the empty flag false, so mboundView2 stays gone while
                    // updateAdapter receives null.
                    if(viewModelMsgsGet != null) {
                        // read viewModel.msgs.getValue().isEmpty()
                        viewModelMsgsIsEmpty = viewModelMsgsGet.isEmpty();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelMsgsIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.msgs.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelMsgsIsEmptyViewVISIBLEViewGONE = viewModelMsgsIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Worked cases: an empty list makes mboundView2 VISIBLE and passes the empty list to
        // updateAdapter. A list of three messages makes it GONE and passes those three.
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView2.setVisibility(viewModelMsgsIsEmptyViewVISIBLEViewGONE);
            MsgFragment.updateAdapter(this.recyclerView, viewModelMsgsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.msgs
        0x2L: viewModel
        0x4L: invalidate all
        0x8L: viewModel.msgs.getValue() is not empty
        0x10L: viewModel.msgs.getValue() is empty
    flag mapping end*/
}
