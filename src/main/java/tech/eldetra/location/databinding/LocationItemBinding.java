/*
 * Base binding for location_item: it exposes the row's thumbnail, nickname, time, address and find
 * views and holds the Friend for the row. A subclass implements setItem. The static inflate and
 * bind use the default binding component and the location_item layout.
 */
package tech.eldetra.location.databinding;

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

import galbedex.lib.entity.Friend;
import tech.eldetra.location.R;

/**
 * One row of the older location tab's friend list (location_item): the friend it shows (item),
 * whose texts the fragment fills.
 */
public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView find;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Written only by setItem; getItem returns it, or null until an item is set.
   */
  @Bindable
  protected Friend item;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView address, AppCompatTextView find, AppCompatTextView nickName,
      AppCompatImageView thumb, AppCompatTextView time) {
    // The subclass passes 0 observed fields, so nothing inside item is watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.find = find;
    this.nickName = nickName;
    this.thumb = thumb;
    this.time = time;
  }

  public abstract void setItem(@Nullable Friend item);

  @Nullable
  public Friend getItem() {
    return item;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the row to its parent is left to the caller, and root only
    // supplies layout parameters.
    return ViewDataBinding.<LocationItemBinding>inflateInternal(inflater, R.layout.location_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LocationItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated location_item layout.
    return (LocationItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.location_item);
  }
}
