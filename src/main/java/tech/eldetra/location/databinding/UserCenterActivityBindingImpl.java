/*
 * Binds a UserCenterViewModel to the user center screen. The nickname and username LiveData fill
 * two text views, and two Boolean LiveData switch the refund and update-info texts between VISIBLE
 * and GONE. In mDirtyFlags, 0x1 is refundEnabled, 0x2 thirdPartyLogin, 0x4 username, 0x8 nickname,
 * 0x10 the model and 0x20 a full invalidate. Setters and change callbacks only set bits;
 * executeBindings clears them, re-reads the matching sources, re-registers their observers and
 * updates their views.
 */
package tech.eldetra.location.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class UserCenterActivityBindingImpl extends UserCenterActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are mapped by id, to slots 5 to 8. Slots 1 to 4
        // are the bound views found by tag and slot 0 is the root, so mapBindings below gets 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.itemNickname, 6);
        sViewsWithIds.put(R.id.itemUsername, 7);
        sViewsWithIds.put(R.id.tvCancelAccount, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public UserCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in executeBindings and
        // onFieldChange. The title bar slot holds an included layout, so it is wrapped in its own
        // TittleBarBinding, or becomes null if the slot is empty.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (bindings[5] != null) ? tech.eldetra.location.databinding.TittleBarBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // refundText and updateInfoText carry binding expressions too, so their tags are cleared
        // like those of the other bound views.
        refundText.setTag(null);
        updateInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so a full invalidate
                // redraws all four views.
                mDirtyFlags = 0x20L;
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
        // 9 is the id of the "viewModel" variable
        if (9 == variableId) {
            setViewModel((tech.eldetra.location.ui.main.mine.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.mine.UserCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 also lies in all four masks, so a new model makes every LiveData be read and
            // registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // refundEnabled, 1 thirdPartyLogin, 2 username, 3 nickname. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCanRefund((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowRefreshInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanRefund(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanRefund, int fieldId) {
        // Only fieldId 0 counts as a change; the bit 0x1 set here selects the 0x31 branch of
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowRefreshInfo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRefreshInfo, int fieldId) {
        // Bit 0x2 selects the 0x32 branch, the one that reads thirdPartyLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 leads to the 0x34 branch and the second text view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 leads to the 0x38 branch and the first text view.
                    mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // viewModel.refundEnabled
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefundEnabled = null;
        // viewModel.refundEnabled, unboxed
        boolean viewModelRefundEnabledGetValue = false;
        // viewModel.thirdPartyLogin
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelThirdPartyLogin = null;
        // viewModel.thirdPartyLogin, unboxed
        boolean viewModelThirdPartyLoginGetValue = false;
        // viewModel.username
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        // viewModel
        tech.eldetra.location.ui.main.mine.UserCenterViewModel viewModel = this.viewModel;
        // viewModel.refundEnabled.getValue()
        java.lang.Boolean viewModelRefundEnabledGetValue1 = null;
        // viewModel.thirdPartyLogin.getValue()
        java.lang.Boolean viewModelThirdPartyLoginGetValue1 = null;
        int viewModelRefundEnabledViewGONEViewVISIBLE = 0;
        int viewModelThirdPartyLoginViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUsernameGetValue = null;
        // viewModel.nickname
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGetValue = null;

        // 0x3f is the union of all six source bits; with none set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // After setViewModel the flags are 0x10, which matches 0x31, 0x32, 0x34 and 0x38, so
            // all four sources are read. If only username posts a value, the flags are 0x4, and
            // only the 0x34 branch and mboundView2 run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundEnabled
                        viewModelRefundEnabled = viewModel.getRefundEnabled();
                    }
                    // Registration also runs with a null LiveData, so a null model drops the
                    // observer left over from the previous model.
                    updateLiveDataRegistration(0, viewModelRefundEnabled);


                    if (viewModelRefundEnabled != null) {
                        // read viewModel.refundEnabled.getValue()
                        viewModelRefundEnabledGetValue1 = viewModelRefundEnabled.getValue();
                    }


                    // read ViewModel.refundEnabled.getValue()
                    viewModelRefundEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefundEnabledGetValue1);
                // safeUnbox turns a null value into false, so a missing value hides the refund
                // text. Bits 0x200 and 0x100 record the branch taken and lie outside the masks
                // tested later.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelRefundEnabledGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // true maps to View.VISIBLE and false to View.GONE, which also removes the
                    // view from the layout.
                    viewModelRefundEnabledViewGONEViewVISIBLE = ((viewModelRefundEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdPartyLogin
                        viewModelThirdPartyLogin = viewModel.getThirdPartyLogin();
                    }
                    // Same pattern as above, under slot 1, driving the visibility of
                    // updateInfoText.
                    updateLiveDataRegistration(1, viewModelThirdPartyLogin);


                    if (viewModelThirdPartyLogin != null) {
                        // read viewModel.thirdPartyLogin.getValue()
                        viewModelThirdPartyLoginGetValue1 = viewModelThirdPartyLogin.getValue();
                    }


                    // read ViewModel.thirdPartyLogin.getValue()
                    viewModelThirdPartyLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdPartyLoginGetValue1);
                // 0x80 marks true and 0x40 marks false; like 0x100 and 0x200, they lie outside
                // every mask tested below.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelThirdPartyLoginGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    viewModelThirdPartyLoginViewGONEViewVISIBLE = ((viewModelThirdPartyLoginGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    // Slot 2 keeps username observed; a null LiveData or a null value leaves the
                    // string null.
                    updateLiveDataRegistration(2, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    // Slot 3 does the same for nickname.
                    updateLiveDataRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
            }
        }
        // Each view is written only when its own mask matches, so an update to one source does not
        // redraw the others; a null string clears the text.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUsernameGetValue);
        }
        // Visibility comes from the values computed above; with a null model both texts end up
        // GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            this.refundText.setVisibility(viewModelRefundEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.updateInfoText.setVisibility(viewModelThirdPartyLoginViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
