/*
 * Binds the VIP selection screen's views to a SelectVipViewModel. Seven LiveData fields of the
 * view model drive the sandbox check box, the tip text, the two pay-mode rows and the goods list.
 * setViewModel, invalidateAll and onFieldChange each set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * User input flows the other way: the check box writes to the sandbox LiveData through
 * sandboxChangeListener, and the three click listeners reach the view model through onItemClick,
 * which switches on each listener's index.
 */
package tech.eldetra.location.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import tech.eldetra.location.R;
import tech.eldetra.location.data.entity.Goods;
import tech.eldetra.location.click.IndexedClickListener;
import tech.eldetra.location.ui.vip.SelectVipViewModel;

/**
 * Also serves as the IndexClickCallback for its own IndexedClickListener instances, so every click
 * on the pay rows and on restoreButton arrives in onItemClick with the index given when that
 * listener was built.
 */
public class SelectVipActivityBindingImpl extends SelectVipActivityBinding implements IndexedClickListener.IndexClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that have no binding expression to their slots in the bindings array;
        // these five views (slots 11 to 15) are handed to the superclass constructor, while slots
        // 0 to 10 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.inputBg, 13);
        sViewsWithIds.put(R.id.layoutPay, 14);
        sViewsWithIds.put(R.id.tvTip, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox sandboxCheckBox;
    @NonNull
    private final android.widget.RelativeLayout alipayLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView payModeOneText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView payModeOneIcon;
    @NonNull
    private final android.widget.RelativeLayout wechatPayLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView payModeTwoText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView payModeTwoIcon;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener wechatPayClickListener;
    /**
     * Each click listener carries its own index: 1 for alipayLayout, 2 for wechatPayLayout and 3
     * for restoreButton; onItemClick switches on that index.
     */
    @Nullable
    private final android.view.View.OnClickListener alipayClickListener;
    @Nullable
    private final android.view.View.OnClickListener placeOrderClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener sandboxChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the check box's checked state changes and copies the new state into the view
        // model's sandbox LiveData; if the view model or that LiveData is null, the change is
        // simply dropped.
        @Override
        public void onChange() {
            // Writes the check box state back to viewModel.getSandbox()
            boolean isSandbox = sandboxCheckBox.isChecked();
            // viewModel
            tech.eldetra.location.ui.vip.SelectVipViewModel viewModel = mViewModel;
            // viewModel.getSandbox()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSandbox = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSandbox() != null
            boolean viewModelSandboxJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSandbox = viewModel.getSandbox();

                viewModelSandboxJavaLangObjectNull = (viewModelSandbox) != (null);
                if (viewModelSandboxJavaLangObjectNull) {

                    viewModelSandbox.setValue(isSandbox);
                }
            }
        }
    };
    /**
     * Bit set of pending work, one bit per source as listed in the flag mapping at the end of the
     * class; every read and write of this field is inside synchronized(this). It starts at -1 (all
     * bits set), but the constructor's invalidateAll call replaces it with 0x100.
     */
    private long dirtyFlags = -1;

    public SelectVipActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total number of mapped views, slots 0 to 15, matching the highest index used
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SelectVipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, one for each LiveData slot 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (cn.wandersnail.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.titleView.setTag(null);
        this.sandboxCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.sandboxCheckBox.setTag(null);
        this.alipayLayout = (android.widget.RelativeLayout) bindings[3];
        this.alipayLayout.setTag(null);
        this.payModeOneText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.payModeOneText.setTag(null);
        this.payModeOneIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.payModeOneIcon.setTag(null);
        this.wechatPayLayout = (android.widget.RelativeLayout) bindings[6];
        this.wechatPayLayout.setTag(null);
        this.payModeTwoText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.payModeTwoText.setTag(null);
        this.payModeTwoIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.payModeTwoIcon.setTag(null);
        this.vipList.setTag(null);
        this.restoreButton.setTag(null);
        // Attaches this binding to the root view so that looking up the binding for that view
        // later returns this instance.
        setRootTag(root);
        // listeners
        wechatPayClickListener = new IndexedClickListener(this, 2);
        alipayClickListener = new IndexedClickListener(this, 1);
        placeOrderClickListener = new IndexedClickListener(this, 3);
        // Schedules the first full pass with only the initial-binding bit set; if it runs before
        // setViewModel, every view gets the defaults of false, 0 or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits; nothing is lost, because
                // 0x100 is part of every mask in executeBindings and so forces all views to
                // refresh.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is recognised, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false, and a non-null value of another type
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((tech.eldetra.location.ui.vip.SelectVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.vip.SelectVipViewModel ViewModel) {
        // Bit 0x80 is in every mask in executeBindings, so swapping the view model re-reads all
        // seven LiveData fields and moves each subscription to the new instance; passing null
        // unsubscribes them all and shows the defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's bindable viewModel property, using the same id 3
        // that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so slot N belongs to the LiveData read under bit 1<<N; an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onDebugModeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNeedPromptAuthChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCheckedTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onSandboxChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSupportWXPayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSupportAlipayChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onGoodsChanged((androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.Goods>>) object, fieldId);
        }
        return false;
    }
    private boolean onDebugModeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugMode, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Each handler below follows this
        // pattern with its own bit from the flag mapping, and returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNeedPromptAuthChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNeedPromptAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCheckedType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSandboxChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSandbox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSupportWXPayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportWXPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSupportAlipayChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSupportAlipay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.lifecycle.MutableLiveData<java.util.List<tech.eldetra.location.data.entity.Goods>> ViewModelGoods, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the pending bits and clears the field in one locked step, so a change that
        // arrives while the views are being updated sets fresh bits and is handled by a later pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on one instance.
        SelectVipViewModel viewModel = mViewModel;
        int viewModelDebugModeViewVISIBLEViewGONE = 0;
        String payTipText = null;
        int payModeOneTextColor = 0;
        Drawable payModeOneIconDrawable = null;
        Drawable payModeTwoIconDrawable = null;
        int payModeTwoTextColor = 0;
        boolean viewModelSandboxGetValue = false;
        int viewModelSupportWXPayViewVISIBLEViewGONE = 0;
        int viewModelSupportAlipayViewVISIBLEViewGONE = 0;
        List<Goods> viewModelGoodsGetValue = null;

        // 0x1ff covers bits 0 to 8. Each inner block adds 0x180 (view model or initial binding) to
        // its own LiveData bit; for example, a checkedType change alone (0x4) re-reads only
        // checkedType.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<Boolean> viewModelDebugMode = null;
                if (viewModel != null) {
                    // read viewModel.debugMode
                    viewModelDebugMode = viewModel.getDebugMode();
                }
                // Registers slot 0 again on every read, which moves the observer to the current
                // LiveData or drops it when that LiveData is null.
                updateLiveDataRegistration(0, viewModelDebugMode);
                // read viewModel.debugMode.getValue()
                boolean viewModelDebugModeGetValue = ViewDataBinding.safeUnbox(viewModelDebugMode != null ? viewModelDebugMode.getValue() : null);
                // safeUnbox turns a missing view model, LiveData or value into false, so the
                // sandbox check box is GONE by default.
                if(viewModelDebugModeGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // read viewModel.debugMode.getValue() ? View.VISIBLE : View.GONE
                viewModelDebugModeViewVISIBLEViewGONE = ((viewModelDebugModeGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Boolean> viewModelNeedPromptAuth = null;
                if (viewModel != null) {
                    // read viewModel.needPromptAuth
                    viewModelNeedPromptAuth = viewModel.getNeedPromptAuth();
                }
                updateLiveDataRegistration(1, viewModelNeedPromptAuth);
                // read viewModel.needPromptAuth.getValue()
                boolean viewModelNeedPromptAuthGetValue = ViewDataBinding.safeUnbox(viewModelNeedPromptAuth != null ? viewModelNeedPromptAuth.getValue() : null);
                // needPromptAuth chooses between two string resources for titleView; a null value
                // gives pay_tip_content.
                if(viewModelNeedPromptAuthGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read viewModel.needPromptAuth.getValue() ? R.string.pay_tip_content_1 : R.string.pay_tip_content
                payTipText = ((viewModelNeedPromptAuthGetValue) ? (titleView.getResources().getString(R.string.pay_tip_content_1)) : (titleView.getResources().getString(R.string.pay_tip_content)));
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Integer> viewModelCheckedType = null;
                if (viewModel != null) {
                    // read viewModel.checkedType
                    viewModelCheckedType = viewModel.getCheckedType();
                }
                updateLiveDataRegistration(2, viewModelCheckedType);
                // read viewModel.checkedType.getValue()
                int viewModelCheckedTypeGetValue = ViewDataBinding.safeUnbox(viewModelCheckedType != null ? viewModelCheckedType.getValue() : null);
                // checkedType selects the highlighted pay row: 0 highlights payModeOne and 1
                // highlights payModeTwo. A null value unboxes to 0, so payModeOne shows as checked
                // by default; any other value, such as 2, leaves both rows with the unchecked
                // colour and icon.
                boolean payModeOneChecked = viewModelCheckedTypeGetValue == 0;
                boolean payModeTwoChecked = viewModelCheckedTypeGetValue == 1;
                if(payModeOneChecked) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                if(payModeTwoChecked) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                // read viewModel.checkedType.getValue() == 0 ? checked : unchecked
                payModeOneTextColor = ((payModeOneChecked) ? (ViewDataBinding.getColorFromResource(payModeOneText, R.color.payModeCheckedTextColor)) : (ViewDataBinding.getColorFromResource(payModeOneText, R.color.payModeUncheckTextColor)));
                payModeOneIconDrawable = ((payModeOneChecked) ? (AppCompatResources.getDrawable(payModeOneIcon.getContext(), R.drawable.ic_pay_mode_checked)) : (AppCompatResources.getDrawable(payModeOneIcon.getContext(), R.drawable.ic_pay_mode_uncheck)));
                // read viewModel.checkedType.getValue() == 1 ? checked : unchecked
                payModeTwoIconDrawable = ((payModeTwoChecked) ? (AppCompatResources.getDrawable(payModeTwoIcon.getContext(), R.drawable.ic_pay_mode_checked)) : (AppCompatResources.getDrawable(payModeTwoIcon.getContext(), R.drawable.ic_pay_mode_uncheck)));
                payModeTwoTextColor = ((payModeTwoChecked) ? (ViewDataBinding.getColorFromResource(payModeTwoText, R.color.payModeCheckedTextColor)) : (ViewDataBinding.getColorFromResource(payModeTwoText, R.color.payModeUncheckTextColor)));
            }

            // Only the value is computed here; it is applied to the check box after the batch.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> viewModelSandbox = null;
                if (viewModel != null) {
                    // read viewModel.sandbox
                    viewModelSandbox = viewModel.getSandbox();
                }
                updateLiveDataRegistration(3, viewModelSandbox);
                // read viewModel.sandbox.getValue()
                viewModelSandboxGetValue = ViewDataBinding.safeUnbox(viewModelSandbox != null ? viewModelSandbox.getValue() : null);
            }

            // A false or null supportWXPay hides wechatPayLayout with GONE.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> viewModelSupportWXPay = null;
                if (viewModel != null) {
                    // read viewModel.supportWXPay
                    viewModelSupportWXPay = viewModel.getSupportWXPay();
                }
                updateLiveDataRegistration(4, viewModelSupportWXPay);
                // read viewModel.supportWXPay.getValue()
                boolean viewModelSupportWXPayGetValue = ViewDataBinding.safeUnbox(viewModelSupportWXPay != null ? viewModelSupportWXPay.getValue() : null);
                if(viewModelSupportWXPayGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read viewModel.supportWXPay.getValue() ? View.VISIBLE : View.GONE
                viewModelSupportWXPayViewVISIBLEViewGONE = ((viewModelSupportWXPayGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // A false or null supportAlipay hides alipayLayout with GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelSupportAlipay = null;
                if (viewModel != null) {
                    // read viewModel.supportAlipay
                    viewModelSupportAlipay = viewModel.getSupportAlipay();
                }
                updateLiveDataRegistration(5, viewModelSupportAlipay);
                // read viewModel.supportAlipay.getValue()
                boolean viewModelSupportAlipayGetValue = ViewDataBinding.safeUnbox(viewModelSupportAlipay != null ? viewModelSupportAlipay.getValue() : null);
                if(viewModelSupportAlipayGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.supportAlipay.getValue() ? View.VISIBLE : View.GONE
                viewModelSupportAlipayViewVISIBLEViewGONE = ((viewModelSupportAlipayGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            // The goods list may remain null and is passed on unchanged to updateAdapter.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<List<Goods>> viewModelGoods = null;
                if (viewModel != null) {
                    // read viewModel.goods
                    viewModelGoods = viewModel.getGoods();
                }
                updateLiveDataRegistration(6, viewModelGoods);
                // read viewModel.goods.getValue()
                viewModelGoodsGetValue = viewModelGoods != null ? viewModelGoods.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // In this apply phase, each view is updated only when its own mask matches, using the
            // values computed above; the masks mirror the compute blocks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, payTipText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sandboxCheckBox, viewModelSandboxGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Visibility comes from debugMode, while the checked state comes from sandbox, so the
            // two are updated independently.
            this.sandboxCheckBox.setVisibility(viewModelDebugModeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on the initial-binding pass and survive later view-model
        // swaps, because they read mViewModel only when an event happens.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sandboxCheckBox, null, sandboxChangeListener);
            this.alipayLayout.setOnClickListener(alipayClickListener);
            this.wechatPayLayout.setOnClickListener(wechatPayClickListener);
            // restoreButton gets the index-3 listener, which leads to placeOrder.
            this.restoreButton.setOnClickListener(placeOrderClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.alipayLayout.setVisibility(viewModelSupportAlipayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.payModeOneText.setTextColor(payModeOneTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.payModeOneIcon, payModeOneIconDrawable);
            this.payModeTwoText.setTextColor(payModeTwoTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.payModeTwoIcon, payModeTwoIconDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.wechatPayLayout.setVisibility(viewModelSupportWXPayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Hands the goods list, possibly null, to SelectVipActivity's static updateAdapter
            // together with the RecyclerView.
            tech.eldetra.location.ui.vip.SelectVipActivity.updateAdapter(this.vipList, viewModelGoodsGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tech.eldetra.location.ui.vip.SelectVipViewModel viewModel = mViewModel;

        // Each case checks the view model again and does nothing when it is null, so clicks before
        // setViewModel are ignored. Index 1 (alipayLayout) passes 0 and index 2 (wechatPayLayout)
        // passes 1 to selectPayMethod; these are the same values for which executeBindings
        // highlights payModeOne and payModeTwo.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectPayMethod(view, 1);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectPayMethod(view, 0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.placeOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.debugMode
        flag 1 (0x2L): viewModel.needPromptAuth
        flag 2 (0x4L): viewModel.checkedType
        flag 3 (0x8L): viewModel.sandbox
        flag 4 (0x10L): viewModel.supportWXPay
        flag 5 (0x20L): viewModel.supportAlipay
        flag 6 (0x40L): viewModel.goods
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): initial binding
    flag mapping end*/
}
