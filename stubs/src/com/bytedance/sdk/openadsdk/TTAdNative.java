// Stand-in for the ByteDance ad loader: every load answers "no ad" through the listener's own
// error callback, posted to the main looper as the SDK delivers its results. No ad is ever shown.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {
    /** The SDK's "no ad filled" error code. */
    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD_MESSAGE = "no ad";
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        noAd(listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, NO_AD_MESSAGE));
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, NO_AD_MESSAGE)));
    }

    private void noAd(NativeExpressAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, NO_AD_MESSAGE));
    }
}
