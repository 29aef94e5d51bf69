/*
 * Declares the binding for the vip_goods_item layout. It holds the original-price text view and
 * the goods variable, while the concrete binding supplies setGoods and the view updates. Every
 * inflate and bind overload ends in the data binding library with R.layout.vip_goods_item, using
 * the default component unless one is passed.
 */
package tech.priravan.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.priravan.location.data.entity.Goods;
import tech.eldetra.location.R;

public abstract class VipGoodsItemBinding extends ViewDataBinding {
  protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView originalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originalPriceText = originalPriceText;
  }

  /**
   * Written by setGoods in the implementation and returned as is by getGoods.
   */
  @Bindable
  protected Goods goods;

  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return goods;
  }

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, null, false, component);
  }

  public static VipGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on it coming from vip_goods_item.
    return (VipGoodsItemBinding)bind(component, view, R.layout.vip_goods_item);
  }
}
