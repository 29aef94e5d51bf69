// Stand-in for the Tencent GDT interstitial ad: loadAD answers onNoAD on the main looper; show
// and close have nothing to act on. No ad is ever shown.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD, AdError.NO_AD_MESSAGE)));
    }

    /** 0: no ad loaded, so neither a picture (1) nor a video (2) ad. */
    public int getAdPatternType() {
        return 0;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
    }
}
