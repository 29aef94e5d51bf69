/*
 * Declares the typed view references for the splash_activity layout, plus the static factories
 * that create a binding for it. The inflate overloads create the layout and bind it, while bind
 * attaches to a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the overload that takes one. The fields are
 * set once, in the constructor, from views that the subclass has located.
 */
package tech.eldetra.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.zalrefen.RoundImageView;

import tech.eldetra.location.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Parameter names follow the layout's view ids, while the public fields use longer names: iv
   * becomes roundImage, tvAppName becomes appNameText and tvVersion becomes versionText.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RoundImageView iv, ProgressBar progressBar,
      AppCompatTextView tvAppName, AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.roundImage = iv;
    this.progressBar = progressBar;
    this.appNameText = tvAppName;
    this.versionText = tvVersion;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, and attachToRoot false is passed explicitly.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated as splash_activity; the general ViewDataBinding result
    // is narrowed to this type.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
