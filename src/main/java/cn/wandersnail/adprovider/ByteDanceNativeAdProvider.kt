/*
 * Loads one native express ad from the ByteDance SDK, sized to a caller-given pixel width, places
 * it in the container and reports progress through listener. doLoad sends the request, and
 * onNativeExpressAdLoad attaches the callbacks and renders. onRenderSuccess then fills the
 * container and calls onLoad. Empty results, SDK errors and render failures all call onFail, a
 * dislike choice calls onClosed, and a click calls onClicked.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.NativeAd

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.tencent.mmkv.MMKV

class ByteDanceNativeAdProvider(
    private val adProvider: AdProviderImpl, activity: Activity, container: ViewGroup, width: Int, eventName: String
) : NativeAd(activity, container, width, eventName), TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener,
    TTAdDislike.DislikeInteractionCallback {
    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
    private var mTTAd: TTNativeExpressAd? = null

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Unlike the banner and interstitial, having no configured interval means 0.
        return adProvider.adConfig?.showInterval?.native ?: 0L
    }

    override fun onActivityResume() {

    }

    override fun onActivityPause() {

    }

    override fun destroy() {
        mTTAd?.destroy()
    }

    override fun doLoad() {
        // The !! chain throws if the config, account or native position id is missing. The size is
        // converted to dp with a 1.78 width-to-height ratio, so a width of 356 dp asks for a
        // height of 200 dp.
        val adSlot = AdSlot.Builder().setCodeId(adProvider.adConfig!!.account!!.posids!!.native)
            .setSupportDeepLink(true)
            .setAdCount(1)
            // 根据广告类型和实际需求传以dp为单位的宽高
            .setExpressViewAcceptedSize(UiUtils.px2dpF(width), UiUtils.px2dpF(width) / 1.78f)
            .build()
        mTTAdNative.loadNativeExpressAd(adSlot, this)
    }

    override fun onAdDismiss() {
    }

    override fun onAdClicked(view: View?, type: Int) {
        listener?.onClicked()
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.d("AdDebug", "ByteDanceNativeAd onAdShow: $$type")
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (!ads.isNullOrEmpty()) {
            // If the activity is gone, the listener is not called at all, unlike the empty-list
            // case.
            if (weakActivity.get() == null) {
                return
            }
            mTTAd = ads[0]
            mTTAd!!.setDislikeCallback(weakActivity.get(), this)
            mTTAd!!.setExpressInteractionListener(this)
            mTTAd!!.render()
        } else {
            listener?.onFail()
        }
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        listener?.onFail()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        Logger.d("AdDebug", "ByteDanceNativeAd onRenderSuccess")
        // Any earlier ad view is removed, so the container holds only the new one.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        container.addView(view)
        // The show time is stored under the native key before the listener hears onLoad.
        MMKV.defaultMMKV().encode("native_ad_last_show_millis", System.currentTimeMillis())
        listener?.onLoad()
    }

    override fun onError(code: Int, message: String?) {
        Logger.d("AdDebug", "ByteDanceNativeAd onError: $code, $message")
        listener?.onFail()
    }

    override fun onSelected(position: Int, value: String?, isChecked: Boolean) {
        Logger.d("AdDebug", "ByteDanceNativeAd onSelected, position = $position, value = $value")
        // This method leaves the rendered view in the container.
        listener?.onClosed()
    }
}
