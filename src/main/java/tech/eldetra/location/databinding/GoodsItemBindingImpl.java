/*
 * Draws one goods cell from an AppGoods: name, current price, original price, and a background
 * chosen by the goods' checked flag. setGoods sets dirty bit 0x1 and invalidateAll sets 0x2; both
 * schedule a rebind. executeBindings redraws all four views when either bit is set. No observable
 * fields are tracked, so only these two calls cause a redraw.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.entity.AppGoods;
import tech.eldetra.location.R;

/**
 * Writes the goods' name and prices, and the checked or unchecked background of the cell.
 */
public class GoodsItemBindingImpl extends GoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;

    public GoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the cell, 1 the name, 2 the price, 3 the original price (binding tags).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 0 is the cell itself, whose background is the part the checked flag changes.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit; assigning it replaces the all-ones start value set by the
                // field initializer.
                mDirtyFlags = 0x2L;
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
        // 1 is goods, as in VipGoodsItemBindingImpl.
        if (1 == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setGoods((AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable AppGoods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 tells observers of this binding that getGoods changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the constructor passes a count of 0), so there is
        // never a field change to handle. Changes inside the same AppGoods object reach the cell
        // only through another setGoods call or through invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppGoods goods = mGoods;
        java.lang.String goodsName = null;
        java.lang.String goodsNowPrice = null;
        java.lang.String goodsOriginPrice = null;
        boolean goodsChecked = false;

        // 0x3 covers both bits, so a new goods value and a full rebind redraw the same four
        // things.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null goods the texts are cleared and the cell is drawn unchecked.
            if (goods != null) {
                goodsName = goods.getName();
                goodsNowPrice = goods.getNowPrice();
                goodsOriginPrice = goods.getOriginPrice();
                goodsChecked = goods.getChecked();
            }
            // For example, checked true draws good_item_checked, while false or null goods draws
            // goods_item_uncheck.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(),
                    goodsChecked ? R.drawable.good_item_checked : R.drawable.goods_item_uncheck));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, goodsNowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, goodsOriginPrice);
        }
    }
    /**
     * Declared last but still set before the constructor body runs; the invalidateAll call there
     * overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
