/*
 * Stand-in for com.github.router.ad (ad router, not served): what an app may decide itself about
 * ads and the device data the ad platforms may read. Each method answers null by default: no say,
 * the library decides.
 */
package com.github.router.ad;

import androidx.annotation.Nullable;

import java.util.List;

public interface CustomAdController {
    /** Accounts to use in debug mode instead of the server's. */
    @Nullable
    default List<AdAccount> getAdAccountsInDebug() {
        return null;
    }

    /** A hook on whether ads may show. */
    @Nullable
    default AdShowHook adShowCtrl() {
        return null;
    }

    @Nullable
    default Boolean canReadAppList() {
        return null;
    }

    @Nullable
    default Boolean canReadLocation() {
        return null;
    }

    @Nullable
    default Boolean canReadMacAddress() {
        return null;
    }

    @Nullable
    default Boolean canReadPhoneState() {
        return null;
    }

    @Nullable
    default Boolean canUseAndroidId() {
        return null;
    }

    @Nullable
    default Boolean canUseStorage() {
        return null;
    }

    @Nullable
    default String getClientId() {
        return null;
    }

    @Nullable
    default String getImei() {
        return null;
    }

    @Nullable
    default String getMacAddress() {
        return null;
    }

    @Nullable
    default String getOaid() {
        return null;
    }

    @Nullable
    default String getWxOpenId() {
        return null;
    }

    @Nullable
    default Double getLatitude() {
        return null;
    }

    @Nullable
    default Double getLongitude() {
        return null;
    }

    @Nullable
    default Integer getLocationTime() {
        return null;
    }

    @Nullable
    default Boolean isPersonalAdsEnabled() {
        return null;
    }

    @Nullable
    default Boolean isProgrammaticAdsEnabled() {
        return null;
    }

    @Nullable
    default Boolean shakable() {
        return null;
    }

    @Nullable
    default Boolean supportMultiProcess() {
        return null;
    }

    @Nullable
    default Boolean useHttps() {
        return null;
    }

    /** Called when the library's start is complete. */
    default void onInitComplete() {
    }

    interface AdShowHook {
        /** True: canShow alone decides whether ads show. */
        boolean override();

        boolean canShow();
    }
}
