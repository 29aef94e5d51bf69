/*
 * Draws one Goods item. The name, unit price and original price texts come straight from the
 * item's getters, while its checked state picks the frame's background drawable and the text
 * colors of three text views. setGoods and invalidateAll set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and, if either bit is set, rewrites every bound
 * view in one pass. Nothing inside Goods is observed, so later changes to the item's fields show
 * only after setGoods or invalidateAll is called again.
 */
package tech.eldetra.location.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

public class VipGoodsItemBindingImpl extends VipGoodsItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no view is reached by id alone; all six views, originalPriceText included, are
    // located through the layout's binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Receives the checked or unchecked background; mboundView2 holds the name, mboundView3 gets
   * only a price color, and mboundView4 holds the unit price.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  public VipGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VipGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is registered, which is why onFieldChange always
    // reports no change.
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
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.originalPriceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit 0x2 and replaces the initial all-ones value; the single
        // test mask 0x3 includes it.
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
    // Id 1 is the goods variable and matches notifyPropertyChanged(1) in setGoods; other ids
    // return false.
    if (1 == variableId) {
      setGoods((tech.eldetra.location.data.entity.Goods) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGoods(@Nullable tech.eldetra.location.data.entity.Goods Goods) {
    this.mGoods = Goods;
    synchronized(this) {
      // Bit 0x1 is enough, because executeBindings rewrites all views whenever bit 0x1 or bit 0x2
      // is set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered for this binding, so there is nothing to dispatch.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a setGoods call made during this pass
      // schedule a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tech.eldetra.location.data.entity.Goods gGoods = mGoods;
    java.lang.String gGoodsOriginalPrice = null;
    java.lang.String gGoodsUnitPrice = null;
    java.lang.String gGoodsName = null;
    boolean gGoodsChecked = false;
    android.graphics.drawable.Drawable mboundView1AndroidDrawableCheckedMboundView1AndroidDrawableUncheck = null;
    int mboundView2AndroidColorGoodsNameCheckedTextColorMboundView2AndroidColorGoodsNameUncheckTextColor = 0;
    int mboundView3AndroidColorGoodsPriceCheckedTextColorMboundView3AndroidColorGoodsPriceUncheckTextColor = 0;
    int mboundView4AndroidColorGoodsPriceCheckedTextColorMboundView4AndroidColorGoodsPriceUncheckTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every text stays null and checked stays false, so the views
                // show no text and get the unchecked background and colors.
                if (gGoods != null) {
                    // read gGoods.originalPrice
                    gGoodsOriginalPrice = gGoods.getOriginalPrice();
                    // read gGoods.checked
                    gGoodsChecked = gGoods.getChecked();
                    // read gGoods.unitPrice
                    gGoodsUnitPrice = gGoods.getUnitPrice();
                    // read gGoods.name
                    gGoodsName = gGoods.getName();
                }
        if ((dirtyFlags & 0x3L) != 0) {
            if (gGoodsChecked) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Example: checked true picks goodsNameCheckedTextColor here,
                    // good_item_checked as the background and goodsPriceCheckedTextColor for both
                    // price views; false picks the matching unchecked resources.
                    if (gGoodsChecked) {
                            // read @color/goodsNameCheckedTextColor
                            mboundView2AndroidColorGoodsNameCheckedTextColorMboundView2AndroidColorGoodsNameUncheckTextColor = getColorFromResource(mboundView2, R.color.goodsNameCheckedTextColor);
                    }
                    else {
                            // read @color/goodsNameUncheckTextColor
                            mboundView2AndroidColorGoodsNameCheckedTextColorMboundView2AndroidColorGoodsNameUncheckTextColor = getColorFromResource(mboundView2, R.color.goodsNameUncheckTextColor);
                    }
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (gGoodsChecked) {
                            // read @drawable/good_item_checked
                            mboundView1AndroidDrawableCheckedMboundView1AndroidDrawableUncheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.good_item_checked);
                    }
                    else {
                            // read @drawable/goods_item_uncheck
                            mboundView1AndroidDrawableCheckedMboundView1AndroidDrawableUncheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.goods_item_uncheck);
                    }
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (gGoodsChecked) {
                            // read @color/goodsPriceCheckedTextColor
                            mboundView4AndroidColorGoodsPriceCheckedTextColorMboundView4AndroidColorGoodsPriceUncheckTextColor = getColorFromResource(mboundView4, R.color.goodsPriceCheckedTextColor);
                    }
                    else {
                            // read @color/goodsPriceUncheckTextColor
                            mboundView4AndroidColorGoodsPriceCheckedTextColorMboundView4AndroidColorGoodsPriceUncheckTextColor = getColorFromResource(mboundView4, R.color.goodsPriceUncheckTextColor);
                    }
                }
                // mboundView3 shares the price colors with mboundView4 but gets no text from the
                // item.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (gGoodsChecked) {
                            // read @color/goodsPriceCheckedTextColor
                            mboundView3AndroidColorGoodsPriceCheckedTextColorMboundView3AndroidColorGoodsPriceUncheckTextColor = getColorFromResource(mboundView3, R.color.goodsPriceCheckedTextColor);
                    }
                    else {
                            // read @color/goodsPriceUncheckTextColor
                            mboundView3AndroidColorGoodsPriceCheckedTextColorMboundView3AndroidColorGoodsPriceUncheckTextColor = getColorFromResource(mboundView3, R.color.goodsPriceUncheckTextColor);
                    }
                }
    }
    // All views are written together, since both dirty bits feed the same mask and every value was
    // read above.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableCheckedMboundView1AndroidDrawableUncheck);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gGoodsName);
      this.mboundView2.setTextColor(mboundView2AndroidColorGoodsNameCheckedTextColorMboundView2AndroidColorGoodsNameUncheckTextColor);
      this.mboundView3.setTextColor(mboundView3AndroidColorGoodsPriceCheckedTextColorMboundView3AndroidColorGoodsPriceUncheckTextColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gGoodsUnitPrice);
      this.mboundView4.setTextColor(mboundView4AndroidColorGoodsPriceCheckedTextColorMboundView4AndroidColorGoodsPriceUncheckTextColor);
      // Sets the public originalPriceText field's text; any text set on it elsewhere is replaced
      // on the next pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, gGoodsOriginalPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): goods
      flag 1 (0x2L): null
      flags 2-9 (0x4L-0x200L): goods.checked branches
  flag mapping end*/
}
