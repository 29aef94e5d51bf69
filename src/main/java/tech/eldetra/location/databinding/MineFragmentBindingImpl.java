/*
 * Binds a MineViewModel to the mine fragment layout: six LiveData values set the visibility of
 * vipLayout and the text of five text views. Changes are recorded as bits in mDirtyFlags by
 * invalidateAll, setViewModel and the per-field change handlers, and requestRebind later leads to
 * executeBindings, which takes and clears those bits under the object's lock. Each value group in
 * executeBindings runs only when its own bit, the view-model bit 0x40 or the full-invalidate bit
 * 0x80 is set. A group that runs re-registers its observer in slot 0 to 5 and reads the current
 * value. Views are then written only for the groups that ran.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

/**
 * Its six observed LiveData slots match the local field count of 6 passed to the superclass and
 * the cases 0 to 5 of onFieldChange.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array; slots 0 to 6 hold the root and the
     * views mapBindings finds through their binding tags, 13 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTop, 7);
        sViewsWithIds.put(R.id.loginView, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.btnLogout, 12);
    }
    /**
     * Root view taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the 13 views with mapBindings and hands the array to the private constructor.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots used with updateLiveDataRegistration; each array
        // index cast here must agree with sViewsWithIds and the layout, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.github.zalrefen.RoundImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Space) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Tags on the bound views are cleared now that mapBindings has located them.
        this.vipLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icpText.setTag(null);
        this.nicknameText.setTag(null);
        this.openText.setTag(null);
        this.usernameText.setTag(null);
        this.vipDescText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // Must come last: it replaces the all-ones start value of mDirtyFlags with the
        // full-invalidate bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every group mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so all six groups rerun.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including those left by invalidateAll or setViewModel before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled, by routing to setViewModel; any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (9 == variableId) {
            setViewModel((tech.eldetra.location.ui.main.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.mine.MineViewModel ViewModel) {
        // Null is accepted: the next pass then unregisters all six LiveData slots, sets vipLayout
        // to GONE, gives openText the second literal and sets the other texts to null.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every group mask, so a new view model rereads all six values.
            mDirtyFlags |= 0x40L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so case N must set the bit of the LiveData registered in slot N; returning true lets the
        // base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVipDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onVipChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onUsernameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onShowVipViewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onIcpAppChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVipDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVipDesc, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and no rebind follows. Bit 0x1 is
        // only in the 0xc1 mask, so this reruns just the vipDesc group and rewrites vipDescText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in the 0xc2 mask, so a change reruns just the vip group and rewrites
     * openText.
     */
    private boolean onVipChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0xc4 group, which rewrites usernameText.
     */
    private boolean onUsernameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0xc8 group, which resets the visibility of vipLayout.
     */
    private boolean onShowVipViewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowVipView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the 0xd0 group, which rewrites icpText.
     */
    private boolean onIcpAppChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIcpApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the 0xe0 group, which rewrites nicknameText.
     */
    private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being written sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowVipViewViewVISIBLEViewGONE = 0;
        boolean safeUnboxViewModelShowVipView = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVipDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVip = null;
        java.lang.String viewModelVipDescGetValue = null;
        java.lang.Boolean viewModelVipGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowVipView = null;
        java.lang.String viewModelUsernameGetValue = null;
        tech.eldetra.location.ui.main.mine.MineViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIcpApp = null;
        java.lang.String viewModelIcpAppGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickname = null;
        java.lang.Boolean viewModelShowVipViewGetValue = null;
        boolean viewModelSelectedResult = false;
        java.lang.String viewModelNicknameGetValue = null;
        java.lang.String stringViewModelSelectedResultJavaLangStringViewModelSelectedResultJavaLangStringViewModelSelectedResult = null;

        // When none of bits 0 to 7 is set, no group and no view write below runs, because every
        // later mask lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after setViewModel only 0x40 is set, and 0x40 & 0xc1 = 0x40, so this group
            // runs; after a vip change only 0x2 is set, and 0x2 & 0xc1 = 0, so it is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vipDesc
                        viewModelVipDesc = viewModel.getVipText();
                    }
                    // Registration happens even when viewModelVipDesc is null, which drops the
                    // observer from a previous LiveData in slot 0; the current value is then read
                    // directly with getValue().
                    updateLiveDataRegistration(0, viewModelVipDesc);


                    if (viewModelVipDesc != null) {
                        // read viewModel.vipDesc.getValue()
                        viewModelVipDescGetValue = viewModelVipDesc.getValue();
                    }
            }
            // The vip value selects which of the two literals openText shows.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.vip
                        viewModelVip = viewModel.getVip();
                    }
                    updateLiveDataRegistration(1, viewModelVip);


                    if (viewModelVip != null) {
                        // read viewModel.vip.getValue()
                        viewModelVipGetValue = viewModelVip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vip.getValue())
                    viewModelSelectedResult = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVipGetValue);
                // The safeUnbox above turns a null Boolean into false, so a missing view model or
                // an unset vip value selects the second literal.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelSelectedResult) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.vip.getValue() ? "续费" : "开通"
                    stringViewModelSelectedResultJavaLangStringViewModelSelectedResultJavaLangStringViewModelSelectedResult = ((viewModelSelectedResult) ? ("续费") : ("开通"));
            }
            // Same register-then-read steps, in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(2, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
            // The showVipView value comes from getPayAvailable() and is registered in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showVipView
                        viewModelShowVipView = viewModel.getPayAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelShowVipView);


                    if (viewModelShowVipView != null) {
                        // read viewModel.showVipView.getValue()
                        viewModelShowVipViewGetValue = viewModelShowVipView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showVipView.getValue())
                    safeUnboxViewModelShowVipView = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowVipViewGetValue);
                // A true value gives View.VISIBLE; a false or null value gives View.GONE, which
                // also removes vipLayout from layout.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(safeUnboxViewModelShowVipView) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showVipView.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowVipViewViewVISIBLEViewGONE = ((safeUnboxViewModelShowVipView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4, read the same way.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icpApp
                        viewModelIcpApp = viewModel.getIcpApp();
                    }
                    updateLiveDataRegistration(4, viewModelIcpApp);


                    if (viewModelIcpApp != null) {
                        // read viewModel.icpApp.getValue()
                        viewModelIcpAppGetValue = viewModelIcpApp.getValue();
                    }
            }
            // Slot 5, read the same way.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(5, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = viewModelNickname.getValue();
                    }
            }
        }
        // Each view write uses the same mask as the group that computed its value, so a view is
        // touched only when that value was just recomputed, never with a local's untouched initial
        // value.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.vipLayout.setVisibility(viewModelShowVipViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icpText, viewModelIcpAppGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGetValue);
        }
        // openText follows the vip Boolean through the two literals, not a text LiveData.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openText, stringViewModelSelectedResultJavaLangStringViewModelSelectedResultJavaLangStringViewModelSelectedResult);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDescText, viewModelVipDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipDesc
        flag 1 (0x2L): viewModel.vip
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.showVipView
        flag 4 (0x10L): viewModel.icpApp
        flag 5 (0x20L): viewModel.nickname
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showVipView.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showVipView.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.vip.getValue() ? "续费" : "开通"
        flag 11 (0x800L): viewModel.vip.getValue() ? "续费" : "开通"
    flag mapping end*/
}
