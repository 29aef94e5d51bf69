/*
 * Gives onAbort, onFinish and onLoadFail empty bodies, so implementers override only what they
 * need.
 */
package galbedex.lib.iter

import com.github.router.ad.RewardVideoAd

interface SimpleRewardVideoAdCallback : RewardVideoAd.Callback {
    override fun onAbort(ad: RewardVideoAd) {}

    override fun onFinish(ad: RewardVideoAd) {}

    override fun onLoadFail(ad: RewardVideoAd?) {}
}
