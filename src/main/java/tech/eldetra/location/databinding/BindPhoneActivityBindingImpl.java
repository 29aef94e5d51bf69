/*
 * Keeps the bind-phone screen's views in step with a BindPhoneViewModel. Six LiveData values from
 * the view model drive the bind button's label and enabled state, the progress bar's visibility,
 * whether the code field and the countdown text are shown, and the text of the two edit boxes.
 * Edits flow back through two inverse listeners, and a button click calls submit. Changes are
 * recorded as bits in mDirtyFlags under the object's lock by setViewModel, invalidateAll and the
 * per-LiveData handlers. executeBindings takes and clears those bits in one step, then re-reads,
 * re-registers and applies only the values whose bit, or the view-model or first-pass bit, is set.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

/**
 * mCallback1 is an IndexedClickListener built with this object and index 1; onItemClick below is
 * where this class receives its callbacks.
 */
public class BindPhoneActivityBindingImpl extends BindPhoneActivityBinding implements tech.eldetra.location.click.IndexedClickListener.IndexClickCallback {

    /**
     * Null: no view is mapped through the include table, so the title bar is found by id into slot
     * 6 and bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0; it is kept only so its mapping tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Progress bar from slot 5, shown or hidden by the view model's loading value in
     * executeBindings.
     */
    @NonNull
    private final ProgressBar mboundView5;
    /**
     * Created once in the constructor and attached to the bind button only on the first pass (bit
     * 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // inverse binding
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads etCode's current text and stores it in the view model's verify-code LiveData; if
        // the view model or that LiveData is null the edit is dropped. The store fires slot 1,
        // sets bit 0x2, and the next pass writes the same text back into etCode, which
        // TextViewBindingAdapter.setText leaves alone when it already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            tech.eldetra.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.code
                viewModelCode = viewModel.getVerifyCode();
                // viewModel.code != null
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etPhone: its text goes into the phone-number LiveData (slot 3, bit 0x8),
     * which is echoed back on the next pass.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phone != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            tech.eldetra.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.phone
                viewModelPhoneNumber = viewModel.getPhoneNumber();
                // viewModel.phone != null
                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 are the loading, code, submit-enabled, phone, code-required and send-text
     * LiveData (slots 0 to 5), 0x40 is a new view model, and 0x80 is the first pass. The initial
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id. The five other bound views carry binding tags and
        // fill slots 1 to 5, with the root in slot 0.
        sViewsWithIds.put(R.id.titleBar, 6);
    }
    public BindPhoneActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the five tagged views and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BindPhoneActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, and it must match the cases 0 to 5 in onFieldChange
        // and the ids passed to updateLiveDataRegistration. If the title bar view is absent, a
        // null is passed in its place.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (bindings[6] != null) ? tech.eldetra.location.databinding.TittleBarBinding.bind((View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The binding tags are needed only while mapping views, so they are cleared here on every
        // bound view.
        this.btnBind.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDownCount.setTag(null);
        // Links the root view to this binding so that later lookups of the binding from that view
        // find this object.
        setRootTag(root);
        // listeners
        mCallback1 = new tech.eldetra.location.click.IndexedClickListener(this, 1);
        // Comes last because the first pass reads the views and the listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x80 alone. Every mask in executeBindings includes
                // 0x80, so this one bit is enough to refresh every view and install the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x80 before the first pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts; any other id changes nothing and returns
        // false.
        if (9 == variableId) {
            setViewModel((tech.eldetra.location.ui.login.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.login.BindPhoneViewModel ViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by the bit always sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so the next pass re-reads all six LiveData from the new
            // view model and moves the observers onto them.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id 9 as setVariable, so property listeners on this binding learn of the
        // new view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones given to updateLiveDataRegistration in executeBindings;
        // any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecking((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanNext((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeRequired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSendText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecking(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecking, int fieldId) {
        // Only a whole-value change (field id 0) sets the bit. Returning true is what makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Verify-code LiveData, slot 1, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanNext(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanNext, int fieldId) {
        // Submit-enabled LiveData, slot 2, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Phone-number LiveData, slot 3, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeRequired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeRequired, int fieldId) {
        // Code-required LiveData, slot 4, bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendText, int fieldId) {
        // Send-button-text LiveData, slot 5, bit 0x20.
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanNextGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCanNextGet = false;
        boolean viewModelCheckingGet1 = false;
        java.lang.String viewModelSendTextGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelCheckingGetViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanNextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCodeRequiredGet = null;
        boolean viewModelCodeRequiredGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGet = false;
        java.lang.String viewModelCheckingGetBooleanTrueStringBIND = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGetViewVISIBLEViewGONE = 0;
        tech.eldetra.location.ui.login.BindPhoneViewModel viewModel = mViewModel;
        // 0xff covers all eight bits, so the reads below are skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the first-pass, view-model and loading bits. For example, a new view model
            // alone (0x40) still enters this block, because 0x40 & 0xc1 is non-zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    boolean viewModelNonNull = (viewModel) != (null);
                    if (viewModelNonNull) {

                        // read viewModel.checking
                        viewModelCheckingGet = viewModel.getPreCheckLoading();
                    }

                    // Passing null when there is no view model removes the old observer from slot
                    // 0 rather than keeping one on a stale LiveData.
                    updateLiveDataRegistration(0, viewModelCheckingGet);


                    // read viewModel.checking.get()
                    viewModelCheckingGet1 = ViewDataBinding.safeUnbox(viewModelCheckingGet != null ? viewModelCheckingGet.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    // When loading is true, the button label becomes "" and the progress bar is
                    // VISIBLE. When it is false or null, the button shows the fixed label and the
                    // progress bar is GONE.
                    if(viewModelCheckingGet1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            viewModelCheckingGetBooleanTrueStringBIND = "";
                            androidDatabindingViewDataBindingSafeUnboxViewModelCheckingGetViewINVISIBLEViewVISIBLE = View.VISIBLE;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            viewModelCheckingGetBooleanTrueStringBIND = "绑定";
                            androidDatabindingViewDataBindingSafeUnboxViewModelCheckingGetViewINVISIBLEViewVISIBLE = View.GONE;
                    }
                }
            }
            // Mask 0xd0 (first pass, view model, code required). When the value is true, etCode
            // and tvDownCount are VISIBLE; when it is false or null, both are GONE.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeRequired
                        viewModelCodeRequiredGet = viewModel.getVerifyRequired();
                    }

                    updateLiveDataRegistration(4, viewModelCodeRequiredGet);


                    // read viewModel.codeRequired.get()
                    viewModelCodeRequiredGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGet = ViewDataBinding.safeUnbox(viewModelCodeRequiredGet != null ? viewModelCodeRequiredGet.getValue() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelCodeRequiredGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.codeRequired.get() ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGetViewVISIBLEViewGONE = ((viewModelCodeRequiredGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc2: reads the verify-code text, which is null when the view model or its
            // value is missing.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getVerifyCode();
                    }

                    updateLiveDataRegistration(1, viewModelCode);


                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode != null ? viewModelCode.getValue() : null;
            }
            // Mask 0xc4: reads the submit-enabled flag; null unboxes to false, so the button
            // starts disabled.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canNext
                        viewModelCanNextGet = viewModel.getSubmitEnabled();
                    }

                    updateLiveDataRegistration(2, viewModelCanNextGet);


                    // read viewModel.canNext.get()
                    viewModelCanNextGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCanNextGet = ViewDataBinding.safeUnbox(viewModelCanNextGet != null ? viewModelCanNextGet.getValue() : null);
            }
            // Mask 0xc8: reads the phone-number text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhoneNumber();
                    }

                    updateLiveDataRegistration(3, viewModelPhone);


                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.getValue() : null;
            }
            // Mask 0xe0: reads the text shown in tvDownCount.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendText
                        viewModelSendText = viewModel.getSendButtonText();
                    }

                    updateLiveDataRegistration(5, viewModelSendText);


                    // read viewModel.sendText.get()
                    viewModelSendTextGet = viewModelSendText != null ? viewModelSendText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnBind.setEnabled(viewModelCanNextGetAndroidDatabindingViewDataBindingSafeUnboxViewModelCanNextGet);
        }
        // Runs only on the first pass. The click callback and the inverse listeners read
        // mViewModel when they fire, so a later view model needs no re-installation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBind.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // Each of the apply blocks below uses the same mask as its read block above, so a view is
        // written only when the value it shows was read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            // The label text and the progress bar's visibility always change together, from one
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBind, viewModelCheckingGetBooleanTrueStringBIND);
            this.mboundView5.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelCheckingGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The code field and the countdown text share one visibility value.
            this.etCode.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGetViewVISIBLEViewGONE);
            this.tvDownCount.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelCodeRequiredGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownCount, viewModelSendTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tech.eldetra.location.ui.login.BindPhoneViewModel viewModel = mViewModel;



        // The view model is read at click time; with none set, the click does nothing. sourceId is
        // not checked, because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Delegates the whole bind action to the view model's submit.
            viewModel.submit();
        }
    }

}
