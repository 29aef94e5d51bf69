/*
 * Stand-in for com.github.router.ad (ad router, not served): the router that loads and shows the
 * ads of the accounts in the server's ad data. A plain stand-in: it has no code id of any type and
 * never has an ad; every load reports failure through the router's own failure callback, posted to
 * the main looper as a load result would be (splash: onFinish; native: Listener.onFail; banner and
 * interstitial: AdStateListener.onLoadFail; reward video: Callback.onLoadFail(null)). onAdLoad is
 * never called.
 */
package com.github.router.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AdProvider {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param host    the library that owns the router (it answers what the ad platforms may read)
     * @param adData  the server's ad data
     * @param channel the app's distribution channel
     */
    public AdProvider(@NonNull Context context, @NonNull MMKV mmkv, @NonNull Object host, @NonNull AdData adData,
                      @NonNull String channel) {
    }

    /**
     * Whether an account holds a code id for the ad type ("splash", "native", "banner", "inst",
     * "reward_video"): none does here.
     */
    public boolean isCodeIdExists(@NonNull String type) {
        return false;
    }

    public void loadAndShowSplashAd(@NonNull Activity activity, @NonNull ViewGroup container, int timeoutMs,
                                    boolean preload, int tryAgainIfFail,
                                    @NonNull Function1<AdBean<SplashAd>, Unit> onAdLoad,
                                    @NonNull Function0<Unit> onFinish) {
        handler.post(onFinish::invoke);
    }

    public void loadAndShowNativeAd(@NonNull Activity activity, int widthPx, boolean autoPlay, int heightPx,
                                    int timeoutMs, @NonNull Function1<AdBean<NativeAd>, Unit> onAdLoad,
                                    @NonNull NativeAd.Listener listener) {
        handler.post(listener::onFail);
    }

    public void loadAndShowBannerAd(@NonNull Activity activity, @NonNull ViewGroup container, boolean allowClose,
                                    int refreshSec, @NonNull Function1<AdBean<BannerAd>, Unit> onAdLoad,
                                    @Nullable AdStateListener listener) {
        reportLoadFail(listener);
    }

    public void loadAndShowInstlAd(@NonNull Activity activity, boolean allowClose, boolean preload,
                                   boolean saveAsFullscreen, int timeoutMs,
                                   @NonNull Function1<AdBean<InstlAd>, Unit> onAdLoad,
                                   @Nullable AdStateListener listener) {
        reportLoadFail(listener);
    }

    public void loadAndShowRewardVideoAd(@NonNull Activity activity, @NonNull ILoadingDialog loadingDialog,
                                         boolean allowMute, boolean preload, int timeoutMs,
                                         @NonNull RewardVideoAd.Callback callback) {
        handler.post(() -> callback.onLoadFail(null));
    }

    private void reportLoadFail(@Nullable AdStateListener listener) {
        if (listener != null) {
            handler.post(listener::onLoadFail);
        }
    }
}
