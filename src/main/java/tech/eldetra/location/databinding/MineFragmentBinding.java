/*
 * Holds typed references to the views of the mine_fragment layout and a bindable MineViewModel,
 * with static inflate and bind factories. These factories go through ViewDataBinding using that
 * layout id. The view fields are final and assigned once in the constructor, so an instance always
 * refers to one view tree. setViewModel is left abstract, so a concrete binding decides how model
 * values reach these views.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalrefen.RoundImageView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.main.mine.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final View loginView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView icpText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView openText;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final AppCompatTextView vipDescText;

  @Bindable
  protected MineViewModel viewModel;

  /**
   * Stores the views already found in the inflated tree. _localFieldCount tells the base class how
   * many observable fields the concrete binding will watch.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton logoutButton, RoundImageView headImage, AppCompatImageView topImage,
      ConstraintLayout vipLayout, View loginView, RecyclerView recyclerView, Space spacer,
      AppCompatTextView icpText, AppCompatTextView nicknameText, AppCompatTextView openText,
      AppCompatTextView usernameText, AppCompatTextView vipDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.headImage = headImage;
    this.topImage = topImage;
    this.vipLayout = vipLayout;
    this.loginView = loginView;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.icpText = icpText;
    this.nicknameText = nicknameText;
    this.openText = openText;
    this.usernameText = usernameText;
    this.vipDescText = vipDescText;
  }

  /**
   * Declared here so callers can set the model without knowing the concrete binding type; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  /**
   * Returns the model most recently stored by setViewModel, or null before one is set.
   */
  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates mine_fragment and returns the binding for the resulting views.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached, and its root layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new one.
   */
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of mine_fragment. The layout id tells the base class
    // which binding to create.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
