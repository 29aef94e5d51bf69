/*
 * Concrete binding for the alarm screen with no variables and no observed fields: it maps the
 * root, title bar and button by id, and its dirty flag only records that a pass is pending.
 * setVariable refuses every id and onFieldChange ignores every change, so after the first
 * executeBindings clears the flag, only another invalidateAll marks it dirty again.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

/**
 * The layout has no binding expressions; the activity drives the button itself.
 */
public class WarnActivityBindingImpl extends WarnActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes match the casts in the private constructor within the 3-slot array
        // mapBindings fills, where slot 0 is the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btnAlarm, 2);
    }

    public WarnActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WarnActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; a missing title bar view in slot 1
        // leaves titleBar null instead of failing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (bindings[1] != null) ? tech.eldetra.location.databinding.TittleBarBinding.bind((View) bindings[1]) : null
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // False for every id tells callers that this layout accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to update views with.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
