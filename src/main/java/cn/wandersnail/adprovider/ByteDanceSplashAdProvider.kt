/*
 * Loads a ByteDance splash ad into the given container and calls the inherited handleCallback once
 * the splash ends or cannot be shown. requestAd sizes the slot from the screen width and the
 * constructor height and asks for the ad with a 5000 ms timeout. A load or render failure ends the
 * splash at once; a successful render adds the ad view and waits for its close event. canJump and
 * jumpPending, driven by onActivityStop and onActivityResume, hold back a non-skip close while the
 * activity is stopped and replay it on resume.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.SplashAd

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tencent.mmkv.MMKV

/**
 * 头条开屏广告实现
 */
internal class ByteDanceSplashAdProvider(
    private val adProvider: AdProviderImpl,
    activity: Activity,
    container: ViewGroup,
    height: Int
) : SplashAd(activity, container, height), TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    /**
     * null until the first stop or resume; only false defers, so null lets next go ahead.
     */
    private var canJump: Boolean? = null
    private var jumpPending = false
    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    private fun next() {
        if (canJump == false) {
            // Deferred until onActivityResume, which clears this flag and calls next again.
            jumpPending = true
            return
        }
        handleCallback()
    }

    private fun onAdTimeOver() {
        next()
    }

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Default is 2 * 60_000 ms, i.e. 2 minutes.
        return adProvider.adConfig?.showInterval?.splash ?: 2 * 60_000
    }

    override fun destroy() {
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
        canJump = true
        if (jumpPending) {
            jumpPending = false
            next()
        }
    }

    override fun onActivityStop() {
        canJump = false
    }

    override fun onSplashAdClick(splashAd: CSJSplashAd?) {
    }

    override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
        // 点击了跳过
        if (closeType == 1) {
            // Close type 1 ends the splash at once, even while the activity is stopped; every
            // other type passes through the deferral gate in next.
            handleCallback()
        } else {
            onAdTimeOver()
        }
    }

    override fun onSplashAdShow(splashAd: CSJSplashAd?) {
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashAdShow")
        // Marks a splash as shown and stores the show time under splash_ad_last_show_millis.
        adProvider.setSplashAdShown(true)
        MMKV.defaultMMKV().encode("splash_ad_last_show_millis", System.currentTimeMillis())
    }

    override fun onSplashLoadFail(err: CSJAdError?) {
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashLoadFail: ${err?.code}, ${err?.msg}")
        handleCallback()
    }

    override fun onSplashLoadSuccess() {
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashLoadSuccess")
    }

    override fun onSplashRenderFail(p0: CSJSplashAd?, err: CSJAdError?) {
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashRenderFail: ${err?.code}, ${err?.msg}")
        handleCallback()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        Logger.d("AdDebug", "ByteDanceSplashAd onSplashRenderSuccess ad = $ad")
        if (ad == null) {
            handleCallback()
            return
        }
        // The view is added only after rendering succeeds; the listener then delivers show, click
        // and close events here.
        container.addView(ad.splashView)
        ad.setSplashAdListener(this)
    }

    override fun requestAd() {
        (weakActivity.get() ?: run {
            // Without an activity the splash ends at once so the caller is not left waiting.
            handleCallback()
            return
        }).apply {
            val width = UiUtils.getDisplayScreenWidth()
            // width is in pixels: the express size is converted to dp, while the image size stays
            // in pixels, both paired with the constructor height.
            val adSlot = AdSlot.Builder()
                .setCodeId(adProvider.adConfig!!.account!!.posids!!.splash)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(UiUtils.px2dpF(width).toFloat(), UiUtils.px2dpF(height).toFloat())
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
            //5s为加载广告的超时时间
            mTTAdNative.loadSplashAd(adSlot, this@ByteDanceSplashAdProvider, 5000)
            Logger.d("AdDebug", "ByteDanceSplashAd 请求开屏广告")
        }
    }
}
