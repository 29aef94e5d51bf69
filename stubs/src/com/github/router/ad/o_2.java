/*
 * Stand-in for com.github.router.ad (ad router, not served): the outlined "append and log an
 * error" helper under its obfuscated name, handed on to LogHelper.appendAndLog.
 */
package com.github.router.ad;

import androidx.annotation.NonNull;

public final class o_2 {
    private o_2() {
    }

    public static void a(@NonNull StringBuilder text, String message, String tag) {
        LogHelper.appendAndLog(text, message, tag);
    }
}
