/*
 * Stand-in for com.github.commons (not served): date arithmetic under its obfuscated names,
 * handed on to cn.wandersnail.commons' DateUtils: y = isSame(Calendar field, time1, time2),
 * u = start of the day, h = the same time some days later (negative: earlier).
 */
package com.github.commons.util;

import cn.wandersnail.commons.util.DateUtils;

public final class g_2 {
    private g_2() {
    }

    public static boolean y(int field, long time1, long time2) {
        return DateUtils.isSame(field, time1, time2);
    }

    public static long u(long time) {
        return DateUtils.getStartOfDay(time);
    }

    public static long h(long time, int offsetDays) {
        return DateUtils.getDay(time, offsetDays);
    }
}
