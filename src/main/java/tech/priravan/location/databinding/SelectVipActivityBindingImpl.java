/*
 * Binds the VIP selection screen's views to a SelectVipViewModel and keeps four LiveData values in
 * step with the UI. Changes to the view model or to an observed LiveData set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. The agree value drives the check box's checked state, payVisible
 * drives its visibility, tipState picks the tip text, and goods feeds the recycler view. The check
 * box also writes its state back into agree through an inverse listener, so that one binding runs
 * both ways.
 */
package tech.priravan.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class SelectVipActivityBindingImpl extends SelectVipActivityBinding  {

    /**
     * Stays null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10 of the bindings array; slots 0 to 3 hold the root scroll
        // view, the recycler view, the check box and the tip text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.inputBg, 6);
        sViewsWithIds.put(R.id.layoutPay, 7);
        sViewsWithIds.put(R.id.tvPayByWechat, 8);
        sViewsWithIds.put(R.id.tv_pay_by_ali, 9);
        sViewsWithIds.put(R.id.tvTip, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tipText;
    // pending binding bits, all set until the first rebind
    private long mDirtyFlags = -1L;

    public SelectVipActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot per mapped view, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelectVipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching localFieldId 0 to 3 in onFieldChange;
        // the slots passed must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 4
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing each tag drops the binding marker once mapBindings has found the view.
        this.scrollView.setTag(null);
        this.agreeCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.agreeCheckBox.setTag(null);
        this.tipText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tipText.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Marks the binding for a full first pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough because every mask tested in executeBindings contains
                // 0x20; after the constructor runs, this replaces the initial -1.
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
        // 3 is the id of the viewModel variable; any other id returns false, so the caller knows
        // this binding does not hold it.
        if (3 == variableId) {
            setViewModel((tech.priravan.location.ui.vip.SelectVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.priravan.location.ui.vip.SelectVipViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38, so a new view model refreshes all
            // four LiveData-driven views but does not reattach the listener guarded by 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // agree, 1 goods, 2 payVisible, 3 tipState); an unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGoods((androidx.lifecycle.MutableLiveData<java.util.List<tech.priravan.location.data.entity.Goods>>) object, fieldId);
            case 2 :
                return onChangeViewModelPayVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTipState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgree, int fieldId) {
        // fieldId 0 marks a new LiveData value; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoods(androidx.lifecycle.MutableLiveData<java.util.List<tech.priravan.location.data.entity.Goods>> ViewModelGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTipState, int fieldId) {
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.priravan.location.ui.vip.SelectVipViewModel viewModel = mViewModel;
        boolean viewModelAgreeGetValue = false;
        java.util.List<tech.priravan.location.data.entity.Goods> viewModelGoodsGetValue = null;
        boolean viewModelPayVisibleGetValue = false;
        int checkBoxVisibility = 0;
        boolean viewModelTipStateGetValue = false;
        java.lang.String tipContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgree = null;
        androidx.lifecycle.LiveData<java.util.List<tech.priravan.location.data.entity.Goods>> viewModelGoods = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPayVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTipState = null;

        // Example: if only agree changed, the bits are 0x1, which pass 0x3f and 0x31 but fail
        // 0x32, 0x34 and 0x38, so only the check box state is rebound.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agree
                        viewModelAgree = viewModel.getAgree();
                    }
                    // Moves the slot 0 observer to the current agree LiveData; with a null view
                    // model the slot is cleared and the value falls back to false.
                    updateLiveDataRegistration(0, viewModelAgree);

                    // safeUnbox turns a null Boolean into false.
                    viewModelAgreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgree != null ? viewModelAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goods
                        viewModelGoods = viewModel.getGoods();
                    }
                    updateLiveDataRegistration(1, viewModelGoods);


                    // With no view model or no value, the list stays null and is passed on as
                    // null.
                    if (viewModelGoods != null) {
                        // read viewModel.goods.getValue()
                        viewModelGoodsGetValue = viewModelGoods.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.payVisible
                        viewModelPayVisible = viewModel.getPayVisible();
                    }
                    updateLiveDataRegistration(2, viewModelPayVisible);

                    viewModelPayVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPayVisible != null ? viewModelPayVisible.getValue() : null);
                // Records the chosen branch in the local bits 0x200 (visible) or 0x100 (gone);
                // these bits live only in this local copy.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPayVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // Example: payVisible holding true gives View.VISIBLE, while false or null
                    // gives View.GONE, which also takes the box out of the layout.
                    checkBoxVisibility = ((viewModelPayVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tipState
                        viewModelTipState = viewModel.getTipState();
                    }
                    updateLiveDataRegistration(3, viewModelTipState);

                    viewModelTipStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTipState != null ? viewModelTipState.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelTipStateGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // true selects pay_tip_content_1, while false or null selects pay_tip_content;
                    // both strings are loaded from the tip view's resources.
                    tipContent = ((viewModelTipStateGetValue) ? (tipText.getResources().getString(R.string.pay_tip_content_1)) : (tipText.getResources().getString(R.string.pay_tip_content)));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // setChecked leaves the box alone when it already has this state, so the value written
            // back by the inverse listener does not start a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelAgreeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.agreeCheckBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh because the listener reads mViewModel each time it
            // fires, so a new view model needs no new listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipContent);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Hands the recycler view and the goods list, which may be null, to the static
            // SelectVipActivity.setGoods.
            tech.priravan.location.ui.vip.SelectVipActivity.setGoods(this.rv, viewModelGoodsGetValue);
        }
    }
// Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener agreeCheckBoxCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.agree
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgree = null;
            // viewModel.agree != null
            boolean viewModelAgreeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tech.priravan.location.ui.vip.SelectVipViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or an agree LiveData, the user's change is not stored anywhere.
            if (viewModelJavaLangObjectNull) {


                viewModelAgree = viewModel.getAgree();

                viewModelAgreeJavaLangObjectNull = (viewModelAgree) != (null);
                if (viewModelAgreeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, where check box events
                    // arrive; the new value then returns through onChangeViewModelAgree as a
                    // rebind.
                    viewModelAgree.setValue(((java.lang.Boolean) (androidx.databinding.ViewDataBinding.box(callbackArg_0))));
                }
            }
        }
    };
}
