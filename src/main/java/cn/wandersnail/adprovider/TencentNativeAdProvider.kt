/*
 * Loads one native express ad view into the caller's container for the NativeAd base class and
 * reports the outcome through its listener. doLoad builds a NativeExpressAD request for one ad.
 * onADLoaded destroys the previous view, takes the first returned view, clears the container and
 * renders it. onRenderSuccess stamps the show time in MMKV and reports onLoad. onNoAD,
 * onRenderFail, an empty result or a missing activity report onFail instead.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.NativeAd

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV

class TencentNativeAdProvider(private val adProvider: AdProviderImpl, activity: Activity, container: ViewGroup, width: Int, eventName: String) : NativeAd(activity, container, width, eventName), NativeExpressAD.NativeExpressADListener {
    /**
     * View currently in the container; destroyed before it is replaced and in destroy.
     */
    private var adView: NativeExpressADView? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Defaults to 0 ms when the config has no native interval.
        return adProvider.adConfig?.showInterval?.native ?: 0
    }

    override fun destroy() {
        adView?.destroy()
    }

    override fun doLoad() {
        // Releases the previous view before a new request is made.
        adView?.destroy()
        // Without a live activity the load fails at once through the listener.
        if (weakActivity.get() == null) {
            listener?.onFail()
            return
        }
        // full width, auto height
        val ad = NativeExpressAD(weakActivity.get(), ADSize(-1, -2), adProvider.adConfig!!.account!!.posids!!.native, this)
        ad.setVideoOption(VideoOption.Builder()
            .setAutoPlayPolicy(1)
            //设置静音
            .setAutoPlayMuted(true)
            .build())
        // Requests one ad; the result arrives in onADLoaded or onNoAD.
        ad.loadAD(1)
    }

    override fun onADClicked(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADClicked")
        listener?.onClicked()
    }

    override fun onADClosed(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADClosed")
        listener?.onClosed()
    }

    override fun onADExposure(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADExposure")
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onADLeftApplication")
    }

    override fun onADLoaded(data: MutableList<NativeExpressADView>?) {
        Logger.d("AdDebug", "TencentNativeAd onADLoaded, size: ${data?.size}")
        // A null or empty list counts as a failure, the same as onNoAD.
        if (data.isNullOrEmpty()) {
            listener?.onFail()
        } else {
            adView?.destroy()
            // Only the first view is used; any others in the list are ignored.
            adView = if (data.isEmpty()) null else data[0]
            adView?.also {
                // Clears whatever the container held so the ad is its only child.
                if (container.childCount > 0) {
                    container.removeAllViews()
                }
                try {
                    container.addView(adView)
                    // Rendering reports back through onRenderSuccess or onRenderFail.
                    adView?.render()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
    }

    override fun onNoAD(error: AdError?) {
        Logger.d("AdDebug", "TencentNativeAd onNoAD: ${error?.errorCode}, ${error?.errorMsg}")
        listener?.onFail()
    }

    override fun onRenderFail(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onRenderFail")
        // The failed view is removed from the container before the failure is reported.
        if (view != null) container.removeView(view)
        listener?.onFail()
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
        Logger.d("AdDebug", "TencentNativeAd onRenderSuccess")
        // A successful render, not the load, counts as a show and triggers onLoad.
        MMKV.defaultMMKV().encode("native_ad_last_show_millis", System.currentTimeMillis())
        listener?.onLoad()
    }
}
