// Stand-in for the Tencent GDT reward video: loadAD answers onError (no ad) on the main looper.
// No video is ever shown, so no reward is ever granted.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new AdError(AdError.NO_AD, AdError.NO_AD_MESSAGE)));
    }

    public void showAD() {
    }
}
