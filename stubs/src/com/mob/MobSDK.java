// Stand-in for MobTech's MobSDK: records the user's privacy-policy answer in memory; once it is
// granted, the SDK has the app key that the app's manifest gives it (meta-data "Mob-AppKey").
package com.mob;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.wandersnail.commons.base.AppHolder;

public final class MobSDK {
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static String getAppkey() {
        if (!policyGranted) {
            return null;
        }
        try {
            android.content.Context context = AppHolder.getInstance().getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("Mob-AppKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
