/*
 * Wraps a RewardVideoAd.Callback: each event is forwarded first, then the ad is destroyed; on load
 * failure only a non-null ad is destroyed.
 */
package galbedex.lib.helper

import com.github.router.ad.RewardVideoAd

class RewardCallbackDelegate(private val delegate: RewardVideoAd.Callback) : RewardVideoAd.Callback {
    override fun onAbort(ad: RewardVideoAd) {
        delegate.onAbort(ad)
        ad.destroy()
    }

    override fun onFinish(ad: RewardVideoAd) {
        delegate.onFinish(ad)
        ad.destroy()
    }

    override fun onLoadFail(ad: RewardVideoAd?) {
        delegate.onLoadFail(ad)
        ad?.destroy()
    }
}
