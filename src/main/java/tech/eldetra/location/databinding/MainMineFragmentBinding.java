/*
 * Declares the typed binding for the main_mine_fragment layout: ten view fields (an image, a
 * frame, a linear layout, six RoundTextView entries and a title), a MineViewModel property, and
 * static factories. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, using the default binding component unless a component is passed. A
 * subclass supplies the views through the constructor and implements setViewModel.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.MineViewModel;

public abstract class MainMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoundTextView roundTextViewOne;

  @NonNull
  public final RoundTextView roundTextViewTwo;

  @NonNull
  public final RoundTextView roundTextViewThree;

  @NonNull
  public final RoundTextView roundTextViewFour;

  @NonNull
  public final RoundTextView roundTextViewFive;

  @NonNull
  public final RoundTextView roundTextViewSix;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  protected MineViewModel viewModel;

  /**
   * The views arrive in field order and are stored unchanged; _localFieldCount goes to the base
   * class as the number of observable slots.
   */
  protected MainMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout,
      RoundTextView roundTextViewOne, RoundTextView roundTextViewTwo,
      RoundTextView roundTextViewThree, RoundTextView roundTextViewFour,
      RoundTextView roundTextViewFive, RoundTextView roundTextViewSix,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.roundTextViewOne = roundTextViewOne;
    this.roundTextViewTwo = roundTextViewTwo;
    this.roundTextViewThree = roundTextViewThree;
    this.roundTextViewFour = roundTextViewFour;
    this.roundTextViewFive = roundTextViewFive;
    this.roundTextViewSix = roundTextViewSix;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with an optional parent; attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root view to the
   * caller.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_mine_fragment rather than inflating a new one.
   */
  public static MainMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainMineFragmentBinding)bind(component, view, R.layout.main_mine_fragment);
  }
}
