/*
 * Keeps an edit field and a submit button on the single_edit_activity layout in step with a
 * SingleEditViewModel. The view model's String LiveData is shown in inputEdit, and edits flow back
 * into it through textChangedListener. The submit button calls the view model's submit method
 * through one reusable SubmitClickListener. setViewModel, invalidateAll and onValueChanged set
 * bits in dirtyFlags, and executeBindings consumes those bits and updates only the matching views.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class SingleEditActivityBindingImpl extends SingleEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar has no binding expression; it sits in slot 3 and is passed to the superclass.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.wandersnail.widget.textview.ClearEditText inputEdit;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView submitButton;
    // listeners
    private SubmitClickListener submitListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        // Called on each text change of inputEdit; copies the current text into
        // viewModel.getValue(), and drops it when the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.getValue()
            java.lang.String textChangedListenerGetTextStringInputEdit = null;
            // viewModel.getValue()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;
            // viewModel
            tech.eldetra.location.ui.edit.SingleEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getValue() != null
            boolean viewModelValueJavaLangObjectNull = false;

            textChangedListenerGetTextStringInputEdit = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {

                    viewModelValue.setValue(((java.lang.String) (textChangedListenerGetTextStringInputEdit)));
                }
            }
        }
    };
    /**
     * Bits follow the flag mapping below: 0x1 for the value, 0x2 for the view model and 0x4 for
     * the initial binding. The constructor's invalidateAll replaces the starting value of -1 with
     * 0x4.
     */
    private long dirtyFlags = -1;

    public SingleEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field only: slot 0, the value LiveData.
        super(bindingComponent, root, 1
            , (tech.eldetra.location.widget.TitleBar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEdit = (cn.wandersnail.widget.textview.ClearEditText) bindings[1];
        this.inputEdit.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the masks 0x7, 0x6 and 0x4, so this forces every view update in
                // the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 3, the same id used in setViewModel's notifyPropertyChanged; other ids
        // return false.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.edit.SingleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.edit.SingleEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the value LiveData and point the submit listener
            // at the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        // fieldId 0 is a whole-value change. Bit 0x1 alone refreshes only the text, because the
        // 0x6 listener block does not include it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes that arrive during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmitClickListener viewModelSubmitAndroidViewViewViewModelListener = null;
        java.lang.String viewModelGetValueGetValue = null;
        tech.eldetra.location.ui.edit.SingleEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is rebuilt only when the view model or the initial binding is dirty.
            // One SubmitClickListener instance is kept and re-pointed; when viewModel is null the
            // local stays null, and the button's listener is cleared.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::submit
                    viewModelSubmitAndroidViewViewViewModelListener = (((((( submitListener == null) ? (submitListener = new SubmitClickListener()) : submitListener)).setValue(viewModel))));
                }
            }

                // Runs for any of bits 0x1, 0x2 and 0x4, so the slot-0 subscription follows the
                // current view model; a null view model unregisters it and sets the text to null.
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
                updateLiveDataRegistration(0, viewModelValue);

                // read viewModel.value.getValue()
                viewModelGetValueGetValue = viewModelValue != null ? viewModelValue.getValue() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelGetValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The text watcher is installed only on the initial pass; textChangedListener reads
            // mViewModel at each change, so it keeps working after the view model is swapped.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(viewModelSubmitAndroidViewViewViewModelListener);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.edit.SingleEditViewModel value;
        /**
         * Returns null instead of this for a null view model, so the caller sets no click listener
         * rather than one that would call submit on null.
         */
        public SubmitClickListener setValue(tech.eldetra.location.ui.edit.SingleEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the click, with the clicked view, to the view model last given to setValue.
            this.value.submit(view);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
