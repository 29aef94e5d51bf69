/*
 * Configures how an activity's window relates to the system bars: full-screen immersive mode, a
 * transparent status bar with content drawn behind it, cutout handling and status-bar icon colour.
 * Each public path prefers the WindowInsetsControllerCompat API on newer releases and falls back
 * to View system-UI flags when the SDK is older or no controller is returned. Both layout paths
 * finish by calling handleSpecialScreen so content may extend into a display cutout. Subclasses
 * call a layout method first and setStatusBarStyle afterwards.
 */
package galbedex.lib.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

@Keep
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Each setSystemUiVisibility call replaces the whole flag set rather than adding to it.
   * IMMERSIVE with HIDE_NAVIGATION and FULLSCREEN keeps both bars hidden until the user swipes
   * from an edge, while the LAYOUT_ flags let content lay out under them.
   */
  private void legacyFullScreen() {
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  protected void applyFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Lets the content draw behind the bars; without it the space where the hidden bars were
      // would stay empty.
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      WindowInsetsControllerCompat controllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
      if (controllerCompat == null) {
        legacyFullScreen();
      } else {
        controllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
      }
    } else {
      legacyFullScreen();
    }
    handleSpecialScreen();
  }

  private void setStatusBarStyleLegacy(boolean lightMode) {
    // The light-status-bar flag only exists from API 23, so older devices keep their status bar
    // unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    View decorView = getWindow().getDecorView();
    int flags = decorView.getSystemUiVisibility();
    if (lightMode) {
      decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decorView.setSystemUiVisibility((flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
  }

  protected void applyTransparentStatusBar(@NonNull View rootView, boolean hideBottom) {
    WindowInsetsControllerCompat controllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    if (controllerCompat == null) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else {
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
      // Despite its name, hideBottom hides the status bars, not the navigation bar.
      if (hideBottom) {
        controllerCompat.hide(WindowInsetsCompat.Type.statusBars());
      }
      controllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

      // Adds the bottom system-bar inset as a bottom margin so content stays above the navigation
      // bar; for example a 48 px inset gives bottomMargin 48. The cast needs rootView to carry
      // FrameLayout params, otherwise it throws ClassCastException. Returning CONSUMED stops child
      // views from receiving the insets.
      ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
        Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        FrameLayout.LayoutParams iLayoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        iLayoutParams.bottomMargin = navigationBarInsets.bottom;
        return WindowInsetsCompat.CONSUMED;
      });
    }
    handleSpecialScreen();
  }

  protected void handleSpecialScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
      // SHORT_EDGES lets the window extend into a cutout on the short screen edges; before API 28
      // this attribute does not exist.
      layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      getWindow().setAttributes(layoutParams);
    }
  }

  protected void setStatusBarStyle(boolean lightMode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowInsetsControllerCompat controllerCompat = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
      if (controllerCompat == null) {
        setStatusBarStyleLegacy(lightMode);
      } else {
        // Passing true requests dark status-bar icons for a light background.
        controllerCompat.setAppearanceLightStatusBars(lightMode);
      }
    } else {
      setStatusBarStyleLegacy(lightMode);
    }
  }

}
