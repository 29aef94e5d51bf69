/*
 * Connects the single-edit screen to a SingleEditViewModel. The edit field shows the text LiveData
 * and writes typed text back into it, and clicks on the action view go to the view model's
 * onActionClick. setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind,
 * and executeBindings takes and clears those bits before updating the affected views. One reusable
 * listener object carries the current view model to the click handler.
 */
package tech.priravan.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.ClearEditText;

import tech.eldetra.location.R;

public class SingleEditActivityBindingImpl extends SingleEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 3; slots 0 to 2 hold the root, the edit field
        // and the action view.
        sViewsWithIds.put(R.id.titleBar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ClearEditText editText;
    @NonNull
    private final AppCompatTextView tvAction;
    // listeners
    private ViewModelOnActionClickAndroidViewViewOnClickListener mViewModelOnActionClickAndroidViewViewOnClickListener;
    // pending binding bits, all set until the first rebind
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the field's current text as a String.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            tech.priravan.location.ui.edit.SingleEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // Runs from text-change callbacks on the main thread; the new value returns
                    // through onChangeViewModelText, and setText skips unchanged text, so the
                    // user's edit is not overwritten.
                    viewModelText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SingleEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the text LiveData in slot 0.
        super(bindingComponent, root, 1
            , (tech.priravan.location.widget.TitleBar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (ClearEditText) bindings[1];
        this.editText.setTag(null);
        this.tvAction = (AppCompatTextView) bindings[2];
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of the masks 0x7, 0x4 and 0x6, so this refreshes the text, the
                // watcher and the click listener.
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
            setViewModel((tech.priravan.location.ui.edit.SingleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.priravan.location.ui.edit.SingleEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 refreshes the text and the click listener but leaves the text watcher in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 marks a new LiveData value; returning true asks for a rebind.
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
            // Taking and clearing the bits under the lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGetValue = null;
        tech.priravan.location.ui.edit.SingleEditViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelText = null;
        ViewModelOnActionClickAndroidViewViewOnClickListener viewModelOnActionClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The click listener depends only on the view model, so a text-only change (0x1)
                // skips it; with a null view model the local listener stays null.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onActionClick
                    if (mViewModelOnActionClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnActionClickAndroidViewViewOnClickListener = new ViewModelOnActionClickAndroidViewViewOnClickListener();
                    }
                    // setValue returns the same reused object, or null when the view model is
                    // null.
                    viewModelOnActionClickAndroidViewViewOnClickListener = mViewModelOnActionClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
                    // The text is read for any dirty bit because 0x7 is the only mask guarding it.
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Added only on a full refresh because the watcher reads mViewModel when the text
            // changes, so a new view model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passing null clears any earlier click handler.
            this.tvAction.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelOnActionClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private tech.priravan.location.ui.edit.SingleEditViewModel value;
        public ViewModelOnActionClickAndroidViewViewOnClickListener setValue(tech.priravan.location.ui.edit.SingleEditViewModel value) {
            this.value = value;
            // Returning null for a null view model means executeBindings installs no click
            // listener for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClick(arg0);
        }
    }
}
