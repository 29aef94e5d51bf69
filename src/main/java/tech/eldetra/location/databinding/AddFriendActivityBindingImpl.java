/*
 * Concrete binding for the add-friend screen. It tracks pending work in dirtyFlags: setViewModel
 * and invalidateAll set bits and request a rebind, and the three LiveData slots registered in
 * executeBindings set bits through onFieldChange when their values change. executeBindings later
 * reads and clears the bits under the lock, then refreshes only the views whose inputs changed.
 * Title, locate text and tip visibility follow viewModel.charge, the phone field and hint follow
 * viewModel.phone, and layoutFriend visibility follows viewModel.showLocateTa. inputTextListener
 * writes edits in etPhone back into viewModel.phone, so that field is bound both ways.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.wandersnail.widget.textview.RoundTextView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.add.AddFriendViewModel;

public class AddFriendActivityBindingImpl extends AddFriendActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 14 of the bindings array. Slots 0 to 6 are filled from views
        // tagged in the layout, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 7);
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.ivHeart, 9);
        sViewsWithIds.put(R.id.ivContact, 10);
        sViewsWithIds.put(R.id.tvContact, 11);
        sViewsWithIds.put(R.id.inputBg, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(R.id.ivHead, 14);
    }
    /**
     * Bound views kept here because the parent class does not expose them.
     */
    @NonNull
    private final AppCompatEditText etPhone;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView tvTitle;
    @NonNull
    private final AppCompatTextView tvHint;
    // Writes the edited text back to viewModel.phone
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelPhoneGetValue = TextViewBindingAdapter.getTextString(etPhone);
            // Reads the current model on every edit, so edits after a setViewModel go to the new
            // model. With no model, or a model without a phone LiveData, the edit is dropped.
            AddFriendViewModel viewModel = AddFriendActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(viewModelPhoneGetValue);
                }
            }
        }
    };
    // Dirty bits: 0x1 charge, 0x2 phone, 0x4 showLocateTa, 0x8 viewModel, 0x10 full rebind
    private long dirtyFlags = -1L;

    public AddFriendActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index from 0 to 14 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddFriendActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots (0 charge, 1 phone, 2 showLocateTa) that onFieldChange
        // handles.
        super(bindingComponent, root, 3
            , (RoundTextView) bindings[12]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.layoutFriend.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.etPhone = (AppCompatEditText) bindings[2];
        this.etPhone.setTag(null);
        this.tvHint = (AppCompatTextView) bindings[4];
        this.tvHint.setTag(null);
        this.tvLocate.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Because dirtyFlags starts at -1, hasPendingBindings already reports work before this
        // call; invalidateAll then narrows the flags to a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone covers every block in executeBindings, since
                // each mask checked there includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any later change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id accepted; any other id returns false so the caller can tell
        // the variable is unknown here.
        if (9 == variableId) {
            setViewModel((AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddFriendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of all three masks in executeBindings, so a new model refreshes every
            // bound view and re-registers all three LiveData observers.
            dirtyFlags |= 0x8L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return markChargeDirty((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return markPhoneDirty((MutableLiveData<String>) object, fieldId);
            case 2 :
                return markShowLocateTaDirty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean markChargeDirty(MutableLiveData<Boolean> ViewModelCharge, int fieldId) {
        // Only fieldId 0, a change to the LiveData value itself, marks the slot dirty; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markPhoneDirty(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markShowLocateTaDirty(MutableLiveData<Boolean> ViewModelShowLocateTa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views update set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddFriendViewModel viewModel = this.viewModel;
        String titleText;
        String locateText;
        String viewModelPhoneGetValue;
        int layoutFriendVisibility;
        int tipVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers charge, viewModel and full rebind. For example, if only phone changed
            // the flags are 0x2, so this block and the showLocateTa block are skipped and only
            // etPhone and tvHint are rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelCharge = null;
                if (viewModel != null) {
                    // read viewModel.charge
                    viewModelCharge = viewModel.getCharge();
                }
                // Re-registering moves the slot 0 observer to the current model's LiveData, or
                // drops it when there is no model.
                updateLiveDataRegistration(0, viewModelCharge);

                // safeUnbox turns a missing LiveData or a null value into false, so with no model
                // the title and locate text take their second choice and tvTip is shown.
                boolean viewModelChargeGetValue = ViewDataBinding.safeUnbox(viewModelCharge != null ? viewModelCharge.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelChargeGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.charge.getValue() ? "定位TA" : "添加好友"
                titleText = viewModelChargeGetValue ? "定位TA" : "添加好友";
                // read viewModel.charge.getValue() ? View.GONE : View.VISIBLE
                tipVisibility = viewModelChargeGetValue ? View.GONE : View.VISIBLE;
                // read viewModel.charge.getValue() ? "定位TA" : "加好友"
                locateText = viewModelChargeGetValue ? "定位TA" : "加好友";
            }
            else {
                titleText = null;
                locateText = null;
                tipVisibility = 0;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Slot 1 is re-registered the same way; with no model or no value the phone text
                // becomes null.
                updateLiveDataRegistration(1, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
                else {
                    viewModelPhoneGetValue = null;
                }
            }
            else {
                viewModelPhoneGetValue = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelShowLocateTa = null;
                if (viewModel != null) {
                    // read viewModel.showLocateTa
                    viewModelShowLocateTa = viewModel.getShowLocateTa();
                }
                updateLiveDataRegistration(2, viewModelShowLocateTa);

                // A missing value again counts as false, which hides layoutFriend.
                boolean viewModelShowLocateTaGetValue = ViewDataBinding.safeUnbox(viewModelShowLocateTa != null ? viewModelShowLocateTa.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelShowLocateTaGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.showLocateTa.getValue() ? View.VISIBLE : View.GONE
                layoutFriendVisibility = viewModelShowLocateTaGetValue ? View.VISIBLE : View.GONE;
            }
            else {
                layoutFriendVisibility = 0;
            }
        }
        else {
            tipVisibility = 0;
            locateText = null;
            titleText = null;
            viewModelPhoneGetValue = null;
            layoutFriendVisibility = 0;
        }

        // Each view is written only when its own mask matched, so the placeholder 0 and null
        // values from skipped branches never reach the views.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.layoutFriend.setVisibility(layoutFriendVisibility);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvLocate, locateText);
            this.tvTip.setVisibility(tipVisibility);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The same phone value fills both etPhone and tvHint. TextViewBindingAdapter.setText
            // leaves text that already matches untouched, so the echo from inputTextListener does
            // not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
            TextViewBindingAdapter.setText(this.tvHint, viewModelPhoneGetValue);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full rebind, which first happens through the
            // constructor's invalidateAll, so it is not re-added on every phone change.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
        }
    }
}
