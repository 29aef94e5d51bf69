/*
 * Keeps the views of a refund screen in step with a RefundViewModel's LiveData values, and writes
 * text typed into the order-id-or-trade-no field back to the view model. The constructor takes
 * each view from a fixed slot of the array that mapBindings fills. Each LiveData is observed under
 * a local field id from 0 to 16, and a change sets bit 1 << id in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, re-reads only the LiveData whose groups are dirty,
 * derives visibility and enabled states, and applies them to views behind the same masks.
 * setViewModel and invalidateAll set the high bits 0x20000 and 0x40000, which belong to every
 * group mask, so the next pass refreshes everything.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import galbedex.lib.BR;
import galbedex.lib.ui.order.RefundViewModel;

public class RefundFragmentBindingImpl extends RefundFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry an id but no binding expression to array slots 20 to
     * 29. mapBindings stores each such view at its slot, for example tvTip at 20 and labelAmount
     * at 23, so the constructor can hand them to the superclass by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 19 are left for views found through binding tags, and this table adds ten
        // more, which is why the array size passed to mapBindings is 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(galbedex.lib.R.id.tvTip, 20);
        sViewsWithIds.put(galbedex.lib.R.id.tvMyRequests, 21);
        sViewsWithIds.put(galbedex.lib.R.id.tvDetail, 22);
        sViewsWithIds.put(galbedex.lib.R.id.labelAmount, 23);
        sViewsWithIds.put(galbedex.lib.R.id.labelId, 24);
        sViewsWithIds.put(galbedex.lib.R.id.labelTradeNo, 25);
        sViewsWithIds.put(galbedex.lib.R.id.labelStatus, 26);
        sViewsWithIds.put(galbedex.lib.R.id.labelGoodsName, 27);
        sViewsWithIds.put(galbedex.lib.R.id.labelCreateTime, 28);
        sViewsWithIds.put(galbedex.lib.R.id.labelPayTime, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * These views are held only by this class and are filled from fixed slots in the constructor.
     * The views the superclass receives, such as btnRefund, tvAmount and etOrderIdOrTradeNo, are
     * reached through inherited fields.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOrderAmount;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvRefundedAmountValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOrderIdValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTradeNoValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvGoodsNameValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvRefundStatusValue;
    @NonNull
    private final android.widget.ProgressBar progressRefunding;
    @NonNull
    private final android.widget.ProgressBar progressLoading;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvPayTimeValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCreateTimeValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvErrorMsgValue;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCanRefundAmountValue;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etOrderIdOrTradeNo once executeBindings has attached the
        // watcher. It reads the text as a String and stores it in the view model's
        // order-id-or-trade-no MutableLiveData. If the view model or that LiveData is null, the
        // edit is dropped and nothing is stored. Storing the value notifies the observer under
        // local id 9, which sets bit 0x200 and schedules a pass that writes the same text back to
        // the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderIdOrTradeNo().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOrderIdOrTradeNo);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            galbedex.lib.ui.order.RefundViewModel viewModel = mViewModel;
            // viewModel.getOrderIdOrTradeNo()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderIdOrTradeNo = null;
            // viewModel.getOrderIdOrTradeNo() != null
            boolean viewModelOrderIdOrTradeNoJavaLangObjectNull = false;


            // mViewModel is read once into a local, so a setViewModel call on another thread
            // cannot swap it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderIdOrTradeNo = viewModel.getOrderIdOrTradeNo();

                viewModelOrderIdOrTradeNoJavaLangObjectNull = (viewModelOrderIdOrTradeNo) != (null);
                if (viewModelOrderIdOrTradeNoJavaLangObjectNull) {


                    viewModelOrderIdOrTradeNo.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and returns a 30-slot array. Bound views land at the
     * indexes their binding tags name, and id-only views land at the slots in sViewsWithIds.
     */
    public RefundFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RefundFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData fields this binding can observe, matching local ids 0 to 16
        // in onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // The tags only served mapBindings to locate views, so each is reset to null once the view
        // has been stored.
        this.etOrderIdOrTradeNo.setTag(null);
        this.layoutDebug.setTag(null);
        this.layoutRefunded.setTag(null);
        this.layoutOrderId.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvOrderAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvOrderAmount.setTag(null);
        this.tvRefundedAmountValue = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.tvRefundedAmountValue.setTag(null);
        this.tvOrderIdValue = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvOrderIdValue.setTag(null);
        this.tvTradeNoValue = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvTradeNoValue.setTag(null);
        this.tvGoodsNameValue = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.tvGoodsNameValue.setTag(null);
        this.tvRefundStatusValue = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.tvRefundStatusValue.setTag(null);
        this.progressRefunding = (android.widget.ProgressBar) bindings[19];
        this.progressRefunding.setTag(null);
        this.progressLoading = (android.widget.ProgressBar) bindings[3];
        this.progressLoading.setTag(null);
        this.tvPayTimeValue = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvPayTimeValue.setTag(null);
        this.tvCreateTimeValue = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvCreateTimeValue.setTag(null);
        this.tvErrorMsgValue = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvErrorMsgValue.setTag(null);
        this.tvCanRefundAmountValue = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvCanRefundAmountValue.setTag(null);
        this.tvAmount.setTag(null);
        this.btnRefund.setTag(null);
        this.tvRefundHint.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass. Views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns 0x40000 instead of OR-ing it in, which drops any pending bits. This is harmless
     * because 0x40000 alone belongs to every group mask, such as 0x60001 and 0x60880. It is also
     * the only bit that makes executeBindings attach the text watcher to etOrderIdOrTradeNo.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a change has been recorded that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns false,
     * so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((galbedex.lib.ui.order.RefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20000 belongs to every group mask, so the next pass re-reads each LiveData from the
     * new model and moves every registration to it. A null model is allowed: registrations are
     * cleared, Booleans unbox to false, and the text fields get null values.
     */
    @Override
    public void setViewModel(@Nullable galbedex.lib.ui.order.RefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the id passed to
     * updateLiveDataRegistration, and each case sets bit 1 << id. For example, id 9 (order id or
     * trade no) sets 0x200. A true return means a rebind should be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanRefund1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmRefunded2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoading3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmGoodsName4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCanRefundAmount5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmStatus6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmRefunding7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmOrderId8((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmDebugMode9((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmOrderIdOrTradeNo10((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmCreateTime11((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmAmount12((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmRefundedAmount13((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmPayTime14((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmNoOrderInfo15((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmErrorMsg16((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmTradeNo17((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so only that id sets a bit. Bit 0x1 belongs to masks
     * 0x60001 and 0x60041, which drive tvRefundHint visibility and progressRefunding.
     */
    private boolean onChangeVmCanRefund1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanRefund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefunded2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmRefunded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0x60004 for the loading progress bar and button text. It also
     * belongs to 0x60244, which recomputes whether btnRefund is enabled.
     */
    private boolean onChangeVmLoading3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoodsName4(androidx.lifecycle.MutableLiveData<java.lang.String> VmGoodsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanRefundAmount5(androidx.lifecycle.MutableLiveData<java.lang.String> VmCanRefundAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatus6(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches three outputs: the hint text (0x60040), progressRefunding (0x60041) and the
     * button's enabled state (0x60244).
     */
    private boolean onChangeVmRefunding7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmRefunding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 belongs to 0x60880 together with the amount bit, because layoutOrderId depends on
     * both values. It also belongs to 0x60080 for the text of tvErrorMsgValue.
     */
    private boolean onChangeVmOrderId8(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDebugMode9(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDebugMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the edit text (0x60200) and, through 0x60244, the button's enabled
     * state, so typing can enable or disable btnRefund.
     */
    private boolean onChangeVmOrderIdOrTradeNo10(androidx.lifecycle.MutableLiveData<java.lang.String> VmOrderIdOrTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateTime11(androidx.lifecycle.MutableLiveData<java.lang.String> VmCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes tvAmount (0x60800) and the layoutOrderId visibility check (0x60880).
     */
    private boolean onChangeVmAmount12(androidx.lifecycle.MutableLiveData<java.lang.String> VmAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefundedAmount13(androidx.lifecycle.MutableLiveData<java.lang.String> VmRefundedAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayTime14(androidx.lifecycle.MutableLiveData<java.lang.String> VmPayTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoOrderInfo15(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNoOrderInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMsg16(androidx.lifecycle.MutableLiveData<java.lang.String> VmErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTradeNo17(androidx.lifecycle.MutableLiveData<java.lang.String> VmTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared inside the lock. A change that arrives during the pass sets
     * fresh bits and causes another pass instead of being lost. Bits above 0x40000 are set only
     * inside this method, to pass branch results from one step to a later one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundViewModel viewModel = mViewModel;
        LiveData<Boolean> vmCanRefund = null;
        Boolean vmCanRefundGetValue = null;
        int vmCanRefundViewVisibleViewGone = 0;
        int vmRefundedViewVisibleViewGone = 0;
        boolean vmLoadingNot = false;
        int vmLoadingViewVisibleViewGone = 0;
        String vmLoadingText = null;
        String vmGoodsNameGetValue = null;
        String vmCanRefundAmountText = null;
        String vmStatusGetValue = null;
        LiveData<Boolean> vmRefunding = null;
        Boolean vmRefundingGetValue = null;
        boolean vmRefundingNot = false;
        String vmRefundingText = null;
        String vmOrderIdGetValue = null;
        boolean vmOrderIdNull = false;
        int vmDebugModeViewVisibleViewGone = 0;
        LiveData<String> vmOrderIdOrTradeNo = null;
        String vmOrderIdOrTradeNoGetValue = null;
        String vmCreateTimeGetValue = null;
        LiveData<String> vmAmount = null;
        String vmAmountGetValue = null;
        String vmAmountText = null;
        String vmRefundedAmountText = null;
        String vmPayTimeGetValue = null;
        int vmNoOrderInfoViewVisibleViewGone = 0;
        String vmErrorMsgGetValue = null;
        String vmTradeNoGetValue = null;

        // 0x7ffff covers bits 0 to 18: the 17 LiveData bits, the view-model bit and the
        // invalidate-all bit.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each group mask is 0x60000 (invalidate-all plus view model) OR-ed with the bits of
            // the LiveData the group reads. Here that is canRefund, bit 0x1.
            if ((dirtyFlags & 0x60001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCanRefund()
                    vmCanRefund = viewModel.getCanRefund();
                }
                // Called even when the LiveData is null, so an observer left on a previous view
                // model's LiveData is removed. The new one is observed under id 0, matching case 0
                // in onFieldChange.
                updateLiveDataRegistration(0, vmCanRefund);
                if (vmCanRefund != null) {
                    // read viewModel.getCanRefund().getValue()
                    vmCanRefundGetValue = vmCanRefund.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.getCanRefund().getValue())
                boolean safeUnboxVmCanRefund = ViewDataBinding.safeUnbox(vmCanRefundGetValue);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides tvRefundHint.
                if ((dirtyFlags & 0x60001L) != 0) {
                    dirtyFlags |= safeUnboxVmCanRefund ? 0x10000000000L : 0x8000000000L;
                }
                // read ViewDataBinding.safeUnbox(viewModel.getCanRefund().getValue()) ? View.VISIBLE : View.GONE
                vmCanRefundViewVisibleViewGone = safeUnboxVmCanRefund ? View.VISIBLE : View.GONE;
            }
            // Only tvRefunded-related views depend on this value: layoutRefunded and
            // tvRefundedAmountValue become visible when it is true and gone otherwise.
            if ((dirtyFlags & 0x60002L) != 0) {
                LiveData<Boolean> vmRefunded = null;
                if (viewModel != null) {
                    // read viewModel.getRefunded()
                    vmRefunded = viewModel.getRefunded();
                }
                updateLiveDataRegistration(1, vmRefunded);
                // read ViewDataBinding.safeUnbox(viewModel.getRefunded().getValue())
                boolean safeUnboxVmRefunded = ViewDataBinding.safeUnbox(vmRefunded != null ? vmRefunded.getValue() : null);
                if ((dirtyFlags & 0x60002L) != 0) {
                    dirtyFlags |= safeUnboxVmRefunded ? 0x1000000L : 0x800000L;
                }
                // read ViewDataBinding.safeUnbox(viewModel.getRefunded().getValue()) ? View.VISIBLE : View.GONE
                vmRefundedViewVisibleViewGone = safeUnboxVmRefunded ? View.VISIBLE : View.GONE;
            }
            // Loading is re-read whenever loading, refunding or the typed input changes, because
            // the button's enabled state combines all three. The narrower 0x60004 checks below
            // limit the progress bar and button text to loading's own changes.
            if ((dirtyFlags & 0x60244L) != 0) {
                LiveData<Boolean> vmLoading = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    vmLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, vmLoading);
                // read ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                boolean safeUnboxVmLoading = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
                if ((dirtyFlags & 0x60004L) != 0) {
                    if (safeUnboxVmLoading) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                // read !ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                vmLoadingNot = !safeUnboxVmLoading;
                // Bit 0x400000 marks "not loading" and is read after the groups, where refunding
                // is re-read for the button check. Bit 0x200000 marks the opposite case and is not
                // read again.
                if ((dirtyFlags & 0x60244L) != 0) {
                    if (vmLoadingNot) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    vmLoadingViewVisibleViewGone = safeUnboxVmLoading ? View.VISIBLE : View.GONE;
                    vmLoadingText = safeUnboxVmLoading ? "" : "";
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                LiveData<String> vmGoodsName = null;
                if (viewModel != null) {
                    // read viewModel.getGoodsName()
                    vmGoodsName = viewModel.getGoodsName();
                }
                updateLiveDataRegistration(3, vmGoodsName);
                if (vmGoodsName != null) {
                    // read viewModel.getGoodsName().getValue()
                    vmGoodsNameGetValue = vmGoodsName.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                LiveData<String> vmCanRefundAmount = null;
                if (viewModel != null) {
                    // read viewModel.getCanRefundAmount()
                    vmCanRefundAmount = viewModel.getCanRefundAmount();
                }
                updateLiveDataRegistration(4, vmCanRefundAmount);
                // read ("") + (viewModel.getCanRefundAmount().getValue())
                vmCanRefundAmountText = ("") + (vmCanRefundAmount != null ? vmCanRefundAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                LiveData<String> vmStatus = null;
                if (viewModel != null) {
                    // read viewModel.getStatus()
                    vmStatus = viewModel.getStatus();
                }
                updateLiveDataRegistration(5, vmStatus);
                if (vmStatus != null) {
                    // read viewModel.getStatus().getValue()
                    vmStatusGetValue = vmStatus.getValue();
                }
            }
            // The mask includes canRefund's bit 0x1 because progressRefunding's visibility
            // combines refunding and canRefund.
            if ((dirtyFlags & 0x60041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRefunding()
                    vmRefunding = viewModel.getRefunding();
                }
                updateLiveDataRegistration(6, vmRefunding);
                if (vmRefunding != null) {
                    // read viewModel.getRefunding().getValue()
                    vmRefundingGetValue = vmRefunding.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.getRefunding().getValue())
                boolean safeUnboxVmRefunding = ViewDataBinding.safeUnbox(vmRefundingGetValue);
                if ((dirtyFlags & 0x60040L) != 0) {
                    dirtyFlags |= safeUnboxVmRefunding ? 0x10000000L : 0x8000000L;
                }
                // read !ViewDataBinding.safeUnbox(viewModel.getRefunding().getValue())
                vmRefundingNot = !safeUnboxVmRefunding;
                // Bit 0x80000 marks refunding true. Only then is canRefund read for the
                // progress-bar decision after the groups.
                if ((dirtyFlags & 0x60041L) != 0) {
                    if (vmRefundingNot) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                    vmRefundingText = safeUnboxVmRefunding ? "" : "";
                }
            }
            // The amount bit 0x800 belongs to this mask because layoutOrderId is hidden when
            // either the order id or the amount is null.
            if ((dirtyFlags & 0x60880L) != 0) {
                LiveData<String> vmOrderId = null;
                if (viewModel != null) {
                    // read viewModel.getOrderId()
                    vmOrderId = viewModel.getOrderId();
                }
                updateLiveDataRegistration(7, vmOrderId);
                if (vmOrderId != null) {
                    // read viewModel.getOrderId().getValue()
                    vmOrderIdGetValue = vmOrderId.getValue();
                }
                // read viewModel.getOrderId().getValue() == null
                vmOrderIdNull = (vmOrderIdGetValue) == (null);
                // Bit 0x80000000000 marks a non-null order id. Only then is the amount read,
                // giving a short-circuit OR: a null order id already hides the layout.
                if ((dirtyFlags & 0x60880L) != 0) {
                    if (vmOrderIdNull) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // Debug mode drives both layoutDebug and tvOrderIdValue visibility. A null model or
            // value counts as false, so both stay gone.
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData<Boolean> vmDebugMode = null;
                if (viewModel != null) {
                    // read viewModel.getDebugMode()
                    vmDebugMode = viewModel.getDebugMode();
                }
                updateLiveDataRegistration(8, vmDebugMode);
                // read ViewDataBinding.safeUnbox(viewModel.getDebugMode().getValue())
                boolean safeUnboxVmDebugMode = ViewDataBinding.safeUnbox(vmDebugMode != null ? vmDebugMode.getValue() : null);
                if ((dirtyFlags & 0x60100L) != 0) {
                    dirtyFlags |= safeUnboxVmDebugMode ? 0x400000000000L : 0x200000000000L;
                }
                // read ViewDataBinding.safeUnbox(viewModel.getDebugMode().getValue()) ? View.VISIBLE : View.GONE
                vmDebugModeViewVisibleViewGone = safeUnboxVmDebugMode ? View.VISIBLE : View.GONE;
            }
            // Kept in outer-scope variables because the button check after the groups may reuse
            // the LiveData and its value.
            if ((dirtyFlags & 0x60200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOrderIdOrTradeNo()
                    vmOrderIdOrTradeNo = viewModel.getOrderIdOrTradeNo();
                }
                updateLiveDataRegistration(9, vmOrderIdOrTradeNo);
                if (vmOrderIdOrTradeNo != null) {
                    // read viewModel.getOrderIdOrTradeNo().getValue()
                    vmOrderIdOrTradeNoGetValue = vmOrderIdOrTradeNo.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData<String> vmCreateTime = null;
                if (viewModel != null) {
                    // read viewModel.getCreateTime()
                    vmCreateTime = viewModel.getCreateTime();
                }
                updateLiveDataRegistration(10, vmCreateTime);
                if (vmCreateTime != null) {
                    // read viewModel.getCreateTime().getValue()
                    vmCreateTimeGetValue = vmCreateTime.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAmount()
                    vmAmount = viewModel.getAmount();
                }
                updateLiveDataRegistration(11, vmAmount);
                if (vmAmount != null) {
                    // read viewModel.getAmount().getValue()
                    vmAmountGetValue = vmAmount.getValue();
                }
                // read ("") + (viewModel.getAmount().getValue())
                vmAmountText = ("") + (vmAmountGetValue);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                LiveData<String> vmRefundedAmount = null;
                if (viewModel != null) {
                    // read viewModel.getRefundedAmount()
                    vmRefundedAmount = viewModel.getRefundedAmount();
                }
                updateLiveDataRegistration(12, vmRefundedAmount);
                // read ("") + (viewModel.getRefundedAmount().getValue())
                vmRefundedAmountText = ("") + (vmRefundedAmount != null ? vmRefundedAmount.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                LiveData<String> vmPayTime = null;
                if (viewModel != null) {
                    // read viewModel.getPayTime()
                    vmPayTime = viewModel.getPayTime();
                }
                updateLiveDataRegistration(13, vmPayTime);
                if (vmPayTime != null) {
                    // read viewModel.getPayTime().getValue()
                    vmPayTimeGetValue = vmPayTime.getValue();
                }
            }
            // A true noOrderInfo shows tvPayTimeValue. False or null hides it.
            if ((dirtyFlags & 0x64000L) != 0) {
                LiveData<Boolean> vmNoOrderInfo = null;
                if (viewModel != null) {
                    // read viewModel.getNoOrderInfo()
                    vmNoOrderInfo = viewModel.getNoOrderInfo();
                }
                updateLiveDataRegistration(14, vmNoOrderInfo);
                // read ViewDataBinding.safeUnbox(viewModel.getNoOrderInfo().getValue())
                boolean safeUnboxVmNoOrderInfo = ViewDataBinding.safeUnbox(vmNoOrderInfo != null ? vmNoOrderInfo.getValue() : null);
                if ((dirtyFlags & 0x64000L) != 0) {
                    dirtyFlags |= safeUnboxVmNoOrderInfo ? 0x100000000L : 0x80000000L;
                }
                // read ViewDataBinding.safeUnbox(viewModel.getNoOrderInfo().getValue()) ? View.VISIBLE : View.GONE
                vmNoOrderInfoViewVisibleViewGone = safeUnboxVmNoOrderInfo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                LiveData<String> vmErrorMsg = null;
                if (viewModel != null) {
                    // read viewModel.getErrorMsg()
                    vmErrorMsg = viewModel.getErrorMsg();
                }
                updateLiveDataRegistration(15, vmErrorMsg);
                if (vmErrorMsg != null) {
                    // read viewModel.getErrorMsg().getValue()
                    vmErrorMsgGetValue = vmErrorMsg.getValue();
                }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                LiveData<String> vmTradeNo = null;
                if (viewModel != null) {
                    // read viewModel.getTradeNo()
                    vmTradeNo = viewModel.getTradeNo();
                }
                updateLiveDataRegistration(16, vmTradeNo);
                if (vmTradeNo != null) {
                    // read viewModel.getTradeNo().getValue()
                    vmTradeNoGetValue = vmTradeNo.getValue();
                }
            }
        }
        // Needed when only the input changed. For example, dirty flags 0x200 run the loading group
        // (0x60244 includes 0x200) but not the refunding group (0x60041 does not), so
        // vmRefundingNot would stay false and disable the button. Re-reading refunding here gives
        // the real value.
        if ((dirtyFlags & 0x400000L) != 0) {
            // not loading: the refunding state decides whether the refund button can be used
            LiveData<Boolean> refundingData = viewModel != null ? viewModel.getRefunding() : vmRefunding;
            // Registering the same LiveData again under id 6 keeps the existing observer on it.
            updateLiveDataRegistration(6, refundingData);
            boolean safeUnboxVmRefunding = ViewDataBinding.safeUnbox(refundingData != null ? refundingData.getValue() : vmRefundingGetValue);
            if ((dirtyFlags & 0x60040L) != 0) {
                dirtyFlags |= safeUnboxVmRefunding ? 0x10000000L : 0x8000000L;
            }
            vmRefundingNot = !safeUnboxVmRefunding;
            if ((dirtyFlags & 0x60041L) != 0) {
                if (vmRefundingNot) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // first holds viewModel.getAmount().getValue() == null, then also the order id check
        boolean vmOrderIdOrAmountNull = false;
        // For example, order id "A1" with a null amount sets this flag to true, and layoutOrderId
        // is then hidden.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            LiveData<String> amountData = viewModel != null ? viewModel.getAmount() : vmAmount;
            updateLiveDataRegistration(11, amountData);
            vmOrderIdOrAmountNull = (amountData != null ? amountData.getValue() : vmAmountGetValue) == null;
        }
        // !loading && !refunding
        boolean vmLoadingNotAndRefundingNot = false;
        // Equals !loading && !refunding. Bit 0x40000000 marks true, which triggers the input check
        // below.
        if ((dirtyFlags & 0x60244L) != 0) {
            vmLoadingNotAndRefundingNot = vmLoadingNot ? vmRefundingNot : false;
            if ((dirtyFlags & 0x60244L) != 0) {
                if (vmLoadingNotAndRefundingNot) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        int vmOrderIdOrAmountNullViewGoneViewVisible = 0;
        // layoutOrderId is visible only when both the order id and the amount are non-null. If the
        // order id is null the flag is forced true without reading the amount.
        if ((dirtyFlags & 0x60880L) != 0) {
            if (vmOrderIdNull) {
                vmOrderIdOrAmountNull = true;
            }
            if ((dirtyFlags & 0x60880L) != 0) {
                dirtyFlags |= vmOrderIdOrAmountNull ? 0x4000000L : 0x2000000L;
            }
            vmOrderIdOrAmountNullViewGoneViewVisible = vmOrderIdOrAmountNull ? View.GONE : View.VISIBLE;
        }
        // first holds !canRefund, then also !refunding
        boolean vmRefundProgressHidden = false;
        // Runs only when refunding is true. The progress bar is then hidden exactly when canRefund
        // is false.
        if ((dirtyFlags & 0x80000L) != 0) {
            LiveData<Boolean> canRefundData = viewModel != null ? viewModel.getCanRefund() : vmCanRefund;
            updateLiveDataRegistration(0, canRefundData);
            boolean safeUnboxVmCanRefund = ViewDataBinding.safeUnbox(canRefundData != null ? canRefundData.getValue() : vmCanRefundGetValue);
            if ((dirtyFlags & 0x60001L) != 0) {
                dirtyFlags |= safeUnboxVmCanRefund ? 0x10000000000L : 0x8000000000L;
            }
            vmRefundProgressHidden = !safeUnboxVmCanRefund;
        }
        // first holds viewModel.getOrderIdOrTradeNo().getValue() != null, then also !loading && !refunding
        boolean vmOrderIdOrTradeNoReady = false;
        // The input is read only when nothing is loading or refunding, and "ready" here first
        // means its value is non-null.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                vmOrderIdOrTradeNo = viewModel.getOrderIdOrTradeNo();
            }
            updateLiveDataRegistration(9, vmOrderIdOrTradeNo);
            if (vmOrderIdOrTradeNo != null) {
                vmOrderIdOrTradeNoGetValue = vmOrderIdOrTradeNo.getValue();
            }
            vmOrderIdOrTradeNoReady = vmOrderIdOrTradeNoGetValue != null;
        }
        int vmRefundProgressHiddenViewGoneViewVisible = 0;
        // Not refunding also hides the bar. So progressRefunding is visible only when refunding
        // and canRefund are both true. For example, refunding true with canRefund null gives GONE.
        if ((dirtyFlags & 0x60041L) != 0) {
            if (vmRefundingNot) {
                vmRefundProgressHidden = true;
            }
            if ((dirtyFlags & 0x60041L) != 0) {
                dirtyFlags |= vmRefundProgressHidden ? 0x1000000000L : 0x800000000L;
            }
            vmRefundProgressHiddenViewGoneViewVisible = vmRefundProgressHidden ? View.GONE : View.VISIBLE;
        }
        // ready becomes !loading && !refunding && input != null. Bit 0x4000000000 marks it true so
        // the emptiness check runs.
        if ((dirtyFlags & 0x60244L) != 0) {
            if (!vmLoadingNotAndRefundingNot) {
                vmOrderIdOrTradeNoReady = false;
            }
            if ((dirtyFlags & 0x60244L) != 0) {
                dirtyFlags |= vmOrderIdOrTradeNoReady ? 0x4000000000L : 0x2000000000L;
            }
        }
        else {
            // Outside the loading group the button is not updated at all, so false here never
            // reaches a view.
            vmOrderIdOrTradeNoReady = false;
        }
        boolean btnRefundEnabled = false;
        // An empty string disables the button. For example, "" gives false and "123" gives true. A
        // null value cannot reach this point because ready already required non-null.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            LiveData<String> orderIdOrTradeNoData = viewModel != null ? viewModel.getOrderIdOrTradeNo() : vmOrderIdOrTradeNo;
            updateLiveDataRegistration(9, orderIdOrTradeNoData);
            if (orderIdOrTradeNoData != null) {
                vmOrderIdOrTradeNoGetValue = orderIdOrTradeNoData.getValue();
            }
            btnRefundEnabled = !(vmOrderIdOrTradeNoGetValue != null ? vmOrderIdOrTradeNoGetValue.isEmpty() : false);
        }
        // Keeps the button disabled unless the full condition held in this pass.
        if ((dirtyFlags & 0x60244L) == 0 || !vmOrderIdOrTradeNoReady) {
            btnRefundEnabled = false;
        }
        // batch finished
        if ((dirtyFlags & 0x60200L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // That ends the round trip started by the inverse listener, so typing does not reset
            // the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOrderIdOrTradeNo, vmOrderIdOrTradeNoGetValue);
        }
        // The watcher is attached only on an invalidate-all pass, so it is not attached again when
        // the view model changes. The inverse listener then receives each typed change.
        if ((dirtyFlags & 0x40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOrderIdOrTradeNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.layoutDebug.setVisibility(vmDebugModeViewVisibleViewGone);
            this.tvOrderIdValue.setVisibility(vmDebugModeViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.layoutRefunded.setVisibility(vmRefundedViewVisibleViewGone);
            this.tvRefundedAmountValue.setVisibility(vmRefundedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x60880L) != 0) {
            this.layoutOrderId.setVisibility(vmOrderIdOrAmountNullViewGoneViewVisible);
        }
        // Each text view below receives the value read in the group whose bits guard it. For
        // example, tvOrderAmount takes the status value (0x20), tvTradeNoValue the goods name
        // (0x8) and tvGoodsNameValue the create time (0x400).
        if ((dirtyFlags & 0x60020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAmount, vmStatusGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundedAmountValue, vmRefundedAmountText);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderIdValue, vmCanRefundAmountText);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeNoValue, vmGoodsNameGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsNameValue, vmCreateTimeGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundStatusValue, vmPayTimeGetValue);
        }
        // Uses the combined refunding and canRefund result computed after the groups.
        if ((dirtyFlags & 0x60041L) != 0) {
            this.progressRefunding.setVisibility(vmRefundProgressHiddenViewGoneViewVisible);
        }
        // The progress bar and the button text change together, both from the loading value.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.progressLoading.setVisibility(vmLoadingViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRefund, vmLoadingText);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.tvPayTimeValue.setVisibility(vmNoOrderInfoViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTimeValue, vmErrorMsgGetValue);
        }
        // The guard uses 0x60080 rather than 0x60880, so an amount change alone does not rewrite
        // this text.
        if ((dirtyFlags & 0x60080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMsgValue, vmOrderIdGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCanRefundAmountValue, vmTradeNoGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, vmAmountText);
        }
        // Recomputed whenever loading, refunding, the input, the view model or everything changes,
        // matching the inputs of the enabled condition.
        if ((dirtyFlags & 0x60244L) != 0) {
            this.btnRefund.setEnabled(btnRefundEnabled);
        }
        // tvRefundHint is written by two guards: its visibility follows canRefund here and its
        // text follows refunding below. Either can run alone.
        if ((dirtyFlags & 0x60001L) != 0) {
            this.tvRefundHint.setVisibility(vmCanRefundViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundHint, vmRefundingText);
        }
    }

}
