/*
 * Declares the typed view of permission_fragment and the static factories that callers use to get
 * it. Each short inflate or bind form passes DataBindingUtil's default component on to the
 * deprecated long form. The long form inflates or binds R.layout.permission_fragment and casts the
 * resulting ViewDataBinding to this type. PermissionFragmentBindingImpl supplies the view through
 * this constructor.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import galbedex.lib.R;

/**
 * Views of permission_fragment. The Impl sets the final fields once, in its constructor.
 */
public abstract class PermissionFragmentBinding extends ViewDataBinding {
  /**
   * The RecyclerView that lists the permissions; PermissionFragmentBindingImpl passes the root
   * itself here, so this field is the whole layout.
   */
  @NonNull
  public final RecyclerView d;

  protected PermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
  }

  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (PermissionFragmentBinding)inflateInternal(inflater, R.layout.permission_fragment, root, attachToRoot, component);
  }

  public static PermissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionFragmentBinding)bind(component, view, R.layout.permission_fragment);
  }
}
