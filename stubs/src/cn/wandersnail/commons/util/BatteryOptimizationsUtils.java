/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): opens the phone maker's
 * auto-start / background settings page; when the device has no such page, the app's own details
 * page in the system settings.
 */
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Each public method passes one fixed settings component to open, which falls back to the app's
 * own details page when that component does not resolve and ignores a failed start.
 */
public final class BatteryOptimizationsUtils {
    private BatteryOptimizationsUtils() {
    }

    private static void open(Context context, String pkg, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // no settings page can be opened on this device
        }
    }

    public static void goHuaweiSetting(Context context) {
        open(context, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    public static void goXiaomiSetting(Context context) {
        open(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    public static void goOPPOSetting(Context context) {
        open(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
    }

    public static void goVIVOSetting(Context context) {
        open(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
    }

    public static void goSamsungSetting(Context context) {
        open(context, "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
    }
}
