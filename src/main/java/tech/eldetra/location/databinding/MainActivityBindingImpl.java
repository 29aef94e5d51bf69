/*
 * Binds a four-tab bottom bar to a MainViewModel. Each tab's icon and label color follow the view
 * model's checked-index LiveData, a dot view follows its has-new-message LiveData, and a tab click
 * calls checkTab with a zero-based tab index. Changes are recorded as bits in dirtyFlags while
 * holding this object's lock: invalidateAll, setViewModel and the LiveData callbacks set bits and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * they cover. The constructor stores the views from a 16-slot array, creates the click listeners
 * and ends with invalidateAll, so the first pass applies everything.
 */
package tech.eldetra.location.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tech.eldetra.location.R;
import tech.eldetra.location.click.IndexedClickListener;
import tech.eldetra.location.ui.main.MainViewModel;

/**
 * Implements IndexClickCallback so that all four IndexedClickListeners created in the constructor
 * route clicks back to onItemClick with their own index.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements IndexedClickListener.IndexClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        // Views that have no binding expressions get fixed slots 14 and 15 of the binding array,
        // which the constructor passes to the superclass as the FrameLayout and the Guideline.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.contentContainer, 14);
        sparseIds.put(R.id.guideLine, 15);
    }

    /**
     * Each listener is created once in the constructor and attached only when the full-rebind bit
     * 0x8 is set.
     */
    @Nullable
    private final View.OnClickListener msgTabClickListener;
    @Nullable
    private final View.OnClickListener locationTabClickListener;
    @Nullable
    private final View.OnClickListener meTabClickListener;
    @Nullable
    private final View.OnClickListener searchTabClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout locationTab;
    @NonNull
    private final AppCompatTextView searchLabel;
    @NonNull
    private final LinearLayout meTab;
    @NonNull
    private final AppCompatImageView meIcon;
    @NonNull
    private final AppCompatTextView meLabel;
    @NonNull
    private final AppCompatImageView locationIcon;
    @NonNull
    private final AppCompatTextView locationLabel;
    @NonNull
    private final LinearLayout msgTab;
    @NonNull
    private final AppCompatImageView msgIcon;
    @NonNull
    private final AppCompatTextView msgLabel;
    @NonNull
    private final View newMsgDot;
    @NonNull
    private final LinearLayout searchTab;
    @NonNull
    private final AppCompatImageView searchIcon;
    // 0x1: checkedIndex, 0x2: hasNewMsg, 0x4: viewModel, 0x8: full rebind; higher bits record evaluated branches
    private long dirtyFlags = -1;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 16 slots: slots 0–13 for the views
        // this class stores and slots 14–15 from sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for checkedIndex and slot 1 for
        // hasNewMsg. These match the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[14]
                , (Guideline) bindings[15]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each view's tag, used to place it in the array, is cleared once the view is stored.
        this.rootLayout.setTag(null);
        this.locationTab = (LinearLayout) bindings[1];
        this.locationTab.setTag(null);
        this.searchLabel = (AppCompatTextView) bindings[10];
        this.searchLabel.setTag(null);
        this.meTab = (LinearLayout) bindings[11];
        this.meTab.setTag(null);
        this.meIcon = (AppCompatImageView) bindings[12];
        this.meIcon.setTag(null);
        this.meLabel = (AppCompatTextView) bindings[13];
        this.meLabel.setTag(null);
        this.locationIcon = (AppCompatImageView) bindings[2];
        this.locationIcon.setTag(null);
        this.locationLabel = (AppCompatTextView) bindings[3];
        this.locationLabel.setTag(null);
        this.msgTab = (LinearLayout) bindings[4];
        this.msgTab.setTag(null);
        this.msgIcon = (AppCompatImageView) bindings[5];
        this.msgIcon.setTag(null);
        this.msgLabel = (AppCompatTextView) bindings[6];
        this.msgLabel.setTag(null);
        this.newMsgDot = (View) bindings[7];
        this.newMsgDot.setTag(null);
        this.searchTab = (LinearLayout) bindings[8];
        this.searchTab.setTag(null);
        this.searchIcon = (AppCompatImageView) bindings[9];
        this.searchIcon.setTag(null);
        setRootTag(root);
        // listeners
        msgTabClickListener = new IndexedClickListener(this, 2);
        locationTabClickListener = new IndexedClickListener(this, 1);
        meTabClickListener = new IndexedClickListener(this, 4);
        searchTabClickListener = new IndexedClickListener(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits. This is harmless because
            // 0x8 is inside every mask that executeBindings tests (0xf, 0xd, 0xe, 0x8), so every
            // view is still refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings copies and clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 3, the same id sent by notifyPropertyChanged in setViewModel, is
        // accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((MainViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe. The next pass therefore re-reads both
            // LiveData objects from the new view model and re-registers their observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for checkedIndex and 1
        // for hasNewMsg. The return value reports whether a dirty bit was set; unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onCheckedIndexChange((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onHasNewMsgChange((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedIndexChange(MutableLiveData<Integer> CheckedIndex, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onHasNewMsgChange(MutableLiveData<Boolean> HasNewMsg, int fieldId) {
        // Same rule as onCheckedIndexChange, but it sets bit 0x2, which only mask 0xe covers, so
        // only the dot is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // An index outside 1–4 does nothing, and a null viewModel turns every click into a no-op.
        switch(index) {
            case 1:
            {
                MainViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.checkTab(0);
                }
                break;
            }
            case 2:
            {
                MainViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.checkTab(1);
                }
                break;
            }
            case 3:
            {
                MainViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.checkTab(2);
                }
                break;
            }
            case 4:
            {
                MainViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.checkTab(3);
                }
                break;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings()  {
        // The flags are copied and zeroed under the lock. A change arriving during this pass sets
        // fresh bits and asks for another rebind instead of being lost.
        long localFieldDirtyFlags = 0;
        synchronized (this) {
            localFieldDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        Drawable searchIconDrawable = null;
        int meLabelTextColor = 0;
        Drawable meIconDrawable = null;
        Drawable locationIconDrawable = null;
        int locationLabelTextColor = 0;
        Drawable msgIconDrawable = null;
        // Each default is written to a view only under the same mask that computed it, so no
        // default is pushed to a view without first being replaced.
        int newMsgDotVisibility = 0;
        int msgLabelTextColor = 0;
        int searchLabelTextColor = 0;

        if ((localFieldDirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers checkedIndex (0x1), viewModel (0x4) and full rebind (0x8). A change
            // to hasNewMsg alone therefore skips the tab styling.
            if ((localFieldDirtyFlags & 0xdL) != 0) {
                LiveData<Integer> viewModelCheckedIndex = null;
                if (viewModel != null) {
                    // read viewModel.checkedIndex
                    viewModelCheckedIndex = viewModel.getCheckedIndex();
                }
                // Registering slot 0 observes the current LiveData, or drops the old one when
                // null. Later value changes then arrive through onCheckedIndexChange.
                updateLiveDataRegistration(0, viewModelCheckedIndex);
                // read viewModel.checkedIndex.getValue()
                int checkedIndexValue = ViewDataBinding.safeUnbox(
                        viewModelCheckedIndex != null ? viewModelCheckedIndex.getValue() : null);

                // For values 0–3 exactly one flag is true. Any other value, for example 5, leaves
                // all four tabs in the unchecked style.
                boolean searchChecked = checkedIndexValue == 2;
                boolean meChecked = checkedIndexValue == 3;
                boolean locationChecked = checkedIndexValue == 0;
                boolean msgChecked = checkedIndexValue == 1;
                // These bits only record the chosen branch in the local copy. The view writes
                // below are decided by the booleans and the low mask bits.
                if ((localFieldDirtyFlags & 0xdL) != 0) {
                    if (searchChecked) {
                        localFieldDirtyFlags |= 0x200L;
                        localFieldDirtyFlags |= 0x2000L;
                    } else {
                        localFieldDirtyFlags |= 0x100L;
                        localFieldDirtyFlags |= 0x1000L;
                    }
                }
                if ((localFieldDirtyFlags & 0xdL) != 0) {
                    if (meChecked) {
                        localFieldDirtyFlags |= 0x8000L;
                        localFieldDirtyFlags |= 0x200000L;
                    } else {
                        localFieldDirtyFlags |= 0x4000L;
                        localFieldDirtyFlags |= 0x100000L;
                    }
                }
                if ((localFieldDirtyFlags & 0xdL) != 0) {
                    if (locationChecked) {
                        localFieldDirtyFlags |= 0x20L;
                        localFieldDirtyFlags |= 0x800L;
                    } else {
                        localFieldDirtyFlags |= 0x10L;
                        localFieldDirtyFlags |= 0x400L;
                    }
                }
                if ((localFieldDirtyFlags & 0xdL) != 0) {
                    if (msgChecked) {
                        localFieldDirtyFlags |= 0x20000L;
                        localFieldDirtyFlags |= 0x80000L;
                    } else {
                        localFieldDirtyFlags |= 0x10000L;
                        localFieldDirtyFlags |= 0x40000L;
                    }
                }

                // For example, checkedIndex 2 gives the search tab black text and
                // ic_tab_search_checked. The other three tabs get tabUncheckTextColor and their
                // unchecked icons.
                searchLabelTextColor = searchChecked
                        ? ViewDataBinding.getColorFromResource(searchLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(searchLabel, R.color.tabUncheckTextColor);
                searchIconDrawable = AppCompatResources.getDrawable(searchIcon.getContext(),
                        searchChecked ? R.drawable.ic_tab_search_checked : R.drawable.ic_tab_search_uncheck);
                meLabelTextColor = meChecked
                        ? ViewDataBinding.getColorFromResource(meLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(meLabel, R.color.tabUncheckTextColor);
                meIconDrawable = AppCompatResources.getDrawable(meIcon.getContext(),
                        meChecked ? R.drawable.ic_tab_me_checked : R.drawable.ic_tab_me);
                locationIconDrawable = locationChecked
                        ? AppCompatResources.getDrawable(locationIcon.getContext(), R.drawable.ic_tab_location_checked)
                        : AppCompatResources.getDrawable(locationIcon.getContext(), R.drawable.ic_tab_location);
                locationLabelTextColor = locationChecked
                        ? ViewDataBinding.getColorFromResource(locationLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(locationLabel, R.color.tabUncheckTextColor);
                msgLabelTextColor = msgChecked
                        ? ViewDataBinding.getColorFromResource(msgLabel, R.color.black)
                        : ViewDataBinding.getColorFromResource(msgLabel, R.color.tabUncheckTextColor);
                msgIconDrawable = AppCompatResources.getDrawable(msgIcon.getContext(),
                        msgChecked ? R.drawable.ic_tab_msg_checked : R.drawable.ic_tab_msg);
            }
            // Mask 0xe covers hasNewMsg (0x2), viewModel (0x4) and full rebind (0x8).
            if ((localFieldDirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelHasNewMsg = null;
                if (viewModel != null) {
                    // read viewModel.hasNewMsg
                    viewModelHasNewMsg = viewModel.getHasNewMsg();
                }
                // Slot 1 observation routes later changes to onHasNewMsgChange.
                updateLiveDataRegistration(1, viewModelHasNewMsg);
                // read viewModel.hasNewMsg.getValue()
                boolean hasNewMsgValue = ViewDataBinding.safeUnbox(
                        viewModelHasNewMsg != null ? viewModelHasNewMsg.getValue() : null);
                if ((localFieldDirtyFlags & 0xeL) != 0) {
                    if (hasNewMsgValue) {
                        localFieldDirtyFlags |= 0x80L;
                    } else {
                        localFieldDirtyFlags |= 0x40L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
                newMsgDotVisibility = hasNewMsgValue ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are reattached only on a full rebind, since the constructor creates them once
        // and they never change.
        if ((localFieldDirtyFlags & 0x8L) != 0) {
            this.locationTab.setOnClickListener(locationTabClickListener);
            this.meTab.setOnClickListener(meTabClickListener);
            this.msgTab.setOnClickListener(msgTabClickListener);
            this.searchTab.setOnClickListener(searchTabClickListener);
        }
        if ((localFieldDirtyFlags & 0xdL) != 0) {
            this.searchLabel.setTextColor(searchLabelTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.meIcon, meIconDrawable);
            this.meLabel.setTextColor(meLabelTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, locationIconDrawable);
            this.locationLabel.setTextColor(locationLabelTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.msgIcon, msgIconDrawable);
            this.msgLabel.setTextColor(msgLabelTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
        }
        // Only a change to hasNewMsg, a new view model or a full rebind touches the dot.
        if ((localFieldDirtyFlags & 0xeL) != 0) {
            this.newMsgDot.setVisibility(newMsgDotVisibility);
        }
    }
}
