/*
 * Stand-in for com.github.commons (not served): system queries under their obfuscated names:
 * b = the application's <meta-data> value of a name as text ("" when absent), p = whether a
 * package is installed (handed on to PackageUtils).
 */
package com.github.commons.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public final class v_2 {
    private v_2() {
    }

    @NonNull
    public static String b(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean p(Context context, String packageName) {
        return PackageUtils.isAppInstalled(context, packageName);
    }
}
