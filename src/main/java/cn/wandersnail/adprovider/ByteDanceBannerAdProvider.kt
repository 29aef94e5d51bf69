/*
 * Loads one banner express ad from the ByteDance SDK into the container and tracks whether the
 * latest attempt failed. doLoad sends the request, and onNativeExpressAdLoad sets up and renders
 * the first ad. onRenderSuccess then swaps the rendered view into the container. Load or render
 * errors set loadFail, which isLoadFailed reports until the next doLoad.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.BannerAd

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV

class ByteDanceBannerAdProvider(
    private val adProvider: AdProviderImpl, activity: Activity, container: ViewGroup, eventName: String
) : BannerAd(activity, container, eventName), TTAdNative.NativeExpressAdListener, TTAdDislike.DislikeInteractionCallback,
    TTNativeExpressAd.AdInteractionListener {
    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    /**
     * Replaced on each successful load, and destroyed before the next request and in destroy.
     */
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Set by a load or render failure; doLoad resets it to false on the next attempt.
     */
    private var loadFail = false

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Falls back to 90 000 ms, that is 90 seconds, when no banner interval is configured.
        return adProvider.adConfig?.showInterval?.banner ?: (90 * 1000L)
    }

    override fun isLoadFailed(): Boolean {
        return loadFail
    }

    override fun onActivityResume() {

    }

    override fun onActivityPause() {

    }

    override fun destroy() {
        mTTAd?.destroy()
    }

    override fun doLoad() {
        // With no live activity the request is skipped, and loadFail keeps its previous value.
        if (weakActivity.get() == null) {
            return
        }
        loadFail = false
        // Destroys the old ad and empties the container first, so a stale banner is not left
        // showing during the new load.
        mTTAd?.destroy()
        container.removeAllViews()
        // Width is the screen width in dp, and height keeps a 640:100 ratio, so a 360 dp screen
        // asks for about 360 by 56 dp. The !! chain throws if the config, account or posids is
        // missing.
        val width = UiUtils.px2dp(UiUtils.getDisplayScreenWidth())
        val adSlot = AdSlot.Builder().setCodeId(adProvider.adConfig!!.account!!.posids!!.banner).setSupportDeepLink(true).setAdCount(1)
            .setExpressViewAcceptedSize(width, width * 100 / 640).build()
        mTTAdNative.loadBannerExpressAd(adSlot, this)
    }

    override fun onAdDismiss() {

    }

    override fun onAdClicked(view: View?, type: Int) {

    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceBannerAd onAdShow")
        MMKV.defaultMMKV().encode("last_banner_ad_showing_millis", System.currentTimeMillis())
    }

    override fun onCancel() {

    }

    override fun onShow() {

    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Logger.d("AdDebug", "ByteDanceBannerAd onNativeExpressAdLoad")
        // Only the first ad is used. An empty list or a gone activity ends the flow without
        // setting loadFail.
        if (!ads.isNullOrEmpty() && weakActivity.get() != null) {
            mTTAd = ads[0]
            // 设置轮播的时间间隔
            mTTAd!!.setSlideIntervalTime(45 * 1000)
            mTTAd!!.setExpressInteractionListener(this)
            mTTAd!!.setDislikeCallback(weakActivity.get(), this)
            mTTAd!!.render()
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.d("AdDebug", "ByteDanceBannerAd onError: $msg, $code")
        loadFail = true
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceBannerAd onRenderSuccess")
        // Records the show time as onAdShow does, then adds the view only if the activity still
        // exists.
        MMKV.defaultMMKV().encode("last_banner_ad_showing_millis", System.currentTimeMillis())
        if (weakActivity.get() != null) {
            container.removeAllViews()
            container.addView(view)
        }
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceBannerAd onError: $code, $message")
        loadFail = true
    }

    override fun onSelected(position: Int, value: String?, isChecked: Boolean) {
        Logger.d("AdDebug", "ByteDanceBannerAd onSelected, position = $position, value = $value")
        // Choosing dislike removes the banner view, but the ad object stays until the next doLoad
        // or destroy.
        container.removeAllViews()
    }
}
