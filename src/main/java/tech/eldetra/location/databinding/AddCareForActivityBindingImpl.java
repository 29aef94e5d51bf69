/*
 * Binds an AddCareForViewModel's LiveData fields onto the add-care-for screen. The screen has a
 * phone edit field, an image and a text view that echo the phone, a description text, a clickable
 * label, a progress bar and a tip view. Each LiveData change or view-model swap sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the values whose bits are set, combines phoneValid, self and existQuerying into visibility
 * choices, and writes only the affected views. Typed phone text flows back into viewModel.phone
 * through the inverse listener, and label clicks reach viewModel.add through a cached
 * AddClickListener.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class AddCareForActivityBindingImpl extends AddCareForActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; each number is the view's slot in the
        // bindings array that mapBindings fills, and the constructor reads those slots back as
        // bindings[8] to bindings[12] for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.ivHeart, 9);
        sViewsWithIds.put(R.id.tvContact, 10);
        sViewsWithIds.put(R.id.inputBg, 11);
        sViewsWithIds.put(R.id.ivSearch, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText phone;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // cached click listener for viewModel::add
    private AddClickListener mViewModelAddAndroidViewViewOnClickListener;
        /**
         * Runs whenever the text watcher installed in executeBindings fires, copying the field's
         * current text into viewModel.phone, the reverse direction of the text binding.
         */
        private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.getValue()
                //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
                // viewModel
                tech.eldetra.location.ui.add.AddCareForViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model, or a view model whose phone LiveData is null, the typed text
                // is dropped and nothing is stored.
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        // Setting the value reaches onChangePhone through the slot-4 registration,
                        // which marks bit 0x10 so the next rebind writes the text back to the
                        // phone field and mboundView3.
                        viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Bits 0x1 to 0x40 follow LiveData slots 0 to 6 in onFieldChange order, 0x80 marks a new view
     * model and 0x100 a full rebind; any higher bit is set only on the local copy inside
     * executeBindings. Starting at -1 sets every bit until the constructor's invalidateAll
     * replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    public AddCareForActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 7 hold the bound views and slots 8 to
        // 12 the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddCareForActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots this binding observes, matching cases 0 to 6 in
        // onFieldChange; the views passed after it, including the image at slot 2, go to the base
        // class.
        super(bindingComponent, root, 7
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (tech.eldetra.location.widget.TitleBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.firstImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.phone = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.phone.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view and installs
        // the phone text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, which is harmless because
                // 0x100 is inside every mask tested in executeBindings. It is also the only bit
                // that installs the text watcher.
                mDirtyFlags = 0x100L;
        }
        // Schedules the rebind instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding untouched and returns
        // false, so callers can tell that the variable was not applied.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.add.AddCareForViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.add.AddCareForViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every executeBindings mask except the watcher one, so a new view
            // model re-reads all LiveData and moves every observer registration onto the new
            // object's fields.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // each case maps one observed LiveData to its own handler; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeReqLocationLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeExistQuerying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowNeedAuthTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePhoneValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSelf((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReqLocationLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReqLocationLabel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and schedules
        // nothing. The six handlers below follow the same pattern, each owning one bit from 0x2 to
        // 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExistQuerying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExistQuerying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowNeedAuthTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNeedAuthTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelf(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelDescString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelExistQuerying = null;
        java.lang.Boolean viewModelExistQueryingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue = false;
        boolean viewModelExistQueryingInv = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingViewModelExistQueryingInv = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneValid = null;
        java.lang.Boolean viewModelPhoneValidValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid = false;
        int viewModelPhoneValidViewVisibleViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelf = null;
        java.lang.Boolean viewModelSelfValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelfValue = false;
        boolean viewModelSelfInv = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowNeedAuthTip = null;
        java.lang.Boolean viewModelShowNeedAuthTipValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowNeedAuthTipValue = false;
        int viewModelShowNeedAuthTipViewVisibleViewGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReqLocationLabel = null;
        java.lang.String viewModelReqLocationLabelString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDesc = null;
        android.view.View.OnClickListener viewModelAdd = null;
        tech.eldetra.location.ui.add.AddCareForViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneValue_ = null;
        boolean viewModelSelfInvViewModelExistQueryingInv = false;
        boolean viewModelPhoneValidViewModelExistQueryingInv = false;
        boolean viewModelPhoneValidViewModelExistQuerying = false;
        int viewModelPhoneValidViewModelExistQueryingViewVisibleViewGone = 0;
        boolean viewModelPhoneValidViewModelSelfInvViewModelExistQueryingInv = false;
        boolean viewModelPhoneValidViewModelSelfViewModelExistQueryingInv = false;
        int reqLocationLabelViewVisibleViewGone = 0;
        int descViewVisibleViewGone = 0;

        // Each inner test pairs one field bit with 0x80 and 0x100, so a desc-only change (0x20)
        // passes only the 0x1a0 test and leaves every other view untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reqLocationLabel
                        viewModelReqLocationLabel = viewModel.getReqLocationLabel();
                    }
                // Points observation slot 0 at the current LiveData, so later changes to the label
                // route to onChangeReqLocationLabel.
                updateLiveDataRegistration(0, viewModelReqLocationLabel);


                if (viewModelReqLocationLabel != null) {
                    // read viewModel.reqLocationLabel.getValue()
                    viewModelReqLocationLabelString = viewModelReqLocationLabel.getValue();
                }
            }
            // The phone field's enabled state is the inverse of existQuerying; safeUnbox turns a
            // null value into false, so the field stays enabled until querying is set to true.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.existQuerying
                        viewModelExistQuerying = viewModel.getExistQuerying();
                    }
                updateLiveDataRegistration(1, viewModelExistQuerying);


                if (viewModelExistQuerying != null) {
                    // read viewModel.existQuerying.getValue()
                    viewModelExistQueryingValue = viewModelExistQuerying.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.existQuerying.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExistQueryingValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.existQuerying.getValue())
                viewModelExistQueryingInv = !androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.existQuerying.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingViewModelExistQueryingInv = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelExistQueryingInv));
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showNeedAuthTip
                        viewModelShowNeedAuthTip = viewModel.getShowNeedAuthTip();
                    }
                updateLiveDataRegistration(2, viewModelShowNeedAuthTip);


                if (viewModelShowNeedAuthTip != null) {
                    // read viewModel.showNeedAuthTip.getValue()
                    viewModelShowNeedAuthTipValue = viewModelShowNeedAuthTip.getValue();
                }


                // A null showNeedAuthTip unboxes to false and leaves mboundView7 GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNeedAuthTipValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNeedAuthTipValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNeedAuthTipValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNeedAuthTip.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowNeedAuthTipViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowNeedAuthTipValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1ca combines the bits for existQuerying, phoneValid, self, the view model and a
            // full rebind, because the visibilities of mboundView4 and mboundView5 depend on all
            // three values. For that reason phoneValid and self are both re-read even when only
            // one of them changed.
            if ((dirtyFlags & 0x1caL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phoneValid
                        viewModelPhoneValid = viewModel.getPhoneValid();
                        // read viewModel.self
                        viewModelSelf = viewModel.getSelf();
                    }
                updateLiveDataRegistration(3, viewModelPhoneValid);
                updateLiveDataRegistration(6, viewModelSelf);


                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.getValue()
                    viewModelPhoneValidValue = viewModelPhoneValid.getValue();
                }
                if (viewModelSelf != null) {
                    // read viewModel.self.getValue()
                    viewModelSelfValue = viewModelSelf.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneValid.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.self.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelfValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelfValue);
                // These branch bits record which side each boolean took. Later blocks test them so
                // that existQuerying is read only when an && could still come out true, for
                // example phoneValid true sets 0x4000, 0x40000 and 0x1000000.
                if((dirtyFlags & 0x1caL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x18aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneValid.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPhoneValidViewVisibleViewGone = (((dirtyFlags & 0x188L) != 0 && !androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.self.getValue())
                    viewModelSelfInv = !androidxDatabindingViewDataBindingSafeUnboxViewModelSelfValue;
                // A self value of false or null makes selfInv true and sets 0x1000, which the
                // existQuerying block below looks for.
                if((dirtyFlags & 0x1caL) != 0) {
                    if(viewModelSelfInv) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Both the edit field and mboundView3 take this one value.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                updateLiveDataRegistration(4, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneValue_ = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                updateLiveDataRegistration(5, viewModelDesc);


                if (viewModelDesc != null) {
                    // read viewModel.desc.getValue()
                    viewModelDescString = viewModelDesc.getValue();
                }
            }
            // With no view model, viewModelAdd stays null, and mboundView5 loses its click
            // listener at the end of this pass.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel::add
                viewModelAdd = (((mViewModelAddAndroidViewViewOnClickListener == null) ? (mViewModelAddAndroidViewViewOnClickListener = new AddClickListener()) : mViewModelAddAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // 0x1005000 is set only when selfInv (0x1000) or phoneValid (0x4000, 0x1000000) came out
        // true, and only then can existQuerying decide a visibility. It is therefore fetched and
        // registered here even when the 0x182 block did not run. Example: if only self changed,
        // with phoneValid false and self true, none of these bits are set and all three combined
        // visibilities end up GONE without reading existQuerying.
        if ((dirtyFlags & 0x1005000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.existQuerying
                    viewModelExistQuerying = viewModel.getExistQuerying();
                }
            updateLiveDataRegistration(1, viewModelExistQuerying);


            // Uses the live value when the LiveData exists, and otherwise the value the 0x182
            // block read (null if that block did not run), which unboxes to false.
            androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExistQuerying != null ? viewModelExistQuerying.getValue() : viewModelExistQueryingValue);
            // The inverse is computed only for the branches that will AND it: selfInv true
            // (0x1000) or phoneValid true (0x4000).
            if ((dirtyFlags & 0x5000L) != 0) {
                viewModelExistQueryingInv = !androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue;
            }
        }
        // Example: phoneValid true, self false and existQuerying false give true for both !self &&
        // !existQuerying and phoneValid && !existQuerying.
        if ((dirtyFlags & 0x1caL) != 0) {
                // read !viewModel.self && !viewModel.existQuerying
                viewModelSelfInvViewModelExistQueryingInv = viewModelSelfInv && viewModelExistQueryingInv;
                // read viewModel.phoneValid && !viewModel.existQuerying
                viewModelPhoneValidViewModelExistQueryingInv = androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid && viewModelExistQueryingInv;
            if((dirtyFlags & 0x1caL) != 0) {
                if(viewModelSelfInvViewModelExistQueryingInv) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1caL) != 0) {
                if(viewModelPhoneValidViewModelExistQueryingInv) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // The progress bar depends on phoneValid and existQuerying together; 0x18a holds their
        // bits plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0x18aL) != 0) {
                // read viewModel.phoneValid && viewModel.existQuerying
                viewModelPhoneValidViewModelExistQuerying = androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid && androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingValue;
            if((dirtyFlags & 0x18aL) != 0) {
                if(viewModelPhoneValidViewModelExistQuerying) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // Visible only while the phone is valid and a query is in progress, so null for
                // either value hides it.
                viewModelPhoneValidViewModelExistQueryingViewVisibleViewGone = ((viewModelPhoneValidViewModelExistQuerying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1caL) != 0) {
                // read viewModel.phoneValid && !viewModel.self && !viewModel.existQuerying
                viewModelPhoneValidViewModelSelfInvViewModelExistQueryingInv = viewModelSelfInvViewModelExistQueryingInv && androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneValid;
                // read viewModel.phoneValid && viewModel.self && !viewModel.existQuerying
                viewModelPhoneValidViewModelSelfViewModelExistQueryingInv = viewModelPhoneValidViewModelExistQueryingInv && androidxDatabindingViewDataBindingSafeUnboxViewModelSelfValue;
            if((dirtyFlags & 0x1caL) != 0) {
                if(viewModelPhoneValidViewModelSelfInvViewModelExistQueryingInv) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x1caL) != 0) {
                if(viewModelPhoneValidViewModelSelfViewModelExistQueryingInv) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // Continuing the example, phoneValid && !self && !existQuerying is true, so
                // mboundView5 becomes VISIBLE. If existQuerying later turns true, this becomes
                // GONE and mboundView6 VISIBLE.
                reqLocationLabelViewVisibleViewGone = ((viewModelPhoneValidViewModelSelfInvViewModelExistQueryingInv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // In the same example self is false, so mboundView4 stays GONE; the description
                // and the label are never shown together.
                descViewVisibleViewGone = ((viewModelPhoneValidViewModelSelfViewModelExistQueryingInv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // The image and mboundView3 are hidden only when phoneValid is false or null.
            this.firstImageView.setVisibility(viewModelPhoneValidViewVisibleViewGone);
            this.mboundView3.setVisibility(viewModelPhoneValidViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneValue_);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneValue_);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The value is computed in the 0x182 block.
            this.phone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelExistQueryingViewModelExistQueryingInv);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is installed only on a full rebind (0x100), not on each change; it
            // forwards edits to phoneandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescString);
        }
        if ((dirtyFlags & 0x1caL) != 0) {
            // Both visibilities come from the three-way combinations above, so they share the
            // 0x1ca mask.
            this.mboundView4.setVisibility(descViewVisibleViewGone);
            this.mboundView5.setVisibility(reqLocationLabelViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView5.setOnClickListener(viewModelAdd);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The label text is written separately from its visibility and click listener, so a
            // label-only change (0x1) touches nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelReqLocationLabelString);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            this.mboundView6.setVisibility(viewModelPhoneValidViewModelExistQueryingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Tracks showNeedAuthTip alone, independent of the phone state.
            this.mboundView7.setVisibility(viewModelShowNeedAuthTipViewVisibleViewGone);
        }
    }
    // Listener Stub Implementations
    public static class AddClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced whenever a rebind passes the 0x180
         * test with a view model present.
         */
        private tech.eldetra.location.ui.add.AddCareForViewModel value;
        public AddClickListener setValue(tech.eldetra.location.ui.add.AddCareForViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener rather
            // than install one holding no view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to add; one listener instance is reused across rebinds, so
            // value is whatever setValue stored last.
            this.value.add(view); 
        }
    }
}
