/*
 * Stand-in for com.github.commons (not served): the debug log call under its obfuscated name,
 * handed on to LogUtil.d.
 */
package com.github.commons.util;

public final class m_2 {
    private m_2() {
    }

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }
}
