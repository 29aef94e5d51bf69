/*
 * Typed view holder for the add_friend_activity layout: it exposes the layout's identified views
 * as final fields and holds the AddFriendViewModel whose LiveData drives them. A concrete subclass
 * supplies setViewModel and the binding logic. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the add_friend_activity layout; the overloads without a
 * component pass DataBindingUtil's default component. bind wraps a view tree that is already
 * inflated instead of creating one.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wandersnail.widget.textview.RoundTextView;

import tech.eldetra.location.R;
import tech.eldetra.location.ui.add.AddFriendViewModel;

public abstract class AddFriendActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView inputBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutFriend;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvLocate;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Stored by the subclass's setViewModel; it may be null, and getViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected AddFriendViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * must arrive in this fixed order and are stored exactly as given.
   */
  protected AddFriendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView inputBg, AppCompatImageView ivBack, AppCompatImageView ivContact,
      AppCompatImageView ivHead, AppCompatImageView ivHeart, AppCompatImageView ivSearch,
      ConstraintLayout layoutFriend, AppCompatImageView topView, AppCompatTextView tvContact,
      AppCompatTextView tvLocate, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.ivBack = ivBack;
    this.ivContact = ivContact;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.ivSearch = ivSearch;
    this.layoutFriend = layoutFriend;
    this.topView = topView;
    this.tvContact = tvContact;
    this.tvLocate = tvLocate;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable AddFriendViewModel viewModel);

  @Nullable
  public AddFriendViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never configure a component
    // get the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view tree is created detached.
    return ViewDataBinding.<AddFriendActivityBinding>inflateInternal(inflater, R.layout.add_friend_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddFriendActivityBinding>inflateInternal(inflater, R.layout.add_friend_activity, root, attachToRoot, component);
  }

  public static AddFriendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddFriendActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an add_friend_activity layout; the lookup is keyed by
    // that layout id.
    return (AddFriendActivityBinding)bind(component, view, R.layout.add_friend_activity);
  }
}
