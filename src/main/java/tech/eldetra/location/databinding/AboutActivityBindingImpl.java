/*
 * Keeps the about screen in step with its view model through dirty bits. setViewModel and changes
 * to the version LiveData set bits and request a rebind. executeBindings then takes and clears
 * those bits, re-reads only the values they mark and applies them to the views. The three click
 * listeners are created once and reused, each repointed at the current view model. The LiveData
 * observation is re-registered on each full or model rebind, so it always follows the model that
 * is currently set.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

/**
 * Binds the about layout to an AboutViewModel: the version text follows viewModel.version, and the
 * check-update, privacy-policy and user-agreement texts forward clicks to the view model.
 */
public class AboutActivityBindingImpl extends AboutActivityBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has no expression; it takes slot 5, after the tagged views 0 to 4.
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 shows the version text. Views 2, 3 and 4 receive the check-update,
     * privacy-policy and user-agreement listeners.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    private tech.eldetra.location.databinding.AboutActivityBindingImpl.CheckUpdateClickListener mViewModelCheckUpdateAndroidViewViewOnClickListener;
    /**
     * These cached listeners are created on the first bind that has a non-null view model. Later
     * binds only call setValue on them.
     */
    private tech.eldetra.location.databinding.AboutActivityBindingImpl.GoPrivatePolicyClickListener mViewModelGoPrivatePolicyAndroidViewViewOnClickListener;
    private tech.eldetra.location.databinding.AboutActivityBindingImpl.GoUserAgreementClickListener mViewModelGoUserAgreementAndroidViewViewOnClickListener;
    // Dirty Flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks root and fills a six-slot array: tagged views in slots 0 to 4, and the
     * title bar in slot 5.
     */
    public AboutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each view's binding tag is cleared once the view is cached in its field. invalidateAll then
     * schedules the first full bind.
     */
    private AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: id 0 is viewModel.version.
        super(bindingComponent, root, 1
            , (tech.eldetra.location.widget.TitleBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty bits are: 0x1 version, 0x2 viewModel and 0x4 "everything".
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x7 and 0x6, so a full
                // invalidation re-applies the text and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is the viewModel variable; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Unchecked cast: an object that is not an AboutViewModel throws ClassCastException
            // here.
            setViewModel((tech.eldetra.location.ui.about.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 sits inside both masks, so a new model refreshes the version text, the LiveData
            // registration and all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only tracked local field is 0, the version LiveData. Any other id means nothing
        // changed here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersion, int fieldId) {
        // The LiveData observer reports every change with field id 0. Returning true lets the base
        // class schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during the bind
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.eldetra.location.databinding.AboutActivityBindingImpl.CheckUpdateClickListener viewModelCheckUpdateAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.AboutActivityBindingImpl.GoPrivatePolicyClickListener viewModelGoPrivatePolicyAndroidViewViewOnClickListener = null;
        tech.eldetra.location.databinding.AboutActivityBindingImpl.GoUserAgreementClickListener viewModelGoUserAgreementAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersion = null;
        java.lang.String viewModelVersionGetValue = null;
        tech.eldetra.location.ui.about.AboutViewModel viewModel = mViewModel;

        // For example, after only a version change dirtyFlags is 0x1: the 0x7 check passes and the
        // text is re-read, but 0x1 & 0x6 is 0, so the listeners are left alone. After setViewModel
        // the value 0x2 passes both checks.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null view model, all three listener locals stay null, and the
                        // listeners are removed from the views below.
                        if (viewModel != null) {
                            // read viewModel::checkUpdate
                            viewModelCheckUpdateAndroidViewViewOnClickListener = (((mViewModelCheckUpdateAndroidViewViewOnClickListener == null) ? (mViewModelCheckUpdateAndroidViewViewOnClickListener = new CheckUpdateClickListener()) : mViewModelCheckUpdateAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::goPrivatePolicy
                            viewModelGoPrivatePolicyAndroidViewViewOnClickListener = (((mViewModelGoPrivatePolicyAndroidViewViewOnClickListener == null) ? (mViewModelGoPrivatePolicyAndroidViewViewOnClickListener = new GoPrivatePolicyClickListener()) : mViewModelGoPrivatePolicyAndroidViewViewOnClickListener).setValue(viewModel));
                            // read viewModel::goUserAgreement
                            viewModelGoUserAgreementAndroidViewViewOnClickListener = (((mViewModelGoUserAgreementAndroidViewViewOnClickListener == null) ? (mViewModelGoUserAgreementAndroidViewViewOnClickListener = new GoUserAgreementClickListener()) : mViewModelGoUserAgreementAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    // Drops the observer registered in slot 0 and observes this LiveData instead.
                    // With null, nothing is observed.
                    updateLiveDataRegistration(0, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.getValue()
                        viewModelVersionGetValue = viewModelVersion.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null LiveData value passes null text, which leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener locals are null when there is no view model, so any earlier listeners
            // are removed.
            this.mboundView2.setOnClickListener(viewModelCheckUpdateAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelGoPrivatePolicyAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelGoUserAgreementAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CheckUpdateClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that receives the clicks. It is set through setValue before the listener
         * is attached.
         */
        private tech.eldetra.location.ui.about.AboutViewModel value;
        public CheckUpdateClickListener setValue(tech.eldetra.location.ui.about.AboutViewModel value) {
            this.value = value;
            // Returns null for a null model, so the binding attaches no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // model, and only then attaches this listener.
            this.value.checkUpdate(arg0); 
        }
    }
    /**
     * Same repointing pattern as CheckUpdateClickListener, with clicks going to goPrivatePolicy.
     */
    public static class GoPrivatePolicyClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.about.AboutViewModel value;
        public GoPrivatePolicyClickListener setValue(tech.eldetra.location.ui.about.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goPrivatePolicy(arg0); 
        }
    }
    /**
     * Same repointing pattern as CheckUpdateClickListener, with clicks going to goUserAgreement.
     */
    public static class GoUserAgreementClickListener implements android.view.View.OnClickListener{
        private tech.eldetra.location.ui.about.AboutViewModel value;
        public GoUserAgreementClickListener setValue(tech.eldetra.location.ui.about.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goUserAgreement(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
