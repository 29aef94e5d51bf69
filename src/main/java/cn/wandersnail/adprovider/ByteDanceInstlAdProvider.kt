/*
 * Requests one interstitial express ad from the ByteDance SDK each time doShow runs, and shows it
 * as soon as it renders. doShow leads to onNativeExpressAdLoad, which attaches the listeners and
 * calls render. onRenderSuccess then shows the ad over the activity. Failures are only logged, and
 * nothing here retries them or reports them onward.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.View

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.InstlAd

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV

class ByteDanceInstlAdProvider(private val adProvider: AdProviderImpl, activity: Activity) : InstlAd(activity),
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener, TTAdDislike.DislikeInteractionCallback {
    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var mTTAd: TTNativeExpressAd? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Defaults to 1 800 000 ms, that is 30 minutes, when no interstitial interval is
        // configured.
        return adProvider.adConfig?.showInterval?.instl ?: (1800 * 1000L)
    }

    override fun onActivityResume() {

    }

    override fun onActivityPause() {

    }

    override fun destroy() {
        mTTAd?.destroy()
    }

    override fun doShow() {
        // The ad is 84% of the screen width in dp and 1.5 times as tall, so a 360 dp screen gives
        // about 302.4 by 453.6 dp. The !! chain throws if the config, account or posids is
        // missing.
        val width = UiUtils.px2dpF(UiUtils.getDisplayScreenWidth() * 0.84f)
        val adSlot = AdSlot.Builder().setCodeId(adProvider.adConfig!!.account!!.posids!!.instl).setSupportDeepLink(true).setAdCount(1)
            .setExpressViewAcceptedSize(width, width * 3 / 2).build()
        mTTAdNative.loadInteractionExpressAd(adSlot, this)
    }

    override fun onAdDismiss() {

    }

    override fun onAdClicked(view: View?, type: Int) {
        // Clears weakActivity, which the load and render callbacks check before they use the
        // activity.
        weakActivity.clear()
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceInstlAd onAdShow")
        // The show time goes under its own key, separate from the banner key.
        MMKV.defaultMMKV().encode("interstitial_ad_last_show_millis", System.currentTimeMillis())
    }

    override fun onCancel() {

    }

    override fun onShow() {

    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Logger.d("AdDebug", "ByteDanceInstlAd onNativeExpressAdLoad, size: ${ads?.size}")
        // Only the first ad is rendered. An empty list or a missing activity ends the flow
        // silently.
        if (!ads.isNullOrEmpty() && weakActivity.get() != null) {
            mTTAd = ads[0]
            mTTAd!!.setExpressInteractionListener(this)
            mTTAd!!.setDislikeCallback(weakActivity.get(), this)
            mTTAd!!.render()
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.d("AdDebug", "ByteDanceInstlAd onError: $msg, $code")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceInstlAd onRenderSuccess")
        if (weakActivity.get() != null) {
            // mTTAd is non-null here because render is only called on it in onNativeExpressAdLoad.
            mTTAd!!.showInteractionExpressAd(weakActivity.get())
        }
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceInstlAd onError: $code, $message")
    }

    override fun onSelected(position: Int, value: String?, isChecked: Boolean) {
        Logger.d("AdDebug", "ByteDanceInstlAd onSelected, position = $position, value = $value")
    }
}
