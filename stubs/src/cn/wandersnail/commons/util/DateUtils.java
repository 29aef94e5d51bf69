/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): day arithmetic on millisecond
 * timestamps in the default time zone, through java.util.Calendar.
 */
package cn.wandersnail.commons.util;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    private static Calendar calendarOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * True when both times fall in the same unit given by the Calendar field: YEAR, MONTH,
     * DATE/DAY_OF_MONTH/DAY_OF_YEAR, HOUR_OF_DAY/HOUR, MINUTE or SECOND (each larger unit must match
     * as well).
     */
    public static boolean isSame(int field, long time1, long time2) {
        Calendar a = calendarOf(time1);
        Calendar b = calendarOf(time2);
        int[] fields;
        switch (field) {
            case Calendar.YEAR:
                fields = new int[]{Calendar.YEAR};
                break;
            case Calendar.MONTH:
                fields = new int[]{Calendar.YEAR, Calendar.MONTH};
                break;
            case Calendar.DATE:
            case Calendar.DAY_OF_YEAR:
                fields = new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR};
                break;
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
                fields = new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY};
                break;
            case Calendar.MINUTE:
                fields = new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
                break;
            case Calendar.SECOND:
                fields = new int[]{Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                        Calendar.SECOND};
                break;
            default:
                throw new IllegalArgumentException("Unsupported field: " + field);
        }
        for (int f : fields) {
            if (a.get(f) != b.get(f)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same time of day, offset by the given number of days (negative = earlier).
     */
    public static long getDay(long time, int offsetDays) {
        Calendar calendar = calendarOf(time);
        calendar.add(Calendar.DATE, offsetDays);
        return calendar.getTimeInMillis();
    }

    public static long getNextDay(long time) {
        return getDay(time, 1);
    }

    public static long getPreviousDay(long time) {
        return getDay(time, -1);
    }

    /**
     * 00:00:00.000 of the day the time falls in.
     */
    public static long getStartOfDay(long time) {
        Calendar calendar = calendarOf(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
