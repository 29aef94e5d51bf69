/*
 * Stand-in for com.github.commons (not served): the short Toast under its obfuscated names
 * (i0_2.L), handed on to cn.wandersnail.commons' ToastUtils.
 */
package com.github.commons.util;

import cn.wandersnail.commons.util.ToastUtils;

public final class i0_2 {
    private i0_2() {
    }

    public static void L(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
