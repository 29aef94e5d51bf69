/*
 * Maps abort, finish and load-fail events to one boolean callback, true only on abort, then
 * destroys the ad unless null.
 */
package galbedex.lib.helper

import com.github.router.ad.RewardVideoAd

class RewardCallbackFunctionAdapter(private val callback: (abort: Boolean)->Unit) : RewardVideoAd.Callback {
    override fun onAbort(ad: RewardVideoAd) {
        callback(true)
        ad.destroy()
    }

    override fun onFinish(ad: RewardVideoAd) {
        callback(false)
        ad.destroy()
    }

    override fun onLoadFail(ad: RewardVideoAd?) {
        callback(false)
        ad?.destroy()
    }
}
