/*
 * Values flow from the view model's phone and password LiveData into the two inputs during
 * executeBindings. Edits flow back through text watchers that write into the same LiveData. Each
 * input has its own dirty bit, so a change in one LiveData redraws only that input. A new view
 * model redraws both inputs and repoints the five click listeners, and only the first full pass
 * attaches the watchers. Bits are taken and cleared under the lock at the start of each pass.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the login layout to a LoginViewModel. The phone and password inputs are two-way bound to
 * viewModel.phone and viewModel.password; the agreement image, the two agreement links, the login
 * button and the register text forward clicks to the view model.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id, because every view the binding uses carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // variables
    private tech.eldetra.location.databinding.LoginActivityBindingImpl.OnAgreeChangeClickListener mViewModelOnAgreeChangeAndroidViewViewOnClickListener;
    /**
     * Like the agree listener field above it, these are created on the first pass that has a view
     * model and are then only repointed by setValue, so one instance per click target lives as
     * long as the binding.
     */
    private tech.eldetra.location.databinding.LoginActivityBindingImpl.ViewPrivatePolicyClickListener mViewModelViewPrivatePolicyAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.LoginActivityBindingImpl.ViewUserAgreementClickListener mViewModelViewUserAgreementAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.LoginActivityBindingImpl.LoginClickListener mViewModelLoginAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.LoginActivityBindingImpl.GoRegisterClickListener mViewModelGoRegisterAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.password. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up at edit time, so an edit made after setViewModel goes
                // to the new model's password even before the next pass runs.
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, which is where
                    // the text watcher invokes this listener.
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Takes the same path as the password listener, for the phone input and viewModel.phone, and
     * is attached in the same full pass.
     */
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.phone. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Also looked up at edit time; a view model whose phone LiveData is null simply
                // drops the edit.
                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, all tagged views: root, phone input, password input, agreement image, and
        // the four clickable texts in slots 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is viewModel.phone, id 1 is viewModel.password.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Clearing each tag frees the view tag that the layout used to mark the bound view for
        // mapBindings.
        this.agreeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which attaches both watchers and fills both inputs.
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 phone, 0x2 password, 0x4 viewModel and 0x8 "everything"; only 0x8
     * attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because the full bit covers every other bit; when the
                // constructor calls this, it also replaces the all-ones start value from the field
                // initializer.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel, LiveData change or invalidateAll until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; other ids return false, so the caller knows this layout
        // lacks them.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, after the first pass a new view model leaves dirty at 0x4. That matches
            // 0xd, 0xc and 0xe, so both inputs and every click listener are redone; 0x4 & 0x8 is
            // 0, so the watchers stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // Property id 3 tells observers of this binding that getViewModel changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the registrations in executeBindings: 0 is phone and 1 is password; a
        // change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Field id 0 is a change in the LiveData's value; returning true lets the base class
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Sets only the password bit, so the next pass leaves the phone input and the listeners
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and clearing in one locked step keeps a change that arrives mid-pass for a
            // later pass instead of losing it.
            mDirtyFlags = 0;
        }
        tech.eldetra.location.databinding.LoginActivityBindingImpl.OnAgreeChangeClickListener viewModelOnAgreeChangeAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.LoginActivityBindingImpl.ViewPrivatePolicyClickListener viewModelViewPrivatePolicyAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.LoginActivityBindingImpl.ViewUserAgreementClickListener viewModelViewUserAgreementAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.LoginActivityBindingImpl.LoginClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.LoginActivityBindingImpl.GoRegisterClickListener viewModelGoRegisterAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        tech.eldetra.location.ui.login.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is phone, view model or full. For example, a password edit gives dirty 0x2,
                // and 0x2 & 0xd is 0, so the phone text is not touched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        // Keeps slot 0 observing the current model's phone LiveData; null drops
                        // the old observation, so a replaced model no longer causes redraws.
                        updateLiveDataRegistration(0, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
                }
                // 0xc is view model or full, so a change in either input's value never rebuilds
                // the listeners.
                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null view model, all five locals stay null and the later
                        // setOnClickListener calls remove every click handler.
                        if (viewModel != null) {
                            // read viewModel::onAgreeChange
                            viewModelOnAgreeChangeAndroidViewViewOnClickListener = (((mViewModelOnAgreeChangeAndroidViewViewOnClickListener == null) ? (mViewModelOnAgreeChangeAndroidViewViewOnClickListener = new OnAgreeChangeClickListener()) : mViewModelOnAgreeChangeAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::viewPrivatePolicy
                            viewModelViewPrivatePolicyAndroidViewViewOnClickListener = (((mViewModelViewPrivatePolicyAndroidViewViewOnClickListener == null) ? (mViewModelViewPrivatePolicyAndroidViewViewOnClickListener = new ViewPrivatePolicyClickListener()) : mViewModelViewPrivatePolicyAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::viewUserAgreement
                            viewModelViewUserAgreementAndroidViewViewOnClickListener = (((mViewModelViewUserAgreementAndroidViewViewOnClickListener == null) ? (mViewModelViewUserAgreementAndroidViewViewOnClickListener = new ViewUserAgreementClickListener()) : mViewModelViewUserAgreementAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::login
                            viewModelLoginAndroidViewViewOnClickListener = (((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new LoginClickListener()) : mViewModelLoginAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::goRegister
                            viewModelGoRegisterAndroidViewViewOnClickListener = (((mViewModelGoRegisterAndroidViewViewOnClickListener == null) ? (mViewModelGoRegisterAndroidViewViewOnClickListener = new GoRegisterClickListener()) : mViewModelGoRegisterAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0xe is password, view model or full, the counterpart of 0xd for the password
                // input.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        // Slot 1 follows the current password LiveData in the same way.
                        updateLiveDataRegistration(1, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Click targets: the agreement image goes to onAgreeChange, slot 4 to
            // viewPrivatePolicy, 5 to viewUserAgreement, 6 to login and 7 to goRegister.
            this.agreeImage.setOnClickListener(viewModelOnAgreeChangeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelViewPrivatePolicyAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelViewUserAgreementAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelGoRegisterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter skips the write when the text already matches, so a password the user
            // just typed, already copied into the LiveData, does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only in the full pass; the listener objects are fields that never change,
            // so later passes keep them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This comes after the watcher step, so on a full pass a changed phone text is seen by
            // the phone watcher, which writes it back into viewModel.phone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnAgreeChangeClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.login.LoginViewModel value;
        public OnAgreeChangeClickListener setValue(tech.eldetra.location.ui.login.LoginViewModel value) {
            this.value = value;
            // Returning null for a null model means the view gets no click listener; the four
            // listener classes below behave the same way.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings hands out a listener only after
            // setValue with a non-null model.
            this.value.onAgreeChange(arg0); 
        }
    }
    public static class ViewPrivatePolicyClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.login.LoginViewModel value;
        public ViewPrivatePolicyClickListener setValue(tech.eldetra.location.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.viewPrivatePolicy(arg0); 
        }
    }
    public static class ViewUserAgreementClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.login.LoginViewModel value;
        public ViewUserAgreementClickListener setValue(tech.eldetra.location.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.viewUserAgreement(arg0); 
        }
    }
    /**
     * Holds one model reference, so after a view model swap the same instance calls the new
     * model's login.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.login.LoginViewModel value;
        public LoginClickListener setValue(tech.eldetra.location.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0); 
        }
    }
    public static class GoRegisterClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.login.LoginViewModel value;
        public GoRegisterClickListener setValue(tech.eldetra.location.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The register text's click is forwarded the same way, and only while a non-null model
            // is set.
            this.value.goRegister(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
