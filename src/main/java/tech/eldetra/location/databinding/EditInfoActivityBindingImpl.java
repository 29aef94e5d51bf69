/*
 * Keeps an edit screen's text input and a submit text in step with an EditInfoViewModel. Setting
 * the view model, or a change in its value LiveData, sets dirty bits and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock and redraws only the parts they
 * cover. Typing goes the other way, through a text watcher that writes into the same LiveData;
 * that change comes back as dirty bit 0x1.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

/**
 * Binds the edit-info input to viewModel.value in both directions, and the submit text to
 * viewModel.submit.
 */
public class EditInfoActivityBindingImpl extends EditInfoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has no binding expression, so mapBindings finds it by id and puts it in
        // slot 3; slots 0 to 2 are the tagged views the constructor reads.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    private tech.eldetra.location.databinding.EditInfoActivityBindingImpl.SubmitClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editInfoInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.value. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.value.getValue()
            //         is viewModel.value.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editInfoInput);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.center.EditInfoViewModel viewModel = mViewModel;
            // viewModel.value
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up at edit time, so an edit made after setViewModel goes
                // to the new model even before the next pass runs.
                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, which is where
                    // the text watcher invokes this listener.
                    viewModelValue.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public EditInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns four views in slot order: root, input,
        // submit text, title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0 is viewModel.value.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (tech.eldetra.location.widget.TitleBar) bindings[3]
            );
        // Clearing each tag frees the view tag that the layout used to mark the bound view for
        // mapBindings.
        this.editInfoInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which attaches the text watcher and writes the initial
        // text.
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 value, 0x2 viewModel and 0x4 "everything"; only 0x4 attaches the
     * text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because the full bit covers every other bit; when the
                // constructor calls this, it also replaces the all-ones start value from the field
                // initializer.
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
        // Variable id 3 is the view model; any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.center.EditInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.center.EditInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit, so the next pass rebuilds the click listener and
            // re-reads value without attaching the text watcher again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the value LiveData registered in executeBindings; a change
                // reported for any other slot is ignored.
                return onChangeViewModelValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelValue, int fieldId) {
        // Field id 0 means the observed LiveData's value changed; returning true lets the base
        // class schedule the rebind.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.databinding.EditInfoActivityBindingImpl.SubmitClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelValue = null;
        java.lang.String viewModelValueGetValue = null;
        tech.eldetra.location.ui.center.EditInfoViewModel viewModel = mViewModel;

        // 0x7 is all three bits. For example, after typing only 0x1 is set, so 0x1 & 0x6 is 0: the
        // click listener is left as it is, while the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        // The listener instance is made once and reused, and setValue only
                        // repoints it at the current view model. With a null view model the local
                        // stays null and the submit view loses its click listener.
                        if (viewModel != null) {
                            // read viewModel::submit
                            viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new SubmitClickListener()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    // Runs on every pass that has any bit set, so slot 0 follows whichever
                    // LiveData the current view model returns; passing null drops the old
                    // observation.
                    updateLiveDataRegistration(0, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.getValue()
                        viewModelValueGetValue = viewModelValue.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // After typing, the watcher has already put this same text into the LiveData. The
            // adapter leaves the view alone when the text matches, so the cursor is not reset and
            // no new edit event fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editInfoInput, viewModelValueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full pass attaches the watcher; the listener object is a field that never
            // changes, so later passes have nothing to attach again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInfoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editInfoInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.center.EditInfoViewModel value;
        public SubmitClickListener setValue(tech.eldetra.location.ui.center.EditInfoViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller set no click listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings hands out this listener only after
            // setValue with a non-null view model.
            this.value.submit(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
