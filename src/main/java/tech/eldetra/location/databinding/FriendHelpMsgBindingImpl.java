/*
 * Concrete binding for the friend_help_msg layout. It finds all ten child views by id and hands
 * them to the base class, but observes nothing and pushes no values into the views. Its dirty-flag
 * cycle tracks only the first pass: the constructor marks that pass as pending, and
 * executeBindings clears the flags without touching any view.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FriendHelpMsgBindingImpl extends FriendHelpMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces that with 0x2, the
     * single first-pass bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view is mapped by id to a slot from 1 to 10, and slot 0 is the root, which gives
        // the 11 slots passed to mapBindings.
        sViewsWithIds.put(tech.eldetra.location.R.id.layout, 1);
        sViewsWithIds.put(tech.eldetra.location.R.id.ivHead, 2);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvName, 3);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvTime, 4);
        sViewsWithIds.put(tech.eldetra.location.R.id.layoutAddress, 5);
        sViewsWithIds.put(tech.eldetra.location.R.id.ivLocation, 6);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvAddress, 7);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvViewLocation, 8);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvCall, 9);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvMarkAsRead, 10);
    }
    public FriendHelpMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FriendHelpMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no LiveData or observable is registered, which is why onFieldChange
        // returns false for every change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is the only variable id accepted; any other id leaves the item unchanged and returns
        // false.
        if (4 == variableId) {
            setItem((galbedex.lib.entity.Msg) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.Msg Item) {
        // Only stores the item for getItem: no dirty bit is set, no property change is sent and no
        // rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, and it makes hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
