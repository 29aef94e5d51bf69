/*
 * Keeps the search screen's views in step with a SearchViewModel. Five LiveData values from the
 * model drive the map switching, the permission panel, the locate block, the locate label and tip,
 * and a phone field that also writes edits back. Each LiveData change or model swap ORs a bit into
 * mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears the flags,
 * re-reads only the values whose bits are set, re-registers observers on them and updates only the
 * matching views. Because the flags are touched under synchronized(this), a change that arrives
 * during a pass is kept for the next one.
 */
package tech.eldetra.location.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import tech.eldetra.location.BR;
import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.search.SearchViewModel;

@SuppressWarnings({"unchecked", "deprecation"})
public class SearchFragmentBindingImpl extends SearchFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views fill slots 11 to 19. Slots 0 to 10 hold the other views, and the
        // constructor clears the tag of each one after capturing it.
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.ivMore, 12);
        sViewsWithIds.put(R.id.ivLocate, 13);
        sViewsWithIds.put(R.id.tvReqPermission, 14);
        sViewsWithIds.put(R.id.inputBg, 15);
        sViewsWithIds.put(R.id.contactBg, 16);
        sViewsWithIds.put(R.id.ivSearchPeople, 17);
        sViewsWithIds.put(R.id.ivContact, 18);
        sViewsWithIds.put(R.id.ivHead, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // Writes the text typed into mboundView6 back to viewModel.phone
    private androidx.databinding.InverseBindingListener phoneChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit field's current text as a String. The value is written back only when
            // both viewModel and its phone LiveData are non-null; otherwise the edit is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            tech.eldetra.location.ui.main.search.SearchViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting phone notifies the observer registered for local field 2, which sets
                    // bit 0x4, so the next pass also pushes the text into mboundView8.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 to 19, the largest being ivHead's 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, ids 0 to 4, as used by
        // updateLiveDataRegistration and onFieldChange. The remaining arguments pick each named
        // view out of its slot.
        super(bindingComponent, root, 5
            , (com.amap.api.maps.TextureMapView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Only views from slots 0 to 10 have their tags cleared; the id-mapped views keep theirs.
        this.mapView.setTag(null);
        this.layoutLeakPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tencentMapView.setTag(null);
        this.tvLocate.setTag(null);
        this.tvNumber.setTag(null);
        this.tvTip.setTag(null);
        // setRootTag records this binding on root. invalidateAll then sets bit 0x40, so the first
        // executeBindings computes every value and installs the phone text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // For id 9, a value that is not a SearchViewModel fails this cast with
            // ClassCastException.
            setViewModel((tech.eldetra.location.ui.main.search.SearchViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.main.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in every per-value mask from 0x61 to 0x70. A new model therefore
            // causes all five LiveData to be re-read and registered again against the new model's
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so case 2
        // is always the phone LiveData. A true result means the change dirtied the binding;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasLocationPermission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCharge((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowLocateTa((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSupportTencentMap((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasLocationPermission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasLocationPermission, int fieldId) {
        // Only BR._all dirties the binding; any other fieldId returns false and leaves the flags
        // untouched. The four handlers below follow the same rule with bits 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharge(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLocateTa(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLocateTa, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportTencentMap(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportTencentMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. A change that arrives during the updates
            // below then sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = mViewModel;
        int layoutLeakPermissionVisibility = 0;
        int tvTipVisibility = 0;
        java.lang.String viewModelPhoneGetValue = null;
        int showLocateTaVisibility = 0;
        int tencentMapViewVisibility = 0;
        java.lang.String tvLocateText = null;
        int mapViewVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 combines this value's bit 0x1, the model-swap bit 0x20 and the
            // full-invalidation bit 0x40. The other blocks use 0x62, 0x64, 0x68 and 0x70 the same
            // way, so a change to one LiveData recomputes only its own block.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelHasLocationPermission = null;
                if (viewModel != null) {
                    viewModelHasLocationPermission = viewModel.getHasLocationPermission();
                }
                // Registering under id 0 routes this LiveData's changes to onFieldChange case 0.
                // The call is made even when no model is set and the value is null.
                updateLiveDataRegistration(0, viewModelHasLocationPermission);
                // safeUnbox turns a null LiveData or null value into false. With no model, or no
                // value yet, the permission panel is therefore shown as VISIBLE.
                boolean hasLocationPermission = ViewDataBinding.safeUnbox(viewModelHasLocationPermission != null ? viewModelHasLocationPermission.getValue() : null);
                dirtyFlags |= hasLocationPermission ? 0x100L : 0x80L;
                layoutLeakPermissionVisibility = hasLocationPermission ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelCharge = null;
                if (viewModel != null) {
                    viewModelCharge = viewModel.getCharge();
                }
                updateLiveDataRegistration(1, viewModelCharge);
                boolean charge = ViewDataBinding.safeUnbox(viewModelCharge != null ? viewModelCharge.getValue() : null);
                if (charge) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                tvTipVisibility = charge ? View.GONE : View.VISIBLE;
                // With charge false, including null, tvTip is visible and tvLocate gets the second
                // label. True hides tvTip and selects the first label.
                tvLocateText = charge ? "\u5b9a\u4f4dTA" : "\u52a0\u597d\u53cb";
            }

            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelShowLocateTa = null;
                if (viewModel != null) {
                    viewModelShowLocateTa = viewModel.getShowLocateTa();
                }
                updateLiveDataRegistration(3, viewModelShowLocateTa);
                // Null unboxes to false, so the locate block mboundView7 starts hidden as GONE.
                boolean showLocateTa = ViewDataBinding.safeUnbox(viewModelShowLocateTa != null ? viewModelShowLocateTa.getValue() : null);
                dirtyFlags |= showLocateTa ? 0x10000L : 0x8000L;
                showLocateTaVisibility = showLocateTa ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelSupportTencentMap = null;
                if (viewModel != null) {
                    viewModelSupportTencentMap = viewModel.getSupportTencentMap();
                }
                updateLiveDataRegistration(4, viewModelSupportTencentMap);
                // The two visibilities are always opposite. True shows tencentMapView and
                // mboundView2 and hides mapView and tvNumber; false, including null, does the
                // reverse.
                boolean supportTencentMap = ViewDataBinding.safeUnbox(viewModelSupportTencentMap != null ? viewModelSupportTencentMap.getValue() : null);
                if (supportTencentMap) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                }
                tencentMapViewVisibility = supportTencentMap ? View.VISIBLE : View.GONE;
                mapViewVisibility = supportTencentMap ? View.GONE : View.VISIBLE;
            }
        }
        // Views are written only after all values are computed, and only for groups whose bits
        // were set. For example, a charge change (0x2) touches only tvLocate and tvTip below.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mapView.setVisibility(mapViewVisibility);
            this.mboundView2.setVisibility(tencentMapViewVisibility);
            this.tencentMapView.setVisibility(tencentMapViewVisibility);
            this.tvNumber.setVisibility(mapViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.layoutLeakPermission.setVisibility(layoutLeakPermissionVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The same phone text feeds both the editable field and the display label mboundView8.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneGetValue);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelPhoneGetValue);
        }
        // Bit 0x40 is set only by invalidateAll. The watcher carrying phoneChangeListener is
        // therefore installed on the first pass and on any later full invalidation, not on
        // ordinary value changes.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView7.setVisibility(showLocateTaVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvLocate, tvLocateText);
            this.tvTip.setVisibility(tvTipVisibility);
        }
    }
    // Bit layout: 0x1 hasLocationPermission, 0x2 charge, 0x4 phone, 0x8 showLocateTa and 0x10
    // supportTencentMap (local field ids 0 to 4), then 0x20 for a model swap and 0x40 for full
    // invalidation. All bits start set until the constructor's invalidateAll narrows the flags to
    // 0x40.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
