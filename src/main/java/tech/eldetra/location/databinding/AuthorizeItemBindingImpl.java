/*
 * Fills one authorized-user row by mapping the root, two text views and two id-only views, keeping
 * a LocationAuthorized item and a set of dirty bits. setItem and invalidateAll raise bits and
 * request a rebind. executeBindings then snapshots and clears the bits under the lock and derives
 * the username and nickname texts. It writes them only when bit 0x1 or 0x2 was set.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class AuthorizeItemBindingImpl extends AuthorizeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views with no expression are found by id, while slots 1 and 2 hold the text
        // views located through their binding tags and slot 0 is the root, giving the array size
        // 5.
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvUsername;

    public AuthorizeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AuthorizeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (cn.wandersnail.widget.textview.RoundTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUsername = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clearing the tags after mapping removes the markers used to locate these views, and
        // tvNickname is reached through the parent field assigned by the super call.
        this.tvUsername.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((galbedex.lib.entity.LocationAuthorized) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.LocationAuthorized Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and it is OR-ed in so a pending 0x2 full refresh
            // is not lost.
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
            // Reading and clearing the bits in one locked step means a setItem arriving during
            // this pass raises fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        String username = null;
        boolean itemNicknameIsNull = false;
        boolean itemNicknameIsEmpty = false;
        boolean itemNicknameIsNullOrEmpty = false;
        java.lang.String nickname = null;
        galbedex.lib.entity.LocationAuthorized item = mItem;
        java.lang.String nicknameText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    username = item.getUsername();
                    nickname = item.getNickname();
                }

                itemNicknameIsNull = (nickname)==(null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNicknameIsNull) {
                        // Bit 0x20 marks a null nickname and 0x10 a non-null one, and these live
                        // only on the local copy, never being stored back into mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the emptiness check only runs when the nickname is not null
        if ((dirtyFlags & 0x10L) != 0) {
                if (nickname != null) {
                    itemNicknameIsEmpty = nickname.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null nickname gives true without calling isEmpty, an empty string gives true
                // through isEmpty, and a name such as "Bob" gives false so the name itself is
                // shown.
                itemNicknameIsNullOrEmpty = ((itemNicknameIsNull) ? (true) : (itemNicknameIsEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNicknameIsNullOrEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // placeholder text when no nickname is set
            nicknameText = ((itemNicknameIsNullOrEmpty) ? ("\u672a\u8bbe\u7f6e\u6635\u79f0") : (nickname));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both username and nickname null, so the username text is set to
            // null and the nickname shows the placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
        }
    }

    // dirty flags of pending bindings; all set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
