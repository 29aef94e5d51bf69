/*
 * Stand-in for com.github.router.ad (ad router, not served): a native (feed) ad and its listener.
 * The stand-in router never loads one; loads end in Listener.onFail.
 */
package com.github.router.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public interface NativeAd {
    /** Puts the cached ad's view into the container. */
    void show(@NonNull ViewGroup container, @NonNull Ad ad);

    void destroy();

    /** One cached ad of a load. */
    interface Ad {
    }

    interface Listener {
        void onLoad(@NonNull List<Ad> ads);

        void onCached(@NonNull Ad ad);

        void onShow(@NonNull View adView);

        void onClicked(@NonNull View adView);

        void onClosed(@NonNull View adView);

        void onFail();
    }
}
