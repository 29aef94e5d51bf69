/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): logs through android.util.Log
 * for the levels switched on by setPrintLevel, a bit mask (2 verbose, 4 debug, 8 info, 16 warn,
 * 32 error; 62 = all). Nothing is printed until it is set.
 */
package cn.wandersnail.commons.util;

import android.util.Log;

public final class Logger {
    private static final int DEBUG = 4;
    private static final int ERROR = 32;

    private static volatile int printLevel = 0;

    private Logger() {
    }

    /**
     * @param level the OR of the levels to print, e.g. 62 for all
     */
    public static void setPrintLevel(int level) {
        printLevel = level;
    }

    private static boolean accept(int level) {
        return (printLevel & level) != 0;
    }

    public static void d(String tag, String msg) {
        if (accept(DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (accept(ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (accept(ERROR)) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }
}
