/*
 * Stand-in for com.github.commons (not served): sharing plain text through the system chooser
 * under its obfuscated names (u_2.g(context, title, text)), handed on to cn.wandersnail.commons'
 * SysShareUtils.
 */
package com.github.commons.util;

import android.content.Context;

import cn.wandersnail.commons.util.SysShareUtils;

public final class u_2 {
    private u_2() {
    }

    public static void g(Context context, String title, String text) {
        SysShareUtils.shareText(context, title, text);
    }
}
