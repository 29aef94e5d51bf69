/*
 * Binds a user-info screen to a UserInfoViewModel. It shows the view model's name, phone and
 * delete strings in three text views, and wires three click listeners to its edit, refresh and
 * logout methods. Setting the view model, or a change in any of those three LiveData fields, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose bits are set. The LiveData fields are observed through
 * registration slots 0 to 2, which onFieldChange maps back to bits 0x1, 0x2 and 0x4.
 */
package tech.priravan.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class UserInfoActivityBindingImpl extends UserInfoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag. Each value is the index the view takes in the bindings
     * array, so titleBar lands at 6 and tvDelAccount at 9, after the tagged views at 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.tvNicknameTitle, 7);
        sViewsWithIds.put(R.id.tvPhoneTitle, 8);
        sViewsWithIds.put(R.id.tvDelAccount, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private UserInfoActivityBindingImpl.EditClickListener mViewModelEditKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener;
    /**
     * Each listener is created once on first bind and afterwards only retargeted by setValue, so
     * rebinding with a new view model keeps the same listener objects.
     */
    private UserInfoActivityBindingImpl.LogoutClickListener mViewModelLogoutKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener;
    private UserInfoActivityBindingImpl.RefreshClickListener mViewModelRefreshKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree and fills a 10-slot array: indexes 0 to 5 come from
     * view tags and 6 to 9 from sViewsWithIds.
     */
    public UserInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the LiveData registration slots
        // 0, 1 and 2 used in executeBindings; bindings[3] is the tagged view later used as
        // tvModPwd.
        super(bindingComponent, root, 3
            , (tech.priravan.location.widget.TitleBar) bindings[6]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[7]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; every tagged view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvModPwd.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit 0x10, so the first executeBindings pass fills every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x10, which every mask in executeBindings includes, so the next
        // pass redoes every read and view update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false and the value is ignored.
        if (3 == variableId) {
            setViewModel((tech.priravan.location.ui.center.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.priravan.location.ui.center.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model, or null, rereads
            // all three LiveData fields and rebuilds the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id 3 that setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is name, 1 is phone and
        // 2 is delete. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDelete((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; the two methods below follow the same rule
        // with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelete(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDelete, int fieldId) {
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
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        tech.priravan.location.ui.center.UserInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelNameGet = null;
        UserInfoActivityBindingImpl.EditClickListener viewModelEdit = null;
        java.lang.String viewModelPhoneGet = null;
        UserInfoActivityBindingImpl.RefreshClickListener viewModelRefresh = null;
        UserInfoActivityBindingImpl.LogoutClickListener viewModelLogout = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDelete = null;
        java.lang.String viewModelDeleteGet = null;

        // 0x1f covers all five bits; when none is set nothing is read, and every update block
        // below is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is name, view model or catch-all. For example, after setViewModel the flags are
            // 0x8, and 0x8 & 0x19 is nonzero, so name is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Runs even when viewModelName is null, which drops the observer on any
                    // earlier LiveData; given a LiveData, later changes reach onFieldChange as
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelName);

                // A missing LiveData or unset value leaves the text null.
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGet = viewModelName.getValue();
                }
            }
            // 0x1a is phone, view model or catch-all; slot 1 tracks the phone LiveData.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet = viewModelPhone.getValue();
                }
            }
            // 0x1c is delete, view model or catch-all; slot 2 tracks the delete LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.delete
                        viewModelDelete = viewModel.getDelete();
                    }
                    updateLiveDataRegistration(2, viewModelDelete);

                if (viewModelDelete != null) {
                    // read viewModel.delete.getValue()
                    viewModelDeleteGet = viewModelDelete.getValue();
                }
            }
            // Listeners depend only on the view model bit 0x8 or the catch-all 0x10, so a name or
            // phone change leaves them alone.
            if ((dirtyFlags & 0x18L) != 0) {



                    // The cached listener is created on first use and pointed at the current view
                    // model.
                    if (viewModel != null) {
                        // read viewModel::edit
                        viewModelEdit = (((mViewModelEditKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener == null) ? (mViewModelEditKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener = new UserInfoActivityBindingImpl.EditClickListener()) : mViewModelEditKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::refresh
                        viewModelRefresh = (((mViewModelRefreshKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener == null) ? (mViewModelRefreshKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener = new UserInfoActivityBindingImpl.RefreshClickListener()) : mViewModelRefreshKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::logout
                        viewModelLogout = (((mViewModelLogoutKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener == null) ? (mViewModelLogoutKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener = new UserInfoActivityBindingImpl.LogoutClickListener()) : mViewModelLogoutKotlinJavaLangObjectBooleanAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // The delete string goes to mboundView1, the name to mboundView4 and the phone to
        // mboundView2, each only when its own mask matched above.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeleteGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model every listener variable stays null, so these calls clear
            // click handling on the three views.
            this.mboundView4.setOnClickListener(viewModelRefresh);
            this.mboundView5.setOnClickListener(viewModelLogout);
            this.tvModPwd.setOnClickListener(viewModelEdit);
        }
    }
    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.center.UserInfoViewModel value;
        /**
         * Retargets the shared listener and returns it, or returns null for a null model so the
         * view gets no click listener; the two classes below work the same way.
         */
        public EditClickListener setValue(tech.priravan.location.ui.center.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.edit(view);
        }
    }
    public static class LogoutClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.center.UserInfoViewModel value;
        public LogoutClickListener setValue(tech.priravan.location.ui.center.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.logout(view);
        }
    }
    public static class RefreshClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.center.UserInfoViewModel value;
        public RefreshClickListener setValue(tech.priravan.location.ui.center.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.refresh(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.delete
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
