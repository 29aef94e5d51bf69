/*
 * Binds one permission row. The item and allowed variables drive a title, a description and a
 * status label; an arrow and a divider are only mapped. Each setter stores its value, sets its own
 * dirty bit (item 0x1, allowed 0x2), notifies property observers and requests a rebind.
 * invalidateAll sets 0x4 instead. executeBindings takes and clears the flags under the lock, then
 * updates only the text views whose bits are set.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import galbedex.lib.BR;
import galbedex.lib.R;
import galbedex.lib.entity.PermissionItem;

public class PermissionItemBindingImpl extends PermissionItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two unbound views are looked up by id; the constructor's casts show that slots
        // 1 to 3 go to the three bound text views and slot 0 to the root.
        sViewsWithIds.put(R.id.ivArrow, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PermissionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root and the three bound text views have their tags cleared; the arrow and the
        // divider keep theirs.
        this.mboundView0.setTag(null);
        this.f.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Neither setter uses 0x4, but both masks in executeBindings include it, so a full
            // invalidate redraws all three texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, which tells the caller that this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((PermissionItem) variable);
        } else if (BR.allowed == variableId) {
            setAllowed((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PermissionItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setAllowed(@Nullable Boolean allowed) {
        this.mAllowed = allowed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.allowed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during the bind
            // sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so the title and the description come from the same
        // item even if setItem runs meanwhile.
        PermissionItem item = mItem;
        // 0x5 covers item (0x1) and invalidateAll (0x4): after setAllowed alone the flags are 0x2,
        // 0x2 & 0x5 is 0, and the title and description are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // item.title / item.description
            TextViewBindingAdapter.setText(this.g, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.f, item != null ? item.getDescription() : null);
        }
        // 0x6 covers allowed (0x2) and invalidateAll (0x4): after setItem alone, 0x1 & 0x6 is 0,
        // so the status label is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // allowed ? "已允许" : "去设置"
            TextViewBindingAdapter.setText(this.h, ViewDataBinding.safeUnbox(mAllowed) ? "已允许" : "去设置");
        }
    }
}
