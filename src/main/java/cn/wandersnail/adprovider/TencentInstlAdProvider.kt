/*
 * Shows an interstitial ad through the ad SDK's UnifiedInterstitialAD for the InstlAd base class,
 * which calls doShow and the activity lifecycle hooks. doShow destroys any earlier ad, then builds
 * and loads a new one held in iad. The SDK answers with onADReceive, which shows the ad only if
 * the activity is still alive, or with onNoAD, which only logs. onADOpened then records the show
 * time in MMKV. Whether an ad may show, and the default interval, come from the shared
 * AdProviderImpl.
 */
package cn.wandersnail.adprovider

import android.app.Activity

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.InstlAd

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV

/**
 * The same object receives both ad events and video events, so every SDK callback below arrives
 * here.
 */
class TencentInstlAdProvider(private val adProvider: AdProviderImpl, activity: Activity) : InstlAd(activity), UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {
    /**
     * Current ad object; doShow replaces it and destroy releases it.
     */
    private var iad: UnifiedInterstitialAD? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Falls back to 30 minutes (30 × 60000 ms) when the config or its interstitial interval is
        // missing.
        return adProvider.adConfig?.showInterval?.instl ?: 30 * 60000L
    }

    override fun destroy() {
        iad?.destroy()
    }

    override fun doShow() {
        // Does nothing if the activity is gone. Inside apply, this is the Activity, so
        // this@TencentInstlAdProvider is needed to pass the provider as listener.
        weakActivity.get()?.apply {
            // Throws if the config, account or position ids are null; any earlier ad object is
            // destroyed before a new one replaces it.
            iad?.destroy()
            iad = UnifiedInterstitialAD(this, adProvider.adConfig!!.account!!.posids!!.instl, this@TencentInstlAdProvider)
            // Video creatives play muted; the option is set before loadAD is called.
            iad?.setVideoOption(VideoOption.Builder()
                .setAutoPlayPolicy(1)
                //设置静音
                .setAutoPlayMuted(true)
                .build())
            // Loading runs asynchronously; the result arrives in onADReceive or onNoAD.
            iad?.loadAD()
        }
    }

    override fun onADClicked() {
        Logger.d("AdDebug", "TencentInstlAd onADClicked")
        // After a click the ad is closed and the weak reference cleared, so later doShow or
        // onADReceive calls on this instance find no activity and do nothing.
        iad?.close()
        weakActivity.clear()
    }

    override fun onADClosed() {
        Logger.d("AdDebug", "TencentInstlAd onADClosed")
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentInstlAd onADExposure")
    }

    override fun onADLeftApplication() {
        Logger.d("AdDebug", "TencentInstlAd onADLeftApplication")
    }

    override fun onADOpened() {
        Logger.d("AdDebug", "TencentInstlAd onADOpened")
        // The wall-clock millis go into the default MMKV store, so opening the ad counts as a
        // show, not receiving it.
        MMKV.defaultMMKV().encode("interstitial_ad_last_show_millis", System.currentTimeMillis())
    }

    override fun onADReceive() {
        Logger.d("AdDebug", "TencentInstlAd onADReceive")
        // Prevents showing into an activity that was collected or cleared after a click.
        if (weakActivity.get() == null) {
            return
        }
        // pattern type 2 is a video ad
        if (iad?.adPatternType == 2) {
            // Only video ads get the media listener, so the onVideo callbacks fire only for them.
            iad?.setMediaListener(this)
        }
        iad?.show()
    }

    /**
     * InstlAd requires these lifecycle hooks, but there is nothing to do here.
     */
    override fun onActivityPause() {
    }

    override fun onActivityResume() {
    }

    override fun onNoAD(error: AdError?) {
        Logger.d("AdDebug", "TencentInstlAd onNoAD：${error?.errorMsg}")
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    override fun onVideoCached() {
        Logger.d("AdDebug", "TencentInstlAd onVideoCached")
    }

    override fun onVideoComplete() {
        Logger.d("AdDebug", "TencentInstlAd onVideoComplete")
    }

    override fun onVideoError(error: AdError?) {
        Logger.d("AdDebug", "TencentInstlAd onVideoError：${error?.errorMsg}")
    }

    override fun onVideoInit() {
        Logger.d("AdDebug", "TencentInstlAd onVideoInit")
    }

    override fun onVideoLoading() {
        Logger.d("AdDebug", "TencentInstlAd onVideoLoading")
    }

    override fun onVideoPageClose() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPageClose")
    }

    override fun onVideoPageOpen() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPageOpen")
    }

    override fun onVideoPause() {
        Logger.d("AdDebug", "TencentInstlAd onVideoPause")
    }

    override fun onVideoReady(videoDuration: Long) {
        Logger.d("AdDebug", "TencentInstlAd onVideoReady")
    }

    override fun onVideoStart() {
        Logger.d("AdDebug", "TencentInstlAd onVideoStart")
    }
}
