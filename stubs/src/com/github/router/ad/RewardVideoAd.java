/*
 * Stand-in for com.github.router.ad (ad router, not served): a reward video ad and its callback.
 * The stand-in router never loads one; loads end in Callback.onLoadFail(null).
 */
package com.github.router.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RewardVideoAd {
    void destroy();

    interface Callback {
        /** The video was played to the end. */
        void onFinish(@NonNull RewardVideoAd ad);

        /** The user left the video before the end. */
        void onAbort(@NonNull RewardVideoAd ad);

        /** No video could be loaded; ad is null when none was made. */
        void onLoadFail(@Nullable RewardVideoAd ad);
    }
}
