/*
 * Stand-in for com.github.commons (not served): dp to px under its obfuscated names, handed on to
 * cn.wandersnail.commons' UiUtils: b = rounded px, c = px as a float.
 */
package com.github.commons.util;

import cn.wandersnail.commons.util.UiUtils;

public final class j0_2 {
    private j0_2() {
    }

    public static int b(float dp) {
        return UiUtils.dp2px(dp);
    }

    public static float c(float dp) {
        return UiUtils.dp2pxF(dp);
    }
}
