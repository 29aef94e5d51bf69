/*
 * Stand-in for com.github.router.ad (ad router, not served): device checks for ad platforms.
 */
package com.github.router.ad;

import android.content.Context;

import com.github.commons.util.PackageUtils;

public final class AdUtil {
    private AdUtil() {
    }

    /**
     * Huawei's ads run on HMS Core: true when its package is installed.
     */
    public static boolean isSupportHuaweiAd(Context context) {
        return PackageUtils.isAppInstalled(context, "com.huawei.hwid");
    }
}
