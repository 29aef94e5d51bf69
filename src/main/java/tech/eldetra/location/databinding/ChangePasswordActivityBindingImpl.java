/*
 * Binds a change-password screen to its view model in both directions. Three edit fields show the
 * old, new and confirm password LiveData values, and the text watchers installed on them write
 * each edit back into the matching LiveData. The text view in slot 4 gets a click listener that
 * calls the view model's submit. The shared state is mDirtyFlags, a bit set guarded by the
 * instance lock: setViewModel, invalidateAll and LiveData change callbacks set bits and request a
 * rebind, and executeBindings later takes and clears those bits and refreshes only the views they
 * cover.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class ChangePasswordActivityBindingImpl extends ChangePasswordActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts; the title bar is found by its id and placed in slot 5 of
        // the bindings array, while slots 0 to 4 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds slot 4 of the bindings array; the only thing bound on it is a click listener that
     * forwards to the view model's submit.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    private tech.eldetra.location.databinding.ChangePasswordActivityBindingImpl.SubmitClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener confirmPwdListener = new androidx.databinding.InverseBindingListener() {
        // Runs when confirmPasswordEdit's text changes, because executeBindings attaches it as
        // that field's watcher under bit 0x10. It copies the current text into
        // viewModel.confirmPwd and does nothing when either the view model or that LiveData is
        // null, so text typed before a view model is set is not recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPwd.getValue()
            //         is viewModel.confirmPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPwd = null;
            // viewModel.confirmPwd != null
            boolean viewModelConfirmPwdJavaLangObjectNull = false;
            // viewModel
            tech.eldetra.location.ui.center.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPwd = viewModel.getConfirmPwd();

                viewModelConfirmPwdJavaLangObjectNull = (viewModelConfirmPwd) != (null);
                if (viewModelConfirmPwdJavaLangObjectNull) {




                    // Setting the LiveData reaches onChangeViewModelConfirmPwd through the
                    // observer registered in executeBindings, which sets bit 0x1 and schedules a
                    // rebind that writes the value back into the field.
                    viewModelConfirmPwd.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern as confirmPwdListener, for newPasswordEdit and
        // viewModel.newPwd; the resulting LiveData change sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPwd.getValue()
            //         is viewModel.newPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.center.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.newPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPwd = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPwd != null
            boolean viewModelNewPwdJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPwd = viewModel.getNewPwd();

                viewModelNewPwdJavaLangObjectNull = (viewModelNewPwd) != (null);
                if (viewModelNewPwdJavaLangObjectNull) {




                    viewModelNewPwd.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener oldPasswordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern as confirmPwdListener, for oldPasswordEdit and
        // viewModel.oldPwd; the resulting LiveData change sets bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPwd.getValue()
            //         is viewModel.oldPwd.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordEdit);
            // localize variables for thread safety
            // viewModel.oldPwd
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPwd = null;
            // viewModel.oldPwd != null
            boolean viewModelOldPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tech.eldetra.location.ui.center.ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPwd = viewModel.getOldPwd();

                viewModelOldPwdJavaLangObjectNull = (viewModelOldPwd) != (null);
                if (viewModelOldPwdJavaLangObjectNull) {




                    viewModelOldPwd.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ChangePasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the inflated root, using binding tags and
        // sViewsWithIds, and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangePasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching registration ids 0, 1 and 2 used
        // in executeBindings and onFieldChange. Slots 3, 2 and 1 are the confirm, new and old
        // password fields, and slot 5 is the title bar.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (tech.eldetra.location.widget.TitleBar) bindings[5]
            );
        // Clears the binding tags on the tagged views now that they are held in fields; the title
        // bar was found by id and is left alone.
        this.confirmPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.oldPasswordEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore attaches the text watchers and copies in any view
        // model values.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 confirmPwd, 0x2 oldPwd, 0x4 newPwd, 0x8 view model replaced and
     * 0x10 full invalidation. Assigning 0x10 alone is enough because every mask tested in
     * executeBindings includes it. The constructor's call here also replaces the all-ones initial
     * value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is recognised, and it is routed to setViewModel. Any other id returns
     * false and changes nothing. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.center.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model, possibly null, is stored before bit 0x8 is set so that the rebind reads it.
     * notifyPropertyChanged(3) informs observers of the bindable view model, and requestRebind
     * schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.center.ChangePasswordViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches LiveData callbacks by the ids passed to updateLiveDataRegistration: 0 is
     * confirmPwd, 1 is oldPwd and 2 is newPwd. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change a LiveData reports. It sets bit 0x1 and returns true so
     * that a rebind follows; any other field id is ignored.
     */
    private boolean onChangeViewModelConfirmPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeViewModelConfirmPwd, but with bit 0x2.
     */
    private boolean onChangeViewModelOldPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeViewModelConfirmPwd, but with bit 0x4.
     */
    private boolean onChangeViewModelNewPwd(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while this method
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPwdGetValue = null;
        java.lang.String viewModelOldPwdGetValue = null;
        tech.eldetra.location.ui.center.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPwdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPwd = null;
        tech.eldetra.location.databinding.ChangePasswordActivityBindingImpl.SubmitClickListener viewModelSubmitAndroidViewViewOnClickListener = null;

        // Mask 0x1f covers every input bit. Each inner mask is one LiveData bit plus 0x8 and 0x10.
        // Example: typing in the new-password field sets only 0x4, and 0x4 & 0x19 and 0x4 & 0x1a
        // are zero while 0x4 & 0x1c is not, so only newPwd is re-read and only newPasswordEdit is
        // refreshed.
        if ((dirtyFlags & 0x1fL) != 0) {

                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.confirmPwd
                                viewModelConfirmPwd = viewModel.getConfirmPwd();
                            }
                        // This is called even when viewModelConfirmPwd is null, so an observer on
                        // a previous view model's LiveData is replaced or dropped rather than left
                        // attached.
                        updateLiveDataRegistration(0, viewModelConfirmPwd);


                        if (viewModelConfirmPwd != null) {
                            // read viewModel.confirmPwd.getValue()
                            viewModelConfirmPwdGetValue = viewModelConfirmPwd.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.oldPwd
                                viewModelOldPwd = viewModel.getOldPwd();
                            }
                        updateLiveDataRegistration(1, viewModelOldPwd);


                        if (viewModelOldPwd != null) {
                            // read viewModel.oldPwd.getValue()
                            viewModelOldPwdGetValue = viewModelOldPwd.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {

                            // The cached SubmitClickListener is created once and pointed at the
                            // current view model. With a null view model the local stays null, and
                            // the click listener is cleared below.
                            if (viewModel != null) {
                                // read viewModel::submit
                                viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new tech.eldetra.location.databinding.ChangePasswordActivityBindingImpl.SubmitClickListener()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                            }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.newPwd
                                viewModelNewPwd = viewModel.getNewPwd();
                            }
                        updateLiveDataRegistration(2, viewModelNewPwd);


                        if (viewModelNewPwd != null) {
                            // read viewModel.newPwd.getValue()
                            viewModelNewPwdGetValue = viewModelNewPwd.getValue();
                        }
                    }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPwdGetValue);
        }
        // Only invalidateAll sets bit 0x10, so the three text watchers are installed on the first
        // binding and on full invalidations, not on every edit.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPwdGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelOldPwdGetValue);
        }
        // With a null view model this passes null, and the view stops calling submit.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.center.ChangePasswordViewModel value;
        /**
         * Returns null for a null view model so that the caller installs no listener. Otherwise it
         * returns this same instance, which is reused across rebinds.
         */
        public SubmitClickListener setValue(tech.eldetra.location.ui.center.ChangePasswordViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the view model's submit. value is non-null whenever this
         * listener is installed, because setValue returns null otherwise.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit( arg0); 
        }
    }
}
