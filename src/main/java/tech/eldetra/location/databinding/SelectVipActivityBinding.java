/*
 * Holds typed references to the views of the select_vip_activity layout and a SelectVipViewModel
 * variable, and offers static factories that inflate that layout or bind an already inflated view
 * to it. Each factory that takes no component forwards to one that passes DataBindingUtil's
 * default component. The inflate paths end in ViewDataBinding.inflateInternal and the bind path in
 * ViewDataBinding.bind, always with R.layout.select_vip_activity. setViewModel is abstract, so a
 * subclass decides how a view model reaches mViewModel and the views.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.wandersnail.widget.textview.RoundTextView;
import tech.eldetra.location.R;
import tech.eldetra.location.ui.vip.SelectVipViewModel;

/**
 * Base binding for select_vip_activity. backImage is R.id.ivBack; restoreButton is the
 * place-order button.
 */
public abstract class SelectVipActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final RoundTextView restoreButton;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Read back as is by getViewModel, so it stays null until a subclass stores a value through
   * setViewModel.
   */
  @Bindable
  protected SelectVipViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are passed
   * in already cast from the mapped layout.
   */
  protected SelectVipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView inputBg, AppCompatImageView backImage, AppCompatImageView ivTopBg,
      LinearLayout layoutPay, RecyclerView vipList, RoundTextView restoreButton,
      AppCompatTextView tvTip) {
    // _localFieldCount goes to the base class, which sizes its observed-field slots from it. The
    // view fields are final, so the references set here cannot change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.backImage = backImage;
    this.ivTopBg = ivTopBg;
    this.layoutPay = layoutPay;
    this.vipList = vipList;
    this.restoreButton = restoreButton;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable SelectVipViewModel viewModel);

  @Nullable
  public SelectVipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the one-argument overload but with a parent: the layout gets its layout params from
    // parent, and is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectVipActivityBinding>inflateInternal(inflater, R.layout.select_vip_activity, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SelectVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the root has no parent layout
    // params and is left unattached.
    return ViewDataBinding.<SelectVipActivityBinding>inflateInternal(inflater, R.layout.select_vip_activity, null, false, bindingComponent);
  }

  public static SelectVipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectVipActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of select_vip_activity, because the layout id
    // decides which binding class is built.
    return (SelectVipActivityBinding)bind(bindingComponent, view, R.layout.select_vip_activity);
  }
}
