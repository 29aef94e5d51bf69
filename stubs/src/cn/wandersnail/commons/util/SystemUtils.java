/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): system queries.
 */
package cn.wandersnail.commons.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class SystemUtils {
    private SystemUtils() {
    }

    /**
     * True when the app is built debuggable (android:debuggable / FLAG_DEBUGGABLE).
     */
    public static boolean isRunInDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
