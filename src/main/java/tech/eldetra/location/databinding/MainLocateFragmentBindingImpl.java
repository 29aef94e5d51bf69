/*
 * Keeps the locate screen's views in step with a MainLocateViewModel through six LiveData values:
 * charge, phoneValid, phone, desc, self and existQuerying. Each LiveData change and each
 * view-model swap sets a bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values whose bits are set,
 * and re-registers their observers. It then pushes visibilities, text, enabled state and a click
 * listener onto the views. Text typed into searchInput flows the other way, into viewModel.phone,
 * through phoneInverseListener. The constructor calls invalidateAll so that the first pass binds
 * everything.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.MainLocateViewModel;

/**
 * Holds the bound views that the base class does not expose, plus the dirty-bit state; every
 * observable input ends up in mDirtyFlags and reaches the views through executeBindings.
 */
public class MainLocateFragmentBindingImpl extends MainLocateFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the 19-slot bindings array: these take slots 8 to
        // 18, while slots 0 to 7 are the bound views the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.ivMore, 10);
        sViewsWithIds.put(R.id.mapView, 11);
        sViewsWithIds.put(R.id.inputBg, 12);
        sViewsWithIds.put(R.id.ivFindUser, 13);
        sViewsWithIds.put(R.id.ivAvatar, 14);
        sViewsWithIds.put(R.id.contactBg, 15);
        sViewsWithIds.put(R.id.ivContact, 16);
        sViewsWithIds.put(R.id.ivMoveToCenter, 17);
        sViewsWithIds.put(R.id.tvNumber, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView actionTextView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusTextView;
    /**
     * Created on the first pass that has a non-null view model and reused afterwards; later passes
     * only retarget it with setValue.
     */
    private LocateClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        // Fires when searchInput's text changes, through the watcher that executeBindings attaches
        // on a full rebind, and copies the text into viewModel.phone. Nothing happens while the
        // view model or its phone LiveData is null. Writing phone sets bit 0x4, so the next pass
        // sets the same text back, and the text adapter leaves the view alone when the contents
        // match, which stops the round trip.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue()
            //         is viewModel.getPhone().setValue((java.lang.String) text)
            String text = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MainLocateViewModel viewModel = mViewModel;
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();
                // viewModel.getPhone() != null
                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // setValue is the main-thread LiveData setter, which fits because text
                    // watchers fire on the UI thread.
                    viewModelPhone.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one bit per observed LiveData (0x1 - 0x20), 0x40 view model set, 0x80 full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 19-slot array with the tagged views and the id-only views
     * listed in sViewsWithIds, then hands the array to the private constructor.
     */
    public MainLocateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainLocateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, ids 0 to 5, that this binding observes; the
        // remaining arguments pick the views the base class exposes out of the bindings array.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.amap.api.maps.MapView) bindings[11]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that data binding used to locate each bound view; setRootTag then
        // records this binding on the root view.
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.actionTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.actionTextView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.statusTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.statusTextView.setTag(null);
        this.cityText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass fills every view and attaches
        // the text watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x80 on its own satisfies every mask in
        // executeBindings (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xe0, 0xf0 and 0x80), so the other bits
        // would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting. This includes right after construction, because
        // mDirtyFlags starts at -1 (all bits set) and is then set to 0x80.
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
        // Only variable id 3 is accepted, and it routes to setViewModel; any other id returns
        // false so the caller knows the variable was not applied. A non-null object that is not a
        // MainLocateViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((MainLocateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable MainLocateViewModel viewModel) {
        // The field is written before the bit is set, so the pass the bit triggers sees the new
        // view model. Bit 0x40 makes every block re-read its LiveData from that view model and
        // move its observer off the old one.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Announces that the view-model property (id 3) changed, then schedules the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called back by the LiveData observers registered in executeBindings. localFieldId is the
        // slot given to updateLiveDataRegistration, so 0 is charge and 5 is existQuerying. Each
        // handler sets only its own bit, which lets the next pass skip unrelated views. Unknown
        // ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChargeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPhoneValidChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSelfChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onExistQueryingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChargeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCharge, int fieldId) {
        // Only a whole-value change (field id 0) counts: it sets bit 0x1, which drives
        // statusTextView, and returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneValidChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneValid, int fieldId) {
        // Same rule as above, with bit 0x2, which drives cardView visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Bit 0x4 drives the text of searchInput and detailText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        // Bit 0x8 drives the text of cityText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelfChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelf, int fieldId) {
        // Bit 0x10 drives the visibility of actionTextView and cityText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onExistQueryingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExistQuerying, int fieldId) {
        // Bit 0x20 drives the same two visibilities, plus searchInput's enabled state and
        // progressBar.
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
        // Snapshots the bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelChargeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCharge = null;
        boolean viewModelChargeValue = false;
        int viewModelChargeVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneValid = null;
        java.lang.Boolean viewModelPhoneValidGetValue = null;
        boolean viewModelPhoneValidValue = false;
        int viewModelPhoneValidVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelf = null;
        java.lang.Boolean viewModelSelfGetValue = null;
        boolean viewModelSelfValue = false;
        boolean viewModelSelfNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExistQuerying = null;
        java.lang.Boolean viewModelExistQueryingGetValue = null;
        boolean viewModelExistQueryingValue = false;
        boolean viewModelExistQueryingNot = false;
        boolean searchInputEnabled = false;
        int progressBarVisibility = 0;
        boolean actionVisible = false;
        boolean cityTextVisible = false;
        int actionTextViewVisibility = 0;
        int cityTextVisibility = 0;
        LocateClickListener viewModelAddClickListener = null;
        // Read once into a local so that every block in this pass works on the same view model,
        // even if setViewModel runs meanwhile.
        tech.eldetra.location.ui.main.MainLocateViewModel viewModel = mViewModel;

        // Each mask combines a value's own bit with 0x40 (view model set) and 0x80 (full rebind);
        // for example, 0xc1 runs the charge block when charge changed, when a new view model
        // arrived, or when everything was invalidated.
        if ((dirtyFlags & 0xffL) != 0) {


                // The click listener depends only on the view model, so it is rebuilt only on 0x40
                // or 0x80; a null view model gives a null listener.
                if ((dirtyFlags & 0xc0L) != 0) {

                        // read viewModel::add
                        viewModelAddClickListener = (((viewModel) != (null)) ? (((clickListener == null) ? (clickListener = new LocateClickListener()) : clickListener).setValue(viewModel)) : (null));
                }



                // Example: charge holds true, so safeUnbox gives true and statusTextView becomes
                // GONE; false, null or no view model unboxes to false and leaves it VISIBLE.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read ViewModel.charge
                        viewModelCharge = null;
                    if ((viewModel) != (null)) {
                        viewModelCharge = viewModel.getCharge();
                    }

                    // Registering on every run, even with null, moves the slot-0 observer onto the
                    // current view model's charge, or drops it when there is none.
                    updateLiveDataRegistration(0, viewModelCharge);


                    if (viewModelCharge != null) {
                        // read ViewModel.charge.getValue()
                        viewModelChargeGetValue = viewModelCharge.getValue();
                    }
                    // read safeUnbox(ViewModel.charge.getValue())
                    viewModelChargeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChargeGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelChargeValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(ViewModel.charge.getValue()) ? View.GONE : View.VISIBLE
                    viewModelChargeVisibility = ((viewModelChargeValue) ? (View.GONE) : (View.VISIBLE));
                }



                // phoneValid true shows cardView; false or null hides it with GONE.
                if ((dirtyFlags & 0xc2L) != 0) {

                        // read ViewModel.phoneValid
                        viewModelPhoneValid = null;
                    if ((viewModel) != (null)) {
                        viewModelPhoneValid = viewModel.getPhoneValid();
                    }

                    updateLiveDataRegistration(1, viewModelPhoneValid);


                    if (viewModelPhoneValid != null) {
                        // read ViewModel.phoneValid.getValue()
                        viewModelPhoneValidGetValue = viewModelPhoneValid.getValue();
                    }
                    // read safeUnbox(ViewModel.phoneValid.getValue())
                    viewModelPhoneValidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneValidGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelPhoneValidValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(ViewModel.phoneValid.getValue()) ? View.VISIBLE : View.GONE
                    viewModelPhoneValidVisibility = ((viewModelPhoneValidValue) ? (View.VISIBLE) : (View.GONE));
                }



                // phone needs no unboxing, so a missing view model or an unset value passes null
                // text on to both text views.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read ViewModel.phone
                        viewModelPhone = null;
                    if ((viewModel) != (null)) {
                        viewModelPhone = viewModel.getPhone();
                    }

                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read ViewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
                }



                // desc feeds cityText's text; like phone, it stays null when there is no view
                // model or no value.
                if ((dirtyFlags & 0xc8L) != 0) {

                        // read ViewModel.desc
                        viewModelDesc = null;
                    if ((viewModel) != (null)) {
                        viewModelDesc = viewModel.getDesc();
                    }

                    updateLiveDataRegistration(3, viewModelDesc);


                    if (viewModelDesc != null) {
                        // read ViewModel.desc.getValue()
                        viewModelDescGetValue = viewModelDesc.getValue();
                    }
                }



                // self and existQuerying are read together because the action and city
                // visibilities need both; under mask 0xf0, a change to either one refreshes both
                // visibilities.
                if ((dirtyFlags & 0xf0L) != 0) {

                        // read ViewModel.self
                        viewModelSelf = null;
                        // read ViewModel.existQuerying
                        viewModelExistQuerying = null;
                    if ((viewModel) != (null)) {
                        viewModelSelf = viewModel.getSelf();
                        viewModelExistQuerying = viewModel.getExistQuerying();
                    }

                    // Both slots are re-registered whenever either bit is set, so a self-only
                    // change also renews the existQuerying observer.
                    updateLiveDataRegistration(4, viewModelSelf);
                    updateLiveDataRegistration(5, viewModelExistQuerying);


                    if (viewModelSelf != null) {
                        // read ViewModel.self.getValue()
                        viewModelSelfGetValue = viewModelSelf.getValue();
                    }
                    if (viewModelExistQuerying != null) {
                        // read ViewModel.existQuerying.getValue()
                        viewModelExistQueryingGetValue = viewModelExistQuerying.getValue();
                    }
                    // read safeUnbox(ViewModel.self.getValue())
                    viewModelSelfValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelfGetValue);
                    // read safeUnbox(ViewModel.existQuerying.getValue())
                    viewModelExistQueryingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExistQueryingGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelExistQueryingValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !safeUnbox(ViewModel.self.getValue())
                    viewModelSelfNot = !viewModelSelfValue;
                    // read !safeUnbox(ViewModel.existQuerying.getValue())
                    viewModelExistQueryingNot = !viewModelExistQueryingValue;
                if((dirtyFlags & 0xf0L) != 0) {
                    if(viewModelSelfNot) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xf0L) != 0) {
                    if(viewModelExistQueryingNot) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // searchInput's enabled state and progressBar depend only on existQuerying, so
                // mask 0xe0 leaves out a self-only change (0x10). Example: existQuerying true
                // disables searchInput and shows progressBar; false or null enables the input and
                // hides the bar.
                if ((dirtyFlags & 0xe0L) != 0) {

                        // read safeUnbox(!safeUnbox(ViewModel.existQuerying.getValue()))
                        searchInputEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExistQueryingNot);
                        // read safeUnbox(ViewModel.existQuerying.getValue()) ? View.VISIBLE : View.GONE
                        progressBarVisibility = ((viewModelExistQueryingValue) ? (View.VISIBLE) : (View.GONE));
                }
                }
        }
        // Sits outside the 0xff block, but its mask 0xf0 is a subset of it, so the values used
        // here were already read above. actionVisible is !self && !existQuerying, and
        // cityTextVisible is self && !existQuerying. With self true and existQuerying false, the
        // action text hides and cityText shows; while querying, both hide.
        if ((dirtyFlags & 0xf0L) != 0) {

                // read !self ? !existQuerying : false
                actionVisible = ((viewModelSelfNot) ? (viewModelExistQueryingNot) : (false));
                // read !existQuerying ? self : false
                cityTextVisible = ((viewModelExistQueryingNot) ? (viewModelSelfValue) : (false));
            if((dirtyFlags & 0xf0L) != 0) {
                if(actionVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xf0L) != 0) {
                if(cityTextVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                actionTextViewVisibility = ((actionVisible) ? (View.VISIBLE) : (View.GONE));
                cityTextVisibility = ((cityTextVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // The same phone text goes to searchInput and to detailText.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelPhoneGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cardView.setVisibility(viewModelPhoneValidVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.searchInput.setEnabled(searchInputEnabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            this.actionTextView.setVisibility(actionTextViewVisibility);
            this.cityText.setVisibility(cityTextVisibility);
        }
        // The watcher carrying phoneInverseListener is attached only on a full rebind, so a
        // view-model swap keeps the existing watcher, which reads mViewModel afresh each time it
        // fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
        }
        // A null listener here clears click handling on actionTextView.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionTextView.setOnClickListener(viewModelAddClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelDescGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.statusTextView.setVisibility(viewModelChargeVisibility);
        }
    }
    /**
     * Reusable click target that forwards clicks on actionTextView to the view model's add method.
     * setValue returns null for a null view model, so executeBindings never installs one bound to
     * null.
     */
    public static class LocateClickListener implements android.view.View.OnClickListener{
        private MainLocateViewModel value;
        public LocateClickListener setValue(MainLocateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.add(view);
        }
    }
}
