/*
 * Looks up the recycler view, the included title bar and the tip text in the authorized-screen
 * layout and hands them to its base binding. It holds the view model without driving any view from
 * it, and executeBindings only clears the pending flag. The one dirty bit exists so
 * hasPendingBindings reports true until the first bind has run.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

/**
 * The layout has no binding expressions: viewModel is only held for the activity.
 */
public class AuthorizedActivityBindingImpl extends AuthorizedActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 sit after the root in slot 0. That gives the four slots that mapBindings is
        // asked for.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
    }

    public AuthorizedActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthorizedActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, because nothing is observed. Slot 1 is an included
        // layout wrapped with TittleBarBinding.bind, or null if the view is missing.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (bindings[1] != null) ? tech.eldetra.location.databinding.TittleBarBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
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
        // 9 is viewModel, as in the other Impl classes whose view model is a galbedex one.
        if (9 == variableId) {
            // Unchecked cast: an object that is not an AuthorizedViewModel throws
            // ClassCastException here.
            setViewModel((tech.eldetra.location.ui.main.mine.AuthorizedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.mine.AuthorizedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // No dirty bit is set and no rebind is requested, since no view reads the model. Only
        // observers of property 9 are notified.
        notifyPropertyChanged(9);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor sets it to 0x1. Either way the value is nonzero until
     * executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
