package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the edit box to viewModel.content in both directions, and the button to viewModel.submit.
 * Without a view model (the older screen) the button keeps the listener its screen gives it.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private SubmitClickListener submitListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.content. Nothing is written while the view model
        // is null.
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            tech.eldetra.location.ui.feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getContent() != null) {
                viewModel.getContent().setValue(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The edit box (binding_1) and the button (binding_2) are found by their tags; the other
        // views by id. With the root at index 0 this gives the 6 slots passed to mapBindings.
        sViewsWithIds.put(tech.eldetra.location.R.id.titleBar, 3);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvLen, 4);
        sViewsWithIds.put(tech.eldetra.location.R.id.recyclerView, 5);
    }
    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot (content) observed through updateLiveDataRegistration(0).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (tech.eldetra.location.widget.TitleBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnOk.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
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
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.ui.feedback.FeedbackViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            updateLiveDataRegistration(0, viewModelContent);
            viewModelContentValue = viewModelContent != null ? viewModelContent.getValue() : null;
            // setText skips text that already matches, so echoing an edit does not move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelContentValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed once, on the first bind, and reports every edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // read viewModel::submit
            this.btnOk.setOnClickListener(((submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener).setValue(viewModel));
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.feedback.FeedbackViewModel value;
        public SubmitClickListener setValue(tech.eldetra.location.ui.feedback.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.submit(view);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
