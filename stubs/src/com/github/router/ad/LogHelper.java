/*
 * Stand-in for com.github.router.ad (ad router, not served): its error log. appendAndLog appends
 * the message to the started text and logs the whole as an error with the tag, through
 * com.github.commons' LogUtil (so the library's log level applies).
 */
package com.github.router.ad;

import androidx.annotation.NonNull;

import com.github.commons.util.LogUtil;

public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(@NonNull StringBuilder text, String message, String tag) {
        text.append(message);
        LogUtil.e(tag, text.toString());
    }
}
