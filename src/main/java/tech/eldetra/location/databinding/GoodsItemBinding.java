/*
 * Base binding for goods_item: it exposes the name, price and original-price text views and holds
 * the AppGoods being shown. It leaves setGoods to a subclass that writes the views, and inflates
 * or binds the layout with the default binding component.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.entity.AppGoods;
import tech.eldetra.location.R;

/**
 * One goods cell of the older pay screen (goods_item): name, price and original price of the goods,
 * drawn checked or not.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Written only through setGoods; getGoods returns the last value given, or null before the first
   * call.
   */
  @Bindable
  protected AppGoods mGoods;

  protected GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName, AppCompatTextView tvOriginalPrice, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<GoodsItemBinding>inflateInternal(inflater, R.layout.goods_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsItemBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated goods_item layout; the result is cast to
    // this type.
    return (GoodsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_item);
  }
}
