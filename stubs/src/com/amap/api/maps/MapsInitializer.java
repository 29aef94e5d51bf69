// Stand-in for AMap's SDK settings (part of the AMap map stand-in): the privacy-policy answers
// the app reports are kept in memory.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContained;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
