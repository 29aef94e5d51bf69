/*
 * Sets up a data-bound activity. onCreate inflates the layout from getLayoutId into binding and
 * makes the activity the lifecycle owner so LiveData expressions refresh. It then applies window
 * styling from the theme in AppConfig2. The four use/hide hooks read that config on every call and
 * may be overridden per screen.
 */
package galbedex.lib.ui;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.AppConfig2;

@Keep
public abstract class BaseSimpleBindingActivity<B extends ViewDataBinding>
    extends BaseActivity implements LayoutIdProvider {
  protected B binding;

  protected boolean useFullScreenMode() {
    return AppConfig2.getConfig().getTheme().getFullScreen();
  }

  protected boolean useLightMode() {
    return AppConfig2.getConfig().getTheme().getLightMode();
  }

  protected boolean useTransparentStatusBar() {
    return AppConfig2.getConfig().getTheme().getTransparentStatusBar();
  }

  protected boolean hideStatusBar() {
    return AppConfig2.getConfig().getTheme().getHideStatusBar();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    binding.setLifecycleOwner(this);
    // Full screen takes precedence; the transparent status bar is applied only when full screen is
    // off, and the icon style is set last in either case.
    if (useFullScreenMode()) applyFullScreen();
    else if (useTransparentStatusBar()) applyTransparentStatusBar(binding.getRoot(), hideStatusBar());
    setStatusBarStyle(useLightMode());
  }

}
