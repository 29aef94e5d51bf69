/*
 * Connects the register screen's views to a RegisterViewModel using a dirty-bit scheme. Changes
 * enter in three ways: setViewModel sets bit 0x40, a watched LiveData reports through
 * onFieldChange and sets one of bits 0x1 to 0x20, and invalidateAll resets the mask to 0x80; each
 * path then requests a rebind. executeBindings takes and clears the mask under the object lock,
 * re-reads only the LiveData whose bits are set, re-registers observers on them and pushes text,
 * visibility and click listeners to the views. User edits flow back through four
 * InverseBindingListeners that write the edited text into the matching LiveData.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

/**
 * Binds the register layout to a RegisterViewModel. Four inputs are two-way bound: etAccount to
 * phone, etPassword to password, etConfirmPassword to invitationCode (the activity limits it to
 * 11 characters, a referrer's phone number) and etVerifyCode to code. The verify-code row shows
 * only when verifyCodeRequired is true, and tvSubmit shows sendText and sends the code. ivBack is
 * the agreement image; btnRegister submits.
 */
public class RegiterActivityBindingImpl extends RegiterActivityBinding  {

    /**
     * No included layouts, so mapBindings gets null and only the views in this layout are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array; titleBar lands in slot 11, and the other slots are filled from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the verify-code row; executeBindings sets it VISIBLE or GONE from verifyCodeRequired.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives the viewPrivatePolicy click handler; mboundView9 below gets viewUserAgreement.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // variables
    private tech.eldetra.location.databinding.RegiterActivityBindingImpl.SendCodeClickListener mViewModelSendCodeAndroidViewViewOnClickListener;
    /**
     * These listener fields start null, are created the first time a non-null view model is bound,
     * and are then reused on later rebinds with only their target view model swapped, so no new
     * listener object is allocated per pass.
     */
    private tech.eldetra.location.databinding.RegiterActivityBindingImpl.OnAgreeChangeClickListener mViewModelOnAgreeChangeAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.RegiterActivityBindingImpl.ViewPrivatePolicyClickListener mViewModelViewPrivatePolicyAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.RegiterActivityBindingImpl.ViewUserAgreementClickListener mViewModelViewUserAgreementAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.RegiterActivityBindingImpl.RegisterClickListener mViewModelRegisterAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.phone. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // Reading mViewModel into a local once means a setViewModel call between the check and
            // getPhone cannot turn the local null; the text is dropped when either the view model
            // or its phone LiveData is missing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds for
                    // text-watcher callbacks. It leads to onFieldChange slot 0, bit 0x1, and a
                    // rebind that calls setText on etAccount with the same string;
                    // TextViewBindingAdapter.setText skips unchanged contents, so the edit does
                    // not loop back or move the cursor.
                    viewModelPhone.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern as etAccount, writing into password; the resulting change sets bit 0x2, and the
     * rebind finds etPassword already holding the value.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.password. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Edits in etConfirmPassword are written to invitationCode, and onFieldChange slot 2 maps back
     * to bit 0x4, which sets the text of this same view.
     */
    private androidx.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.invitationCode. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.invitationCode.getValue()
            //         is viewModel.invitationCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.invitationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInvitationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.invitationCode != null
            boolean viewModelInvitationCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInvitationCode = viewModel.getInvitationCode();

                viewModelInvitationCodeJavaLangObjectNull = (viewModelInvitationCode) != (null);
                if (viewModelInvitationCodeJavaLangObjectNull) {




                    viewModelInvitationCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes etVerifyCode edits into code; this runs even while the verify-code row is GONE, as
     * long as the view model and its code LiveData exist.
     */
    private androidx.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the edited text into viewModel.code. Nothing is written while the view model or
        // its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks the root once and fills a 12-entry array, slots 0 to 11, which the private
     * constructor casts into typed views.
     */
    public RegiterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RegiterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields: 0 phone, 1 password, 2 invitationCode, 3 code, 4 sendText and
        // 5 verifyCodeRequired.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (tech.eldetra.location.widget.TitleBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[10]
            );
        // Each bound view carries a binding tag from the layout compiler that is used only for
        // mapping; clearing it here leaves View.getTag free for app code.
        this.btnRegister.setTag(null);
        this.etAccount.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etPassword.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding, or a later bind on
        // the same view, finds it instead of creating a second one.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show the layout's
        // static values and no text watcher is attached.
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 phone, 0x2 password, 0x4 invitationCode, 0x8 code, 0x10 sendText,
     * 0x20 verifyCodeRequired, 0x40 viewModel and 0x80 "everything"; only 0x80 attaches the text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x80 already selects every group: each mask in
                // executeBindings includes it, for example 0x80 & 0xc1 = 0x80, which is nonzero.
                mDirtyFlags = 0x80L;
        }
        // Only schedules a pass; executeBindings does the actual view updates later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit counts as pending; bits 0x100 and 0x200 are set only on the local
            // copy inside executeBindings and never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false, so a caller setting a variable this layout lacks can tell that
        // it was ignored.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.register.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 selects every LiveData group and the listener group, since masks 0xc1
            // through 0xe0 and 0xc0 all include it, so the next pass re-reads each LiveData from
            // the new model and moves the observers off the old one.
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks registered for property id 3 on this binding; the rebind below is
        // separate and refreshes the views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 5;
        // returning true tells the base class to request a rebind, while an unknown slot returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvitationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVerifyCodeRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // A LiveData change arrives with fieldId 0, and any other id is ignored; the bit is ORed
        // in so that changes piling up before the next pass are all kept.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInvitationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVerifyCodeRequired, int fieldId) {
        // Same as the string handlers; bit 0x20 makes the next pass recompute the verify-code
        // row's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.databinding.RegiterActivityBindingImpl.SendCodeClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.RegiterActivityBindingImpl.OnAgreeChangeClickListener viewModelOnAgreeChangeAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.RegiterActivityBindingImpl.ViewPrivatePolicyClickListener viewModelViewPrivatePolicyAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.RegiterActivityBindingImpl.ViewUserAgreementClickListener viewModelViewUserAgreementAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.RegiterActivityBindingImpl.RegisterClickListener viewModelRegisterAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInvitationCode = null;
        java.lang.String viewModelInvitationCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendText = null;
        java.lang.String viewModelSendTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerifyCodeRequired = null;
        java.lang.Boolean viewModelVerifyCodeRequiredGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue = false;
        int viewModelVerifyCodeRequiredViewVISIBLEViewGONE = 0;
        // Read once so that every group in this pass works against the same view model.
        tech.eldetra.location.ui.register.RegisterViewModel viewModel = mViewModel;

        // 0xff covers every bit that can be stored in mDirtyFlags, so this block is skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 is the phone bit 0x1 plus the viewModel bit 0x40 and the full-rebind bit
                // 0x80; each later group uses the same form, for example 0xc2 for password and
                // 0xe0 for verifyCodeRequired.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        // Called even when viewModel is null: passing null drops the observer on
                        // slot 0, so a replaced view model's phone LiveData no longer triggers
                        // rebinds.
                        updateLiveDataRegistration(0, viewModelPhone);


                        // A null LiveData leaves the value null, and the setText call further down
                        // then empties etAccount.
                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        // Slot 1 belongs to password; the slot numbers here must match the cases
                        // in onFieldChange, or a change would dirty the wrong group.
                        updateLiveDataRegistration(1, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.getValue()
                            viewModelPasswordGetValue = viewModelPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.invitationCode
                            viewModelInvitationCode = viewModel.getInvitationCode();
                        }
                        updateLiveDataRegistration(2, viewModelInvitationCode);


                        if (viewModelInvitationCode != null) {
                            // read viewModel.invitationCode.getValue()
                            viewModelInvitationCodeGetValue = viewModelInvitationCode.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        updateLiveDataRegistration(3, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.getValue()
                            viewModelCodeGetValue = viewModelCode.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendText
                            viewModelSendText = viewModel.getSendText();
                        }
                        updateLiveDataRegistration(4, viewModelSendText);


                        if (viewModelSendText != null) {
                            // read viewModel.sendText.getValue()
                            viewModelSendTextGetValue = viewModelSendText.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.verifyCodeRequired
                            viewModelVerifyCodeRequired = viewModel.getVerifyCodeRequired();
                        }
                        updateLiveDataRegistration(5, viewModelVerifyCodeRequired);


                        // A null LiveData or a null value leaves the Boolean null, and safeUnbox
                        // turns that into false, so the row stays GONE until verifyCodeRequired
                        // holds true.
                        if (viewModelVerifyCodeRequired != null) {
                            // read viewModel.verifyCodeRequired.getValue()
                            viewModelVerifyCodeRequiredGetValue = viewModelVerifyCodeRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.verifyCodeRequired.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifyCodeRequiredGetValue);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read viewModel.verifyCodeRequired.getValue() ? View.VISIBLE : View.GONE
                        viewModelVerifyCodeRequiredViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeRequiredGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Listeners are rebuilt only when the view model is set or everything is
                // invalidated; a LiveData change alone never touches them.
                if ((dirtyFlags & 0xc0L) != 0) {

                        // With a null view model every listener local stays null, so the block at
                        // the end removes all five click handlers.
                        if (viewModel != null) {
                            // read viewModel::sendCode
                            viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendCodeAndroidViewViewOnClickListener = new SendCodeClickListener()) : mViewModelSendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::onAgreeChange
                            viewModelOnAgreeChangeAndroidViewViewOnClickListener = (((mViewModelOnAgreeChangeAndroidViewViewOnClickListener == null) ? (mViewModelOnAgreeChangeAndroidViewViewOnClickListener = new OnAgreeChangeClickListener()) : mViewModelOnAgreeChangeAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::viewPrivatePolicy
                            viewModelViewPrivatePolicyAndroidViewViewOnClickListener = (((mViewModelViewPrivatePolicyAndroidViewViewOnClickListener == null) ? (mViewModelViewPrivatePolicyAndroidViewViewOnClickListener = new ViewPrivatePolicyClickListener()) : mViewModelViewPrivatePolicyAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::viewUserAgreement
                            viewModelViewUserAgreementAndroidViewViewOnClickListener = (((mViewModelViewUserAgreementAndroidViewViewOnClickListener == null) ? (mViewModelViewUserAgreementAndroidViewViewOnClickListener = new ViewUserAgreementClickListener()) : mViewModelViewUserAgreementAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::register
                            viewModelRegisterAndroidViewViewOnClickListener = (((mViewModelRegisterAndroidViewViewOnClickListener == null) ? (mViewModelRegisterAndroidViewViewOnClickListener = new RegisterClickListener()) : mViewModelRegisterAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its current contents
            // already equal the value, which keeps the cursor in place after an edit the user just
            // made.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelInvitationCodeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelCodeGetValue);
        }
        // Only the full-rebind bit attaches the watchers, once after construction or after
        // invalidateAll; setViewModel alone does not reattach them, and it need not, because each
        // inverse listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // GONE rather than INVISIBLE, so the row takes no space in the layout when no code is
            // needed.
            this.mboundView4.setVisibility(viewModelVerifyCodeRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shows sendText on tvSubmit, which also gets the sendCode click handler below; bit
            // 0x10 on its own updates only this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, viewModelSendTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null listener from the null-view-model case removes the handler, so taps do
            // nothing until a view model is bound.
            this.tvSubmit.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewModelOnAgreeChangeAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelViewPrivatePolicyAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelViewUserAgreementAndroidViewViewOnClickListener);
            this.btnRegister.setOnClickListener(viewModelRegisterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SendCodeClickListener implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; setValue replaces it each time the listener
         * group is rebuilt.
         */
        private tech.eldetra.location.ui.register.RegisterViewModel value;
        /**
         * Returning null for a null value lets executeBindings pass the result straight to
         * setOnClickListener; setValue is only called inside the non-null branch there, so this
         * instance is handed out only with a model set.
         */
        public SendCodeClickListener setValue(tech.eldetra.location.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this listener is only attached after setValue
            // received a non-null view model; the clicked view is passed along as the argument.
            this.value.sendCode(arg0); 
        }
    }
    public static class OnAgreeChangeClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.register.RegisterViewModel value;
        public OnAgreeChangeClickListener setValue(tech.eldetra.location.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding: the ivBack click goes to onAgreeChange with that image view as the
            // argument.
            this.value.onAgreeChange(arg0); 
        }
    }
    public static class ViewPrivatePolicyClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.register.RegisterViewModel value;
        public ViewPrivatePolicyClickListener setValue(tech.eldetra.location.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the mboundView8 tap to viewPrivatePolicy.
            this.value.viewPrivatePolicy(arg0); 
        }
    }
    public static class ViewUserAgreementClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.register.RegisterViewModel value;
        public ViewUserAgreementClickListener setValue(tech.eldetra.location.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the mboundView9 tap to viewUserAgreement.
            this.value.viewUserAgreement(arg0); 
        }
    }
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.register.RegisterViewModel value;
        public RegisterClickListener setValue(tech.eldetra.location.ui.register.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the btnRegister tap to register, with the button as the argument.
            this.value.register(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.invitationCode
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel.sendText
        flag 5 (0x20L): viewModel.verifyCodeRequired
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.verifyCodeRequired.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.verifyCodeRequired.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
