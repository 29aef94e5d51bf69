/*
 * Binds the web-view activity layout: a root ConstraintLayout that holds a title bar with a back
 * arrow, a title text and a WebView. The public constructor maps the inflated tree into five slots
 * by id. The private constructor then passes the four child views to the base class in the order
 * back arrow, title bar, title, web view, which is not the order of their slot numbers. There are
 * no variables and no observed fields, so the only state is the dirty flag: the constructor sets
 * it through invalidateAll, and the first bind pass clears it.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

public class BasemoduleWebviewActivityBindingImpl extends BasemoduleWebviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. These ids take slots 1 to 4, matching the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty before invalidateAll
     * narrows the flag to one bit.
     */
    private long mDirtyFlags = -1L;

    public BasemoduleWebviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BasemoduleWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (WebView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflated layout tag; setRootTag then lets the binding be found from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables, so a bind pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under, so a change made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and schedules a bind; hasPendingBindings stays true until
            // that runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted although nothing is stored, so setting any variable has
        // no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
