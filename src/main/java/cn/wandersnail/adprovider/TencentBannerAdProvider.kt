/*
 * Shows a Tencent unified banner across the activity's full width inside the given container and
 * tracks whether the last load failed. doLoad removes any previous banner, creates a new one with
 * the configured position id and this object as listener, adds it and starts loading. onNoAD sets
 * loadFail, which isLoadFailed reports. Receiving or closing a banner stores the current time
 * under last_banner_ad_showing_millis in MMKV.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.graphics.Point
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.BannerAd

import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV

import kotlin.math.roundToInt

/**
 * 腾讯横幅广告实现
 */
internal class TencentBannerAdProvider(
    private val adProvider: AdProviderImpl,
    activity: Activity, 
    container: ViewGroup, 
    eventName: String
) : BannerAd(activity, container,eventName), UnifiedBannerADListener {
    private var bv: UnifiedBannerView? = null
    private var loadFail = false

    private fun getUnifiedBannerLayoutParams(): FrameLayout.LayoutParams {
        val screenSize = Point()
        // Assumes a live activity; doLoad, the only caller in this class, checks for one first.
        weakActivity.get()!!.windowManager.defaultDisplay.getSize(screenSize)
        // Height is width / 6.4, rounded; a 1080 px wide screen gives 168.75, so 1080 x 169.
        return FrameLayout.LayoutParams(screenSize.x, (screenSize.x / 6.4f).roundToInt())
    }

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    /**
     * Default is 90 * 1000 ms, i.e. 90 seconds.
     */
    override fun defaultShowInterval(): Long = adProvider.adConfig?.showInterval?.banner ?: 90 * 1000

    override fun destroy() {
        bv?.destroy()
    }

    override fun doLoad() {
        weakActivity.get() ?: return
        loadFail = false
        // The old view is destroyed and removed before the new one is added, so this provider
        // keeps at most one banner in the container.
        bv?.destroy()
        container.removeView(bv)
        // The position id comes from config through !!, which throws if any part is missing;
        // setRefresh(45) lets the SDK rotate the banner itself.
        bv = UnifiedBannerView(
            weakActivity.get()!!, 
            adProvider.adConfig!!.account!!.posids!!.banner, this
        ).apply {
            //设置广告刷新时间
            setRefresh(45)
        }
        container.addView(bv, getUnifiedBannerLayoutParams())
        bv!!.loadAD()
    }

    override fun isLoadFailed(): Boolean = loadFail

    override fun onADClicked() {
    }

    override fun onADClosed() {
        // Removes the banner when it is closed and records the time as onADReceive does.
        if (bv != null) {
            container.removeView(bv)
        }
        MMKV.defaultMMKV().encode("last_banner_ad_showing_millis", System.currentTimeMillis())
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentBannerAd onADExposure")
    }

    override fun onADLeftApplication() {
    }

    override fun onADReceive() {
        Logger.d("AdDebug", "TencentBannerAd onADReceive")
        MMKV.defaultMMKV().encode("last_banner_ad_showing_millis", System.currentTimeMillis())
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
    }

    override fun onNoAD(error: AdError?) {
        Logger.d("AdDebug", "TencentBannerAd onNoAD：${error?.errorMsg}")
        // doLoad resets this to false on the next attempt.
        loadFail = true
    }
}
