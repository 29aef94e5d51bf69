/*
 * Stand-in for com.github.commons (not served): display size, handed on to ScreenUtils.
 */
package com.github.commons.util;

public final class UiUtils {
    private UiUtils() {
    }

    /** Width of the display area in px. */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /** Height of the display area in px. */
    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
