/*
 * Stand-in for com.github.commons (not served): display size and dp to px, handed on to
 * cn.wandersnail.commons' UiUtils.
 */
package com.github.commons.util;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Width of the display area in px. */
    public static int getScreenWidth() {
        return cn.wandersnail.commons.util.UiUtils.getDisplayScreenWidth();
    }

    /** Height of the display area in px. */
    public static int getScreenHeight() {
        return cn.wandersnail.commons.util.UiUtils.getDisplayScreenHeight();
    }

    /** Rounded to the nearest px. */
    public static int dp2px(float dp) {
        return cn.wandersnail.commons.util.UiUtils.dp2px(dp);
    }
}
