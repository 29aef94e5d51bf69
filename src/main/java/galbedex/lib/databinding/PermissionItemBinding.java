/*
 * Declares the typed views and the two variables of permission_item, plus static factories that
 * inflate or bind that layout and cast the result. The fields d to h are views fixed in the
 * constructor. mItem and mAllowed are the bindable variables; PermissionItemBindingImpl implements
 * their abstract setters so that each change marks the binding dirty and schedules a rebind. Each
 * getter returns the last value set, or null before any value is set.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import galbedex.lib.R;
import galbedex.lib.entity.PermissionItem;

/**
 * Views and variables of permission_item. The Impl sets the final fields once, in its constructor.
 */
public abstract class PermissionItemBinding extends ViewDataBinding {
  /**
   * The divider, which PermissionItemBindingImpl takes from slot 5; no variable drives it.
   */
  @NonNull
  public final View d;

  /**
   * The arrow image from slot 4, mapped but never bound.
   */
  @NonNull
  public final AppCompatImageView e;

  /**
   * The text view that PermissionItemBindingImpl fills with the item's description.
   */
  @NonNull
  public final AppCompatTextView f;

  /**
   * The text view that PermissionItemBindingImpl fills with the item's title.
   */
  @NonNull
  public final AppCompatTextView g;

  /**
   * The status label: 已允许 when allowed is true, 去设置 otherwise.
   */
  @NonNull
  public final AppCompatTextView h;

  @Bindable
  protected PermissionItem mItem;

  /**
   * A boxed Boolean; PermissionItemBindingImpl unboxes it with safeUnbox, so null is shown the
   * same as false.
   */
  @Bindable
  protected Boolean mAllowed;

  protected PermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View d, AppCompatImageView e, AppCompatTextView f, AppCompatTextView g, AppCompatTextView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  public abstract void setItem(@Nullable PermissionItem item);

  @Nullable
  public PermissionItem getItem() {
    return mItem;
  }

  public abstract void setAllowed(@Nullable Boolean allowed);

  @Nullable
  public Boolean getAllowed() {
    return mAllowed;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PermissionItemBinding)inflateInternal(inflater, R.layout.permission_item, root, attachToRoot, component);
  }

  public static PermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionItemBinding)bind(component, view, R.layout.permission_item);
  }
}
