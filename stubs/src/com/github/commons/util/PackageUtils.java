/*
 * Stand-in for com.github.commons (not served): package queries through the PackageManager.
 */
package com.github.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * True when a package of that name is installed (and visible to this app).
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
