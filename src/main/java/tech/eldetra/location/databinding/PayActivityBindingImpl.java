/*
 * Keeps the pay screen's button and progress bar in step with the view model's loading and goods
 * LiveData. Setting the view model or a change in either LiveData sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings snapshots and clears the bits, reads only the values those
 * bits make stale, re-registers the observers through updateLiveDataRegistration and sets
 * visibility. The progress bar follows loading alone, while the pay button is shown only when the
 * goods list is non-empty and loading is false.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class PayActivityBindingImpl extends PayActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root, progress bar, btnPay) have no id entry here; the constructor reads
        // them from bindings by index and clears their tags.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.ivTop, 4);
        sViewsWithIds.put(R.id.ivHelp, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, matching localFieldId 0 for loading and 1 for goods in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.webkit.WebView) bindings[3]
            );
        this.btnPay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask tested by executeBindings, so one pass recomputes
                // both views.
                mDirtyFlags = 0x8L;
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
        if (9 == variableId) {
            setViewModel((tech.eldetra.location.ui.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tech.eldetra.location.ui.pay.PayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both the 0xd and 0xf masks, so the next pass moves both observers to
            // the new view model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return records a dirty bit, so the base class schedules a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGoodsChanged((androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 stands for the LiveData value itself; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsChanged(androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> ViewModelGoods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.dormedor.pay.AbstractPayViewModel viewModel = mViewModel;
        java.util.List<galbedex.lib.entity.AppGoods> viewModelGoodsGetValue = null;
        boolean viewModelIsEmpty = false;
        int viewModelLoadingVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingBoolean = false;
        int btnPayVisibility = 0;
        java.lang.Boolean viewModelLoadingBooleanBox = null;
        boolean viewModelIsEmptyOrLoading = false;
        androidx.lifecycle.MutableLiveData<java.util.List<galbedex.lib.entity.AppGoods>> viewModelGoods = null;

        // 0xf covers any cause: loading, goods, a new view model or invalidateAll.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd leaves out 0x2, so a goods-only change skips this read and the progress bar
                // keeps its last visibility.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Called even when viewModelLoading is null, which removes the observer
                        // from a previous view model's LiveData.
                        updateLiveDataRegistration(0, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingBooleanBox = viewModelLoading.getValue();
                        }
                        // read safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBooleanBox);
                    // safeUnbox above maps a null LiveData or null value to false, so the progress
                    // bar stays GONE until loading holds true; the 0x40 and 0x80 bits only record
                    // the branch in this local copy.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                        viewModelLoadingVisibility = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Goods are read on any dirty cause, since the button's visibility needs isEmpty
                // whatever triggered the pass.
                if (viewModel != null) {
                    // read viewModel.goods
                    viewModelGoods = viewModel.getGoods();
                }
                updateLiveDataRegistration(1, viewModelGoods);


                if (viewModelGoods != null) {
                    // read viewModel.goods.getValue()
                    viewModelGoodsGetValue = viewModelGoods.getValue();
                }


                // A null list leaves viewModelIsEmpty false, so a missing list counts as non-empty
                // and the button then depends on loading alone.
                if (viewModelGoodsGetValue != null) {
                    // read viewModel.goods.getValue().isEmpty()
                    viewModelIsEmpty = viewModelGoodsGetValue.isEmpty();
                }
            // 0x20 marks an empty list and 0x10 a non-empty one; only 0x10 is tested below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // With a non-empty list the button depends on loading, which a goods-only pass (0x2) did
        // not read above. Example: dirty 0x2, one item, loading true: 0x10 is set, this block
        // reads true, the button becomes GONE and the progress bar is left alone.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingBooleanBox = viewModelLoading.getValue();
                }
                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingBooleanBox);
            if((dirtyFlags & 0xdL) != 0) {
                if(!viewModelLoadingBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // An empty list decides alone; otherwise loading decides. Example: two items and loading
        // false give false, so btnPay becomes VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel.goods.getValue().isEmpty() ? true : safeUnbox(viewModel.loading.getValue())
                viewModelIsEmptyOrLoading = ((viewModelIsEmpty) ? (true) : (viewModelLoadingBoolean));
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelIsEmptyOrLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // the pay button is hidden while there are no goods or while loading
                btnPayVisibility = ((viewModelIsEmptyOrLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.btnPay.setVisibility(btnPayVisibility);
        }
        // Written only on 0xd passes, the only ones that compute viewModelLoadingVisibility; on a
        // goods-only pass it would still hold its initial 0.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelLoadingVisibility);
        }
    }
}
