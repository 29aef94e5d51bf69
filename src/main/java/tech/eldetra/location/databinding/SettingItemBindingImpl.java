/*
 * Binds one SettingItem to a layout with a ConstraintLayout root and two text views, writing the
 * item's title into the first and its subtitle into the second. setItem and invalidateAll only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, clears
 * them and pushes the texts. Bit 0x1 means the item changed and 0x2 means everything is redrawn.
 */
package tech.eldetra.location.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingItemBindingImpl extends SettingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no view is looked up by id; the three views reach the bindings array through
     * their binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: index 0 is the root layout, and 1 and 2 are the title and subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tag is no longer needed once the view is captured, so it is cleared.
        this.mboundView0.setTag(null);
        mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore fills both texts without waiting for setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x2 already passes the combined 0x3 test in
            // executeBindings just as the item bit does.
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
        // 4 is the id of the "item" variable
        if (4 == variableId) {
            setItem((tech.eldetra.location.ui.main.mine.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable tech.eldetra.location.ui.main.mine.SettingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 alone passes the 0x3 test in executeBindings; notifyPropertyChanged(4) then
            // tells observers of the item property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setItem that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // item
        tech.eldetra.location.ui.main.mine.SettingItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getTitle()
        java.lang.String itemGetTitle = null;
        // item.getSubtitle()
        java.lang.String itemGetSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, so both text views are set to null rather than
            // keeping their old text.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemGetTitle = item.getTitle();
                itemGetSubtitle = item.getSubtitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetSubtitle);
        }
    }
}
