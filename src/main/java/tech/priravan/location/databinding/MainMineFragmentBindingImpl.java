/*
 * Binds a scrolling screen's views to a MineViewModel. Four LiveData values (a label, a visible
 * flag, an enabled flag and a text) drive text and visibility, and seven view-model methods become
 * click handlers. Each source owns a bit in mDirtyFlags: a LiveData change or setViewModel sets
 * its bit. executeBindings later snapshots and clears the bits under the object's lock and
 * refreshes only the views whose mask overlaps them. The constructor ends with invalidateAll so
 * the first pass touches every view. Each LiveData's registration slot must match the
 * onFieldChange case that sets its bit.
 */
package tech.priravan.location.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Keeps the concrete views that the superclass does not expose and does all of the binding work.
 * The public view fields such as avatarContainer and versionText are set by the superclass
 * constructor.
 */
public class MainMineFragmentBindingImpl extends MainMineFragmentBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that are located by view id rather than by a layout tag to slots 14 and
     * 15, the last two of the 16 entries in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.eldetra.location.R.id.ivAvatar, 14);
        sViewsWithIds.put(tech.eldetra.location.R.id.tvInviteFriend, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View mboundView1;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @androidx.annotation.NonNull
    private final android.view.View mboundView8;
    // listeners
    private RateUsClickListener mViewModelRateUsAndroidViewViewOnClickListener;
    /**
     * This field and the other listener fields are created lazily in executeBindings the first
     * time a non-null view model is bound, then reused with only their stored model swapped.
     */
    private ShowDialogClickListener mViewModelShowDialogAndroidViewViewOnClickListener;
    private GoSettingClickListener mViewModelGoSettingAndroidViewViewOnClickListener;
    private ShareAppClickListener mViewModelShareAppAndroidViewViewOnClickListener;
    private ShowTimeTextClickListener mViewModelShowTimeTextAndroidViewViewOnClickListener;
    private GoAboutAppClickListener mViewModelGoAboutAppAndroidViewViewOnClickListener;
    private SendFeedbackClickListener mViewModelSendFeedbackAndroidViewViewOnClickListener;

    /**
     * Finds all 16 views of the inflated root in one pass with mapBindings, then hands the array
     * to the private constructor, which casts each slot to its view type.
     */
    public MainMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding observes, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; the other arguments fill the public view
        // fields of the superclass.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[13]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[10]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[12]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[15]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[11]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag on each captured view, which mapBindings used to locate it.
        this.avatarContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.rateButton.setTag(null);
        this.settingsButton.setTag(null);
        this.logoutButton.setTag(null);
        this.aboutButton.setTag(null);
        this.feedbackButton.setTag(null);
        this.versionText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Resets the flags to the single full-refresh bit and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x30, 0x31, 0x32, 0x34,
                // 0x38), so this one bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // pass share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or invalidateAll,
            // means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts, and it is routed to the view model; any
        // other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setViewModel((tech.priravan.location.ui.main.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.priravan.location.ui.main.MineViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by this call reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model re-reads all four LiveData values and
            // rebuilds the listeners. Example: with flags 0x10, 0x10 & 0x31 is non-zero, so the
            // label block runs, and likewise every other block.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property 3, the same id setVariable routes to
        // the view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 label, 1 visible, 2
        // enabled, 3 text. Returning true marks the binding dirty and requests a rebind; an
        // unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Only fieldId 0, the LiveData value itself, counts as a change; bit 0x1 then selects just
        // the label block (mask 0x31) on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Sets 0x2, which selects only the visibility updates of mboundView4 to mboundView7 (mask
        // 0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Sets 0x4, which selects only the avatar container and settings button visibility (mask
        // 0x34).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Sets 0x8, which selects only the version text (mask 0x38).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGetValue = null;
        java.lang.String viewModelLabelGetValue = null;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        int viewModelEnabledViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelVisibleValue = null;
        // Reads the model once into a local so every block of this pass works on the same
        // instance.
        tech.priravan.location.ui.main.MineViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelRateUsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowDialogAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelEnabledValue = null;
        android.view.View.OnClickListener viewModelGoSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShareAppAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowTimeTextAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelGoAboutAppAndroidViewViewOnClickListener = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        android.view.View.OnClickListener viewModelSendFeedbackAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLabel = null;
        boolean viewModelVisibleBooleanTrue = false;
        boolean viewModelEnabledBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;

        // Mask 0x34 is enabled (0x4), a new model (0x10) or a full refresh (0x20). Example: only
        // enabled changed, flags 0x4; 0x4 & 0x34 is non-zero so this block runs, while 0x4 masked
        // with 0x31, 0x38, 0x32 and 0x30 gives zero, so no other LiveData is re-read.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
            // Points slot 2 at the current LiveData so a new model's value is observed from now
            // on; with no model the value passed is null and the slot observes nothing.
            updateLiveDataRegistration(2, viewModelEnabled);


                // A null model, null LiveData or null value all become false through safeUnbox
                // below, so the enabled views fall back to their hidden states.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledValue = viewModelEnabled.getValue();
                }


                // read safeUnbox(viewModel.enabled.getValue())
                viewModelEnabledBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelEnabledBooleanTrue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelEnabledViewVISIBLEViewINVISIBLE = ((viewModelEnabledBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x31 is label (0x1), a new model or a full refresh.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            updateLiveDataRegistration(0, viewModelLabel);


                // With no label value, null is later passed to setText for mboundView6.
                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
        }
        // Mask 0x38 is text (0x8), a new model or a full refresh.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
            updateLiveDataRegistration(3, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
        }
        // Mask 0x32 is visible (0x2), a new model or a full refresh; a missing value is read as
        // false.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
            updateLiveDataRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.getValue()
                    viewModelVisibleValue = viewModelVisible.getValue();
                }


                // read safeUnbox(viewModel.visible.getValue())
                viewModelVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelVisibleBooleanTrue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read safeUnbox(viewModel.visible.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.visible.getValue()) ? View.GONE : View.VISIBLE
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x30 is only a new model or a full refresh, since LiveData changes never alter the
        // listeners.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null model every listener local stays null, so the setOnClickListener
                // calls below remove the click handlers; otherwise each cached listener gets the
                // model and returns itself.
                if (viewModel != null) {
                    // read viewModel::rateUs
                    viewModelRateUsAndroidViewViewOnClickListener = (((mViewModelRateUsAndroidViewViewOnClickListener == null) ? (mViewModelRateUsAndroidViewViewOnClickListener = new RateUsClickListener()) : mViewModelRateUsAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::showDialog
                    viewModelShowDialogAndroidViewViewOnClickListener = (((mViewModelShowDialogAndroidViewViewOnClickListener == null) ? (mViewModelShowDialogAndroidViewViewOnClickListener = new ShowDialogClickListener()) : mViewModelShowDialogAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::goSetting
                    viewModelGoSettingAndroidViewViewOnClickListener = (((mViewModelGoSettingAndroidViewViewOnClickListener == null) ? (mViewModelGoSettingAndroidViewViewOnClickListener = new GoSettingClickListener()) : mViewModelGoSettingAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::shareApp
                    viewModelShareAppAndroidViewViewOnClickListener = (((mViewModelShareAppAndroidViewViewOnClickListener == null) ? (mViewModelShareAppAndroidViewViewOnClickListener = new ShareAppClickListener()) : mViewModelShareAppAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::showTimeText
                    viewModelShowTimeTextAndroidViewViewOnClickListener = (((mViewModelShowTimeTextAndroidViewViewOnClickListener == null) ? (mViewModelShowTimeTextAndroidViewViewOnClickListener = new ShowTimeTextClickListener()) : mViewModelShowTimeTextAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::goAboutApp
                    viewModelGoAboutAppAndroidViewViewOnClickListener = (((mViewModelGoAboutAppAndroidViewViewOnClickListener == null) ? (mViewModelGoAboutAppAndroidViewViewOnClickListener = new GoAboutAppClickListener()) : mViewModelGoAboutAppAndroidViewViewOnClickListener).setViewModel(viewModel));
                    // read viewModel::sendFeedback
                    viewModelSendFeedbackAndroidViewViewOnClickListener = (((mViewModelSendFeedbackAndroidViewViewOnClickListener == null) ? (mViewModelSendFeedbackAndroidViewViewOnClickListener = new SendFeedbackClickListener()) : mViewModelSendFeedbackAndroidViewViewOnClickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView4 always takes the opposite state of the other three: visible true gives
            // it GONE and mboundView5 to mboundView7 VISIBLE, and false gives the reverse.
            this.mboundView4.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When enabled is false the avatar container becomes INVISIBLE and keeps its space,
            // while the settings button becomes GONE and gives its space up.
            this.avatarContainer.setVisibility(viewModelEnabledViewVISIBLEViewINVISIBLE);
            this.settingsButton.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        // Uses the same mask as the listener block, so listeners are reattached only when they may
        // have changed.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView1.setOnClickListener(viewModelShowTimeTextAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelShowDialogAndroidViewViewOnClickListener);
            this.rateButton.setOnClickListener(viewModelGoSettingAndroidViewViewOnClickListener);
            this.settingsButton.setOnClickListener(viewModelGoAboutAppAndroidViewViewOnClickListener);
            this.logoutButton.setOnClickListener(viewModelSendFeedbackAndroidViewViewOnClickListener);
            this.aboutButton.setOnClickListener(viewModelRateUsAndroidViewViewOnClickListener);
            this.feedbackButton.setOnClickListener(viewModelShareAppAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The version text follows text directly, including null when no value is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView6 gets its text from label here, in addition to its visibility from the
            // visible block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLabelGetValue);
        }
    }

    // Each listener forwards clicks to the bound view model; setViewModel returns null for a null model.
    public static class SendFeedbackClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public SendFeedbackClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Requires a non-null model; executeBindings attaches this listener only after
            // setViewModel received one.
            this.viewModel.sendFeedback(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling goAboutApp on the stored model.
     */
    public static class GoAboutAppClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public GoAboutAppClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.goAboutApp(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling showTimeText on the stored model.
     */
    public static class ShowTimeTextClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public ShowTimeTextClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.showTimeText(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling shareApp on the stored model.
     */
    public static class ShareAppClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public ShareAppClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.shareApp(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling goSetting on the stored model.
     */
    public static class GoSettingClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public GoSettingClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.goSetting(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling showDialog on the stored model.
     */
    public static class ShowDialogClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public ShowDialogClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.showDialog(view);
        }
    }

    /**
     * Same shape as SendFeedbackClickListener, calling rateUs on the stored model.
     */
    public static class RateUsClickListener implements android.view.View.OnClickListener {
        private tech.priravan.location.ui.main.MineViewModel viewModel;

        public RateUsClickListener setViewModel(tech.priravan.location.ui.main.MineViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.rateUs(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !safeUnbox(viewModel.visible.getValue())
        flag 7 (0x80L): safeUnbox(viewModel.visible.getValue())
        flag 8 (0x100L): !safeUnbox(viewModel.enabled.getValue())
        flag 9 (0x200L): safeUnbox(viewModel.enabled.getValue())
        flag 10 (0x400L): !safeUnbox(viewModel.enabled.getValue())
        flag 11 (0x800L): safeUnbox(viewModel.enabled.getValue())
        flag 12 (0x1000L): !safeUnbox(viewModel.visible.getValue())
        flag 13 (0x2000L): safeUnbox(viewModel.visible.getValue())
    flag mapping end*/
}
