/*
 * Gives typed access to the alarm screen's button and its included title bar, with inflate and
 * bind factories that both use DataBindingUtil's default component and the warn_activity layout
 * id.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.eldetra.location.R;

/**
 * The alarm screen (warn_activity): the title bar and the button that starts and stops the alarm.
 */
public abstract class WarnActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAlarm;

  /**
   * A nested binding for the included layout rather than a View; the title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final TittleBarBinding titleBar;

  protected WarnActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAlarm, TittleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.titleBar = titleBar;
  }

  @NonNull
  public static WarnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<WarnActivityBinding>inflateInternal(inflater, R.layout.warn_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WarnActivityBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of warn_activity.
    return (WarnActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.warn_activity);
  }
}
