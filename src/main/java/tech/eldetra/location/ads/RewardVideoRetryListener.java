/*
 * Click listener that starts loading the wrapped reward video ad; it serves as the confirm button
 * of the watch-video prompt.
 */
package tech.eldetra.location.ads;

import android.view.View;

import cn.wandersnail.router.RewardVideoAd;

public final class RewardVideoRetryListener implements View.OnClickListener {
    public final RewardVideoAd ad;

    @Override
    public final void onClick(View v) {
        ad.loadAd();
    }

    public RewardVideoRetryListener(RewardVideoAd ad) {
        this.ad = ad;
    }
}
