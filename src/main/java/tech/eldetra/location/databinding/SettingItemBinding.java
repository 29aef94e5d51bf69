/*
 * Declares the binding for the setting_item layout, whose only exposed member is a bindable
 * SettingItem; it holds no view fields. setItem is abstract so the concrete binding can store the
 * item and schedule a rebind, while getItem returns what was stored. The plain inflate and bind
 * overloads fill in DataBindingUtil's default component. They then forward to deprecated overloads
 * that pass the setting_item layout id to ViewDataBinding.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.ui.main.mine.SettingItem;

public abstract class SettingItemBinding extends ViewDataBinding {
  @Bindable
  protected SettingItem mItem;

  /**
   * With no exposed views, only the binding component, root and observable-field count reach the
   * base class.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SettingItem item);

  @Nullable
  public SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case it also
    // receives the view.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.setting_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<SettingItemBinding>inflateInternal(inflater, tech.eldetra.location.R.layout.setting_item, null, false, component);
  }

  @Deprecated
  public static SettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingItemBinding)bind(component, view, tech.eldetra.location.R.layout.setting_item);
  }
}
