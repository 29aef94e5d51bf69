/*
 * Abstract binding for the web view activity layout: a title bar with back image and title text
 * above a WebView, all public final fields set once in the constructor. The bind and inflate
 * overloads all reach ViewDataBinding.bind or inflateInternal with
 * R.layout.basemodule_webview_activity and cast the result to this type. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

public abstract class BasemoduleWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Fields are assigned straight from the arguments; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected BasemoduleWebviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, ConstraintLayout titleBar,
      AppCompatTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * The view must be the root of this layout with its layout tag still present; otherwise the
   * mapper throws.
   */
  public static BasemoduleWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false: the parent only supplies layout parameters and the inflated root is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleWebviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BasemoduleWebviewActivityBinding)bind(component, view, R.layout.basemodule_webview_activity);
  }

  @Deprecated
  @NonNull
  public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BasemoduleWebviewActivityBinding)inflateInternal(inflater, R.layout.basemodule_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasemoduleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned detached.
    return (BasemoduleWebviewActivityBinding)inflateInternal(inflater, R.layout.basemodule_webview_activity, null, false, component);
  }
}
