/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): tells the phone maker's
 * system apart by android.os.Build's manufacturer and brand.
 */
package cn.wandersnail.commons.util;

import android.os.Build;

import java.util.Locale;

public final class RomUtils {
    private RomUtils() {
    }

    private static boolean madeBy(String... names) {
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        String brand = String.valueOf(Build.BRAND).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** Huawei / Honor (EMUI). */
    public static boolean isEMUI() {
        return madeBy("huawei", "honor");
    }

    /** Xiaomi / Redmi (MIUI). */
    public static boolean isMIUI() {
        return madeBy("xiaomi", "redmi");
    }

    /** OPPO and its sister brands (ColorOS). */
    public static boolean isOppoOS() {
        return madeBy("oppo", "realme", "oneplus");
    }

    /** vivo / iQOO (Funtouch / OriginOS). */
    public static boolean isVivoOS() {
        return madeBy("vivo", "iqoo");
    }

    public static boolean isSamsung() {
        return madeBy("samsung");
    }
}
