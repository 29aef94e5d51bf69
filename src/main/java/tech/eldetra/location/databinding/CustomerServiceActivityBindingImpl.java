/*
 * Binds the customer service screen to CustomerServiceViewModel in one direction. The qq and email
 * LiveData strings fill two text views, and each also decides whether a neighbouring action view
 * is visible. The showProblem boolean shows or hides a layout and the problem title together. Four
 * reusable listener classes forward clicks on qqLayout, emailLayout and the two action views to
 * copyQQ, copyEmail, startChat and sendEmail. setViewModel, invalidateAll and LiveData callbacks
 * set bits in mDirtyFlags under the lock, and executeBindings consumes them to refresh only the
 * affected views.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class CustomerServiceActivityBindingImpl extends CustomerServiceActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag and placed in slots 9 to 15 of
        // the 16-slot bindings array; slots 0 to 8 hold the root and the tagged views.
        sViewsWithIds.put(R.id.titleBar, 9);
        sViewsWithIds.put(R.id.ivQQ, 10);
        sViewsWithIds.put(R.id.ivEmail, 11);
        sViewsWithIds.put(R.id.tvAboutAuth, 12);
        sViewsWithIds.put(R.id.tvCareFor, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.tvWhyNeedAutoLaunch, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 2, 3, 5, 6 and 8 hold, in order, the qq text, the startChat action view, the email
     * text, the sendEmail action view and the layout shown with the problem title.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    private tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.StartChatClickListener mViewModelStartChatAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created on first use in executeBindings and then pointed at each
     * new view model.
     */
    private tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyEmailClickListener mViewModelCopyEmailAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyQqClickListener mViewModelCopyQQAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.SendEmailClickListener mViewModelSendEmailAndroidViewViewOnClickListener;
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public CustomerServiceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CustomerServiceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are the qq, email and showProblem LiveData. Slots 4 and 1
        // are emailLayout and qqLayout, and slot 7 is the problem title text.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (tech.eldetra.location.widget.TitleBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the binding tags on the tagged views; the views found by id in slots 9 to 15 are
        // left alone.
        this.emailLayout.setTag(null);
        this.qqLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.problemTitleText.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore sets texts, visibilities and click listeners.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags are 0x1 qq, 0x2 email, 0x4 showProblem, 0x8 view model replaced and 0x10
     * full invalidation. Every mask tested in executeBindings includes 0x10, so assigning it alone
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 3 is recognised and routed to setViewModel; any other id returns false. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.customer.CustomerServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before bit 0x8 is set so that the scheduled rebind reads it. A null
     * view model clears the texts and hides all three visibility-driven groups.
     */
    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.customer.CustomerServiceViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches LiveData callbacks by registration id: 0 is qq, 1 is email and 2 is showProblem.
     * Any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQq((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProblem((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value LiveData change. It sets bit 0x1 and returns true; the email
     * and showProblem handlers below do the same with 0x2 and 0x4.
     */
    private boolean onChangeViewModelQq(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQq, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProblem(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProblem, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQqGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQq = null;
        int viewModelQqLength = 0;
        java.lang.Boolean viewModelShowProblemGetValue = null;
        boolean viewModelQqLengthGT0 = false;
        tech.eldetra.location.ui.customer.CustomerServiceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProblemGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProblem = null;
        int viewModelEmailLength = 0;
        boolean viewModelEmailLengthGT0 = false;
        boolean viewModelQqGetValueJavaLangObjectNull = false;
        boolean viewModelEmailGetValueJavaLangObjectNull = false;
        int viewModelQqVisibility = 0;
        int viewModelEmailVisibility = 0;
        int viewModelShowProblemVisibility = 0;
        tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.StartChatClickListener viewModelStartChatAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyEmailClickListener viewModelCopyEmailAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyQqClickListener viewModelCopyQQAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.SendEmailClickListener viewModelSendEmailAndroidViewViewOnClickListener = null;

        // Bits above 0x10 never reach mDirtyFlags; they are set only on the local copy to record
        // intermediate results. 0x40 marks a non-null email and 0x100 a non-null qq, and these two
        // gate the length reads further down.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // The four listeners are refreshed only on a view-model change or a full
                    // invalidation. Each cached instance is created once and pointed at the
                    // current view model, and all four locals stay null when there is no view
                    // model.
                    if ((dirtyFlags & 0x18L) != 0) {

                            if (viewModel != null) {
                                // read viewModel::startChat
                                viewModelStartChatAndroidViewViewOnClickListener = (((mViewModelStartChatAndroidViewViewOnClickListener == null) ? (mViewModelStartChatAndroidViewViewOnClickListener = new tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.StartChatClickListener()) : mViewModelStartChatAndroidViewViewOnClickListener).setValue(viewModel));
                                // read viewModel::copyEmail
                                viewModelCopyEmailAndroidViewViewOnClickListener = (((mViewModelCopyEmailAndroidViewViewOnClickListener == null) ? (mViewModelCopyEmailAndroidViewViewOnClickListener = new tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyEmailClickListener()) : mViewModelCopyEmailAndroidViewViewOnClickListener).setValue(viewModel));
                                // read viewModel::copyQQ
                                viewModelCopyQQAndroidViewViewOnClickListener = (((mViewModelCopyQQAndroidViewViewOnClickListener == null) ? (mViewModelCopyQQAndroidViewViewOnClickListener = new tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.CopyQqClickListener()) : mViewModelCopyQQAndroidViewViewOnClickListener).setValue(viewModel));
                                // read viewModel::sendEmail
                                viewModelSendEmailAndroidViewViewOnClickListener = (((mViewModelSendEmailAndroidViewViewOnClickListener == null) ? (mViewModelSendEmailAndroidViewViewOnClickListener = new tech.eldetra.location.databinding.CustomerServiceActivityBindingImpl.SendEmailClickListener()) : mViewModelSendEmailAndroidViewViewOnClickListener).setValue(viewModel));
                            }
                    }
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.qq
                                viewModelQq = viewModel.getQq();
                            }
                        // This is called even when viewModelQq is null, so an observer left on a
                        // previous view model's LiveData is replaced or dropped.
                        updateLiveDataRegistration(0, viewModelQq);


                        if (viewModelQq != null) {
                            // read viewModel.qq.getValue()
                            viewModelQqGetValue = viewModelQq.getValue();
                        }


                        // read viewModel.qq.getValue() != null
                        viewModelQqGetValueJavaLangObjectNull = (viewModelQqGetValue) != (null);
                        // Records whether qq is non-null, with 0x100 if so and 0x80 if not, so
                        // that its length is read only when a string exists; email uses 0x40 and
                        // 0x20 below.
                        if ((dirtyFlags & 0x19L) != 0) {
                            if(viewModelQqGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.email
                                viewModelEmail = viewModel.getEmail();
                            }
                        updateLiveDataRegistration(1, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read viewModel.email.getValue()
                            viewModelEmailGetValue = viewModelEmail.getValue();
                        }


                        // read viewModel.email.getValue() != null
                        viewModelEmailGetValueJavaLangObjectNull = (viewModelEmailGetValue) != (null);
                        if ((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelEmailGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.showProblem
                                viewModelShowProblem = viewModel.getShowProblem();
                            }
                        updateLiveDataRegistration(2, viewModelShowProblem);


                        // getValue may return null. safeUnbox below turns that into false, so an
                        // unset showProblem hides both problem views; true gives VISIBLE and false
                        // gives GONE.
                        if (viewModelShowProblem != null) {
                            // read viewModel.showProblem.getValue()
                            viewModelShowProblemGetValue = viewModelShowProblem.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProblem.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProblemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProblemGetValue);
                        if ((dirtyFlags & 0x1cL) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProblemGetValue) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProblem.getValue()) ? View.VISIBLE : View.GONE
                        viewModelShowProblemVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProblemGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
        }
        // Reads the email length only when bit 0x40 says the string is non-null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModelEmailGetValue != null) {
                    // read viewModel.email.getValue().length()
                    viewModelEmailLength = viewModelEmailGetValue.length();
                }


                // read viewModel.email.getValue().length() > 0
                viewModelEmailLengthGT0 = (viewModelEmailLength) > (0);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelQqGetValue != null) {
                    // read viewModel.qq.getValue().length()
                    viewModelQqLength = viewModelQqGetValue.length();
                }


                // read viewModel.qq.getValue().length() > 0
                viewModelQqLengthGT0 = (viewModelQqLength) > (0);
        }
        // Worked cases for the sendEmail view's visibility: a null email gives false and GONE, an
        // empty string is non-null but has length 0 and is also GONE, and "abc" has length 3 and
        // gives VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.email.getValue() != null ? viewModel.email.getValue().length() > 0 : false
                viewModelEmailLengthGT0 = ((viewModelEmailGetValueJavaLangObjectNull) ? (viewModelEmailLengthGT0) : (false));
            if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModelEmailLengthGT0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (viewModel.email.getValue() != null ? viewModel.email.getValue().length() > 0 : false) ? View.VISIBLE : View.GONE
                viewModelEmailVisibility = ((viewModelEmailLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to qq: only a non-null, non-empty string makes the startChat view
        // visible.
        if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.qq.getValue() != null ? viewModel.qq.getValue().length() > 0 : false
                viewModelQqLengthGT0 = ((viewModelQqGetValueJavaLangObjectNull) ? (viewModelQqLengthGT0) : (false));
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelQqLengthGT0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (viewModel.qq.getValue() != null ? viewModel.qq.getValue().length() > 0 : false) ? View.VISIBLE : View.GONE
                viewModelQqVisibility = ((viewModelQqLengthGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null view model these are null listeners, so qqLayout, emailLayout and the action
        // views stop forwarding clicks.
        if ((dirtyFlags & 0x18L) != 0) {

            this.emailLayout.setOnClickListener(viewModelCopyEmailAndroidViewViewOnClickListener);
            this.qqLayout.setOnClickListener(viewModelCopyQQAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelStartChatAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelSendEmailAndroidViewViewOnClickListener);
        }
        // The qq text and the startChat view's visibility are refreshed together, both under mask
        // 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQqGetValue);
            this.mboundView3.setVisibility(viewModelQqVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEmailGetValue);
            this.mboundView6.setVisibility(viewModelEmailVisibility);
        }
        // The problem layout and its title share one visibility value, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView8.setVisibility(viewModelShowProblemVisibility);
            this.problemTitleText.setVisibility(viewModelShowProblemVisibility);
        }
    }
    // Listener Stub Implementations
    public static class StartChatClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.customer.CustomerServiceViewModel value;
        /**
         * Returns null for a null view model so that no listener is installed. Otherwise it
         * returns this same instance, which is reused across rebinds.
         */
        public StartChatClickListener setValue(tech.eldetra.location.ui.customer.CustomerServiceViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startChat( arg0); 
        }
    }
    /**
     * Forwards clicks on emailLayout to copyEmail, and its setValue follows the same null rule as
     * StartChatClickListener.
     */
    public static class CopyEmailClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.customer.CustomerServiceViewModel value;
        public CopyEmailClickListener setValue(tech.eldetra.location.ui.customer.CustomerServiceViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyEmail( arg0); 
        }
    }
    /**
     * Forwards clicks on qqLayout to copyQQ, and its setValue follows the same null rule as
     * StartChatClickListener.
     */
    public static class CopyQqClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.customer.CustomerServiceViewModel value;
        public CopyQqClickListener setValue(tech.eldetra.location.ui.customer.CustomerServiceViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copyQQ( arg0); 
        }
    }
    /**
     * Forwards clicks on the action view in slot 6 to sendEmail. That view is visible only while
     * email is a non-empty string.
     */
    public static class SendEmailClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.customer.CustomerServiceViewModel value;
        public SendEmailClickListener setValue(tech.eldetra.location.ui.customer.CustomerServiceViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendEmail( arg0); 
        }
    }
}
