/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): dp/px conversion with the
 * display density, screen and status-bar sizes, and the Activity behind a Context.
 */
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.wandersnail.commons.base.AppHolder;

public final class UiUtils {
    private UiUtils() {
    }

    private static Resources resources() {
        Context context = AppHolder.getInstance().getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    private static DisplayMetrics metrics() {
        return resources().getDisplayMetrics();
    }

    public static float dp2pxF(float dp) {
        return dp * metrics().density;
    }

    /** Rounded to the nearest px. */
    public static int dp2px(float dp) {
        return Math.round(dp2pxF(dp));
    }

    public static float px2dpF(float px) {
        return px / metrics().density;
    }

    public static float px2dpF(int px) {
        return px2dpF((float) px);
    }

    /** Rounded to the nearest dp. */
    public static int px2dp(int px) {
        return Math.round(px2dpF((float) px));
    }

    /** Width of the display area in px. */
    public static int getDisplayScreenWidth() {
        return metrics().widthPixels;
    }

    /** Height of the display area in px. */
    public static int getDisplayScreenHeight() {
        return metrics().heightPixels;
    }

    /** The whole display's size in px, system bars included. */
    public static Point getRealScreenResolution(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point;
    }

    /** The system's status bar height in px (0 when the system declares none). */
    public static int getStatusBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The Activity the context is or wraps, or null.
     */
    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
