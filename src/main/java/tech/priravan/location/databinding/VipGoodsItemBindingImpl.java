/*
 * Shows one Goods entry: name, unit price and original price as text, plus a background drawable
 * and text colours chosen by whether the goods is checked. setGoods stores the goods, sets bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the bits and, when 0x1 or the
 * catch-all 0x2 is set, reads the goods and updates all six views together. No field of Goods is
 * observed, so a change inside the same Goods object appears only after setGoods or invalidateAll
 * runs again.
 */
package tech.priravan.location.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.eldetra.location.R;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public VipGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and collects the six tagged views into an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, which is why
        // onFieldChange always returns false; bindings[5] becomes originalPriceText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.originalPriceText.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first pass fills the views even while goods is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the next pass redoes every read and view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while setGoods or invalidateAll has left a bit for executeBindings to clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is goods; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setGoods((tech.priravan.location.data.entity.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable tech.priravan.location.data.entity.Goods Goods) {
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 1 that setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setGoods during the update leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.priravan.location.data.entity.Goods goods = this.goods;
        java.lang.String goodsName = null;
        android.graphics.drawable.Drawable goodsCheckedDrawable = null;
        int goodsNameTextColor = 0;
        boolean goodsChecked = false;
        java.lang.String goodsUnitPrice = null;
        int mboundView4TextColor = 0;
        int mboundView3TextColor = 0;
        java.lang.String goodsOriginalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null goods every value keeps its default: texts null and checked false, so
                // the unchecked drawable and colours are shown.
                if (goods != null) {
                    // read goods.getName()
                    goodsName = goods.getName();
                    // read goods.getOriginalPrice()
                    goodsOriginalPrice = goods.getOriginalPrice();
                    // read goods.getChecked()
                    goodsChecked = goods.getChecked();
                    // read goods.getUnitPrice()
                    goodsUnitPrice = goods.getUnitPrice();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(goodsChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                if(goodsChecked) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read goods.checked ? @color/goodsNameCheckedTextColor : @color/goodsNameUncheckTextColor
                goodsNameTextColor = getColorFromResource(this.mboundView2, goodsChecked ? R.color.goodsNameCheckedTextColor : R.color.goodsNameUncheckTextColor);
                // read goods.checked ? @drawable/good_item_checked : @drawable/goods_item_uncheck
                goodsCheckedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), goodsChecked ? R.drawable.good_item_checked : R.drawable.goods_item_uncheck);
                // read goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
                mboundView4TextColor = goodsChecked ? getColorFromResource(this.mboundView4, R.color.goodsPriceCheckedTextColor) : getColorFromResource(this.mboundView4, R.color.goodsPriceUncheckTextColor);
                // read goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
                mboundView3TextColor = goodsChecked ? getColorFromResource(this.mboundView3, R.color.goodsPriceCheckedTextColor) : getColorFromResource(this.mboundView3, R.color.goodsPriceUncheckTextColor);
        }
        // One mask covers every update, so any set bit rewrites the background, texts and colours
        // of all bound views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, goodsCheckedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsName);
            this.mboundView2.setTextColor(goodsNameTextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, goodsUnitPrice);
            this.mboundView4.setTextColor(mboundView4TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, goodsOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
        flag 2 (0x4L): goods.checked ? @color/goodsNameCheckedTextColor : @color/goodsNameUncheckTextColor
        flag 3 (0x8L): goods.checked ? @color/goodsNameCheckedTextColor : @color/goodsNameUncheckTextColor
        flag 4 (0x10L): goods.checked ? @drawable/good_item_checked : @drawable/goods_item_uncheck
        flag 5 (0x20L): goods.checked ? @drawable/good_item_checked : @drawable/goods_item_uncheck
        flag 6 (0x40L): goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
        flag 7 (0x80L): goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
        flag 8 (0x100L): goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
        flag 9 (0x200L): goods.checked ? @color/goodsPriceCheckedTextColor : @color/goodsPriceUncheckTextColor
    flag mapping end*/
}
