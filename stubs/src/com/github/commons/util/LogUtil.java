/*
 * Stand-in for com.github.commons (not served): logs through android.util.Log for the levels
 * switched on by setLogLevel, a bit mask (2 verbose, 4 debug, 8 info, 16 warn, 32 error; 62 = all,
 * 1 = none). Nothing is printed until it is set. Its level is its own, apart from
 * cn.wandersnail.commons' Logger.
 */
package com.github.commons.util;

import android.util.Log;

public final class LogUtil {
    private static final int DEBUG = 4;
    private static final int INFO = 8;
    private static final int WARN = 16;
    private static final int ERROR = 32;

    private static volatile int logLevel = 0;

    private LogUtil() {
    }

    /**
     * @param level the OR of the levels to print, e.g. 62 for all
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private static boolean accept(int level) {
        return (logLevel & level) != 0;
    }

    public static void d(String tag, String msg) {
        if (accept(DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (accept(INFO)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (accept(WARN)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    /**
     * A warning (the callers' name beside warn, for things that could not be done).
     */
    public static void f(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (accept(ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
