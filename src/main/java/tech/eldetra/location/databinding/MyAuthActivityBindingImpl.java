/*
 * Keeps the recycler view of my_auth_activity in step with the view model's list. Setting the view
 * model, or a change in the observed list LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers on the current LiveData and hands
 * its value to MyAuthActivity.updateAdapter. The dirty flags are shared by the setters,
 * onFieldChange and executeBindings, and are only touched under the object's lock.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

/**
 * Binds the my-auth list: each new value of myAuthViewModel.myAuthList is handed to
 * MyAuthActivity.updateAdapter (the "myauths" binding adapter) for the RecyclerView.
 */
public class MyAuthActivityBindingImpl extends MyAuthActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar needs an id lookup. Slot 1, the recycler view, is absent here and is
        // located through its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.titleBar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public MyAuthActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyAuthActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0 is myAuthViewModel.myAuthList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (tech.eldetra.location.widget.TitleBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 myAuthList, 0x2 myAuthViewModel and 0x4 "everything".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x4 is set, yet the 0x7 mask in executeBindings still
                // sends it through the full read of the list.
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

    /**
     * Variable id 4 is the myAuthViewModel variable; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setMyAuthViewModel((tech.eldetra.location.ui.myauth.MyAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAuthViewModel(@Nullable tech.eldetra.location.ui.myauth.MyAuthViewModel MyAuthViewModel) {
        this.mMyAuthViewModel = MyAuthViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings call getMyAuthList again, so switching view
            // models moves the observer to the new LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyAuthViewModelMyAuthList((androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.MyAuth>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyAuthViewModelMyAuthList(androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.MyAuth>> MyAuthViewModelMyAuthList, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed; returning true tells the base class
        // to schedule a rebind, and other ids are ignored.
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
        // Flags are copied and zeroed in one locked step, so a change arriving during the bindings
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.MyAuth>> myAuthViewModelMyAuthList = null;
        java.util.List<tech.eldetra.location.data.entity.MyAuth> myAuthViewModelMyAuthListGetValue = null;
        tech.eldetra.location.ui.myauth.MyAuthViewModel myAuthViewModel = mMyAuthViewModel;

        // Example: after setMyAuthViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // list is read. If the LiveData holds three MyAuth entries, those three go to
        // updateAdapter; a later change to the LiveData sets 0x1 and repeats this with the new
        // list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (myAuthViewModel != null) {
                    // read myAuthViewModel.myAuthList
                    myAuthViewModelMyAuthList = myAuthViewModel.getMyAuthList();
                }
                // Points observer slot 0 at the current LiveData and replaces any earlier
                // registration; a null view model drops it.
                updateLiveDataRegistration(0, myAuthViewModelMyAuthList);


                // With no view model or an unset LiveData the value stays null, and updateAdapter
                // is still called with null.
                if (myAuthViewModelMyAuthList != null) {
                    // read myAuthViewModel.myAuthList.getValue()
                    myAuthViewModelMyAuthListGetValue = myAuthViewModelMyAuthList.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            tech.eldetra.location.ui.myauth.MyAuthActivity.updateAdapter(this.recyclerView, myAuthViewModelMyAuthListGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): myAuthViewModel.myAuthList
        flag 1 (0x2L): myAuthViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
