/*
 * Stand-in for com.github.commons (not served): a short Toast, handed on to cn.wandersnail.commons'
 * ToastUtils (main thread, application context kept since CommonsBase.init).
 */
package com.github.commons.util;

import cn.wandersnail.commons.util.ToastUtils;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
