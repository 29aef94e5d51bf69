/*
 * Keeps the locate screen's views in step with a MainLocateViewModel through AndroidX data
 * binding. Six LiveData values each own an observer slot and a dirty bit: location text,
 * locate-enabled flag, card visibility, phone number, hint text and loading flag. Two more bits
 * belong to the view model itself and to a full refresh. Changes only set bits under the object's
 * lock and request a rebind; executeBindings later takes and clears the bits, re-reads just the
 * affected LiveData and writes the results into the views. The phone number is two-way, because
 * edits in etnumber flow back into the same LiveData. Until setViewModel supplies a model, every
 * read falls back to null or false.
 */
package tech.priravan.location.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.MapView;

import tech.priravan.location.ui.main.MainLocateViewModel;
import tech.eldetra.location.R;

public class MainLocateFragmentBindingImpl extends MainLocateFragmentBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up, not bound to data, go into slots 7 to 16 of the bindings
        // array; slots 0 to 6 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        // This id comes from the androidx.media R class rather than the app's R, so the title view
        // must carry that id for the lookup to find it.
        sViewsWithIds.put(androidx.media.R.id.title, 8);
        sViewsWithIds.put(R.id.ivMore, 9);
        sViewsWithIds.put(R.id.mapView, 10);
        sViewsWithIds.put(R.id.inputBg, 11);
        sViewsWithIds.put(R.id.ivFindUser, 12);
        sViewsWithIds.put(R.id.ivAvatar, 13);
        sViewsWithIds.put(R.id.contactBg, 14);
        sViewsWithIds.put(R.id.ivContact, 15);
        sViewsWithIds.put(R.id.ivMoveToCenter, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Phone number input: its text comes from phoneNumber, it is enabled only while locateEnabled
     * is false, and user edits are written back through the inverse listener.
     */
    @NonNull
    private final AppCompatEditText etnumber;
    /**
     * Card whose visibility follows cardVisible.
     */
    @NonNull
    private final CardView mboundView2;
    /**
     * Shows locationText, and its clicks go to the model's onAddClick.
     */
    @NonNull
    private final AppCompatTextView tvAction;
    /**
     * Visibility follows locateEnabled, set in executeBindings.
     */
    @NonNull
    private final ProgressBar progressBar3;
    // listeners
    private LocateClickListener mViewModelOnAddClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etnumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etnumber);
            // viewModel
            MainLocateViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            MutableLiveData<String> viewModelPhoneNumber = null;



            // A null view model or a null phoneNumber LiveData drops the edit silently; it is not
            // kept for a later model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // Once executeBindings has registered slot 3, this setValue comes back through
                    // onChangeViewModelPhoneNumber as bit 0x8 and schedules a rebind that writes
                    // the text to etnumber and tvnumber.
                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };

    public MainLocateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-entry array, indexed as sViewsWithIds
        // and the layout tags assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainLocateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observer slots, matching cases 0 to 5 in onFieldChange; the
        // casts and their order must match the parameters of the MainLocateFragmentBinding
        // constructor.
        super(bindingComponent, root, 6
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[16]
            , (MapView) bindings[10]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings matched on.
        this.mboundView0.setTag(null);
        this.etnumber = (AppCompatEditText) bindings[1];
        this.etnumber.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAction = (AppCompatTextView) bindings[5];
        this.tvAction.setTag(null);
        this.progressBar3 = (ProgressBar) bindings[6];
        this.progressBar3.setTag(null);
        this.tvReferrerPhone.setTag(null);
        this.tvnumber.setTag(null);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Sets only bit 0x80, which every mask in executeBindings includes, so the first pass
        // binds all views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone reaches every mask (0xc1, 0xe2,
                // 0xc4, 0xc8, 0xd0, 0xc0 and 0x80), so other pending bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id routed to the view model; any other id returns false, so the caller
        // learns this layout has no such variable.
        if (3 == variableId) {
            setViewModel((MainLocateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainLocateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every data mask, so a new model re-reads all six LiveData,
            // re-registers their observers and rebuilds the click listener.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the property with id 3 (the view model) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot only ever holds the LiveData type cast here. Slots map to bits as 0 to 0x1, 1
        // to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLocateEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCardVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHintText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationText(MutableLiveData<String> ViewModelLocationText, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Returning true makes the base class
        // schedule a rebind, while other ids are ignored; the five handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocateEnabled(MutableLiveData<Boolean> ViewModelLocateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardVisible(MutableLiveData<Boolean> ViewModelCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintText(MutableLiveData<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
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
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives mid-binding
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainLocateViewModel viewModel = mViewModel;
        String viewModelLocationTextGetValue;
        boolean viewModelLoadingGetValue;
        boolean notViewModelLocateEnabled;
        boolean notViewModelLoading;
        int progressBarVisibility;
        LocateClickListener viewModelOnAddClick;
        int cardVisibility;
        String viewModelPhoneNumberGetValue;
        String viewModelHintTextGetValue;
        boolean numberInputEnabled;

        // 0xff covers all eight bits; with none set, nothing is read and the apply blocks below
        // are all skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: a locationText change sets only 0x1. 0x1 & 0xc1 is nonzero, so this block
            // runs, while 0x1 ANDed with 0xe2, 0xc4, 0xc8, 0xd0 and 0xc0 gives zero, so only
            // tvAction's text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelLocationText;
                if (viewModel != null) {
                    viewModelLocationText = viewModel.getLocationText();
                } else {
                    viewModelLocationText = null;
                }
                // Keeps slot 0 pointed at whatever LiveData the current model returns, so its
                // later changes arrive in onFieldChange as case 0.
                updateLiveDataRegistration(0, viewModelLocationText);
                if (viewModelLocationText != null) {
                    viewModelLocationTextGetValue = viewModelLocationText.getValue();
                } else {
                    viewModelLocationTextGetValue = null;
                }
            } else {
                viewModelLocationTextGetValue = null;
            }
            // locateEnabled and loading are read together because the visibility of tvAction and
            // tvReferrerPhone below depends on both.
            if ((dirtyFlags & 0xe2L) != 0) {
                LiveData<Boolean> viewModelLocateEnabled;
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLocateEnabled = viewModel.getLocateEnabled();
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLocateEnabled = null;
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLocateEnabled);
                updateLiveDataRegistration(5, viewModelLoading);
                Boolean locateEnabledBoxed = viewModelLocateEnabled != null ? viewModelLocateEnabled.getValue() : null;
                Boolean loadingBoxed = viewModelLoading != null ? viewModelLoading.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset LiveData behaves as
                // false.
                boolean viewModelLocateEnabledGetValue = ViewDataBinding.safeUnbox(locateEnabledBoxed);
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(loadingBoxed);
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= viewModelLocateEnabledGetValue ? 8192L : 4096L;
                }
                notViewModelLocateEnabled = !viewModelLocateEnabledGetValue;
                notViewModelLoading = !viewModelLoadingGetValue;
                if ((dirtyFlags & 0xe2L) != 0) {
                    dirtyFlags |= notViewModelLocateEnabled ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xe2L) != 0) {
                    dirtyFlags |= notViewModelLoading ? 2048L : 1024L;
                }
                long enabledFlags = dirtyFlags & 0xc2L;
                if (enabledFlags != 0) {
                    // The input is editable exactly when locateEnabled is false.
                    numberInputEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notViewModelLocateEnabled));
                } else {
                    numberInputEnabled = false;
                }
                // Example: with bit 0x2 dirty and locateEnabled false, enabledFlags is nonzero and
                // the bar becomes GONE; with true it is VISIBLE. If only loading (0x20) changed,
                // enabledFlags is 0 and VISIBLE is computed, but the bar is only written under
                // mask 0xc2, so it keeps its state.
                progressBarVisibility = enabledFlags != 0 && !viewModelLocateEnabledGetValue ? View.GONE : View.VISIBLE;
            } else {
                progressBarVisibility = 0;
                viewModelLoadingGetValue = false;
                notViewModelLocateEnabled = false;
                notViewModelLoading = false;
                numberInputEnabled = false;
            }
            // The listener is rebuilt only for a new model or a full refresh; a null model yields
            // a null listener, which removes tvAction's click handler.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read (view) -> viewModel.onAddClick(view)
                LocateClickListener listener = mViewModelOnAddClickListener;
                if (listener == null) {
                    listener = new LocateClickListener();
                    mViewModelOnAddClickListener = listener;
                }
                // The same listener instance is reused across rebinds and only re-pointed at the
                // new model.
                viewModelOnAddClick = listener.setValue(viewModel);
            } else {
                viewModelOnAddClick = null;
            }
            long cardFlags = dirtyFlags & 0xc4L;
            if (cardFlags != 0) {
                LiveData<Boolean> viewModelCardVisible;
                if (viewModel != null) {
                    viewModelCardVisible = viewModel.getCardVisible();
                } else {
                    viewModelCardVisible = null;
                }
                updateLiveDataRegistration(2, viewModelCardVisible);
                // A null LiveData or null value counts as false, giving GONE.
                boolean viewModelCardVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCardVisible != null ? viewModelCardVisible.getValue() : null);
                if (cardFlags != 0) {
                    dirtyFlags |= viewModelCardVisibleGetValue ? 32768L : 16384L;
                }
                if (!viewModelCardVisibleGetValue) {
                    cardVisibility = View.GONE;
                } else {
                    cardVisibility = View.VISIBLE;
                }
            } else {
                cardVisibility = 0;
            }
            // The phone number read here is written to both etnumber and tvnumber.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelPhoneNumber;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                } else {
                    viewModelPhoneNumber = null;
                }
                updateLiveDataRegistration(3, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                } else {
                    viewModelPhoneNumberGetValue = null;
                }
            } else {
                viewModelPhoneNumberGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> viewModelHintText;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getHintText();
                } else {
                    viewModelHintText = null;
                }
                updateLiveDataRegistration(4, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                } else {
                    viewModelHintTextGetValue = null;
                }
            } else {
                viewModelHintTextGetValue = null;
            }
        } else {
            // Nothing is dirty, so these defaults are never written to any view.
            viewModelHintTextGetValue = null;
            viewModelLocationTextGetValue = null;
            progressBarVisibility = 0;
            viewModelLoadingGetValue = false;
            notViewModelLocateEnabled = false;
            cardVisibility = 0;
            viewModelPhoneNumberGetValue = null;
            viewModelOnAddClick = null;
            numberInputEnabled = false;
            notViewModelLoading = false;
        }
        long visibilityFlags = dirtyFlags & 0xe2L;
        int tvActionVisibility;
        int tvReferrerPhoneVisibility;
        if (visibilityFlags != 0) {
            // tvAction shows when neither flag is set, tvReferrerPhone when only loading is set
            boolean showAction;
            if (notViewModelLoading) {
                showAction = notViewModelLocateEnabled;
            } else {
                showAction = false;
            }
            // Forcing loading to false here makes tvReferrerPhone GONE whenever locateEnabled is
            // true, whatever loading holds.
            if (!notViewModelLocateEnabled) {
                viewModelLoadingGetValue = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= showAction ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xe2L) != 0) {
                dirtyFlags |= viewModelLoadingGetValue ? 512L : 256L;
            }
            // Worked cases: locateEnabled false and loading false give tvAction VISIBLE and
            // tvReferrerPhone GONE; locateEnabled false and loading true give tvAction GONE and
            // tvReferrerPhone VISIBLE; locateEnabled true gives both GONE.
            tvActionVisibility = showAction ? View.VISIBLE : View.GONE;
            tvReferrerPhoneVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
        } else {
            tvActionVisibility = 0;
            tvReferrerPhoneVisibility = 0;
        }
        // Each view is written only when one of its inputs' bits is set, so views whose data did
        // not change are left untouched.
        if ((0xc8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etnumber, viewModelPhoneNumberGetValue);
            TextViewBindingAdapter.setText(this.tvnumber, viewModelPhoneNumberGetValue);
        }
        if ((0xc2L & dirtyFlags) != 0) {
            this.etnumber.setEnabled(numberInputEnabled);
            this.progressBar3.setVisibility(progressBarVisibility);
        }
        if ((0x80L & dirtyFlags) != 0) {
            // The watcher is attached only on a full refresh (0x80), so it is not re-added on
            // ordinary rebinds; it feeds edits to etnumberandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.etnumber, null, null, null, etnumberandroidTextAttrChanged);
        }
        if ((0xc4L & dirtyFlags) != 0) {
            this.mboundView2.setVisibility(cardVisibility);
        }
        if ((0xc0L & dirtyFlags) != 0) {
            this.tvAction.setOnClickListener(viewModelOnAddClick);
        }
        if ((0xe2L & dirtyFlags) != 0) {
            this.tvAction.setVisibility(tvActionVisibility);
            this.tvReferrerPhone.setVisibility(tvReferrerPhoneVisibility);
        }
        if ((0xc1L & dirtyFlags) != 0) {
            // tvAction shows locationText, while tvReferrerPhone below shows hintText.
            TextViewBindingAdapter.setText(this.tvAction, viewModelLocationTextGetValue);
        }
        if ((0xd0L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvReferrerPhone, viewModelHintTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LocateClickListener implements View.OnClickListener {
        private MainLocateViewModel value;
        /**
         * Returning null for a null model means tvAction gets no listener rather than one whose
         * onClick would dereference a null value.
         */
        public LocateClickListener setValue(MainLocateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View callbackArg_0) {
            // Forwards the clicked view to the model's onAddClick.
            this.value.onAddClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
