/*
 * Fetches a splash ad into the container for the SplashAd base class and hands control on through
 * handleCallback when the ad ends, fails or times out. requestAd starts the fetch and posts a 5000
 * ms timeout, which onADLoaded removes. canJump follows the activity's pause and resume hooks so
 * that leaving waits while the activity is paused: next either defers or leaves now. A successful
 * load marks the shared provider and stores the show time in MMKV.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.SplashAd

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV

import kotlin.math.roundToInt

class TencentSplashAdProvider(private val adProvider: AdProviderImpl, activity: Activity, container: ViewGroup, height: Int) : SplashAd(activity, container, height), SplashADListener {
    private var ad: SplashAD? = null
    /**
     * Null until the first pause or resume, false while paused, true after a resume.
     */
    private var canJump: Boolean? = null
    /**
     * Leaves the splash if no load arrives within 5000 ms of requestAd.
     */
    private val timeoutRunnable = Runnable {
        Logger.d("AdDebug", "TencentSplashAd 加载超时")
        handleCallback()
    }

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        return adProvider.adConfig?.showInterval?.splash ?: 2 * 60000L
    }

    override fun destroy() {
    }

    override fun onADClicked() {
        Logger.d("AdDebug", "TencentSplashAd onADClicked")
    }

    override fun onADDismissed() {
        Logger.d("AdDebug", "TencentSplashAd onADDismissed")
        next()
    }

    override fun onADExposure() {
        Logger.d("AdDebug", "TencentSplashAd onADExposure")
    }

    override fun onADLoaded(expireTimestamp: Long) {
        Logger.d("AdDebug", "TencentSplashAd onADLoaded")
        handler.removeCallbacks(timeoutRunnable)
        // Tells the shared provider that a splash ad was shown.
        adProvider.setSplashAdShown(true)
        MMKV.defaultMMKV().encode("splash_ad_last_show_millis", System.currentTimeMillis())
    }

    override fun onADPresent() {
        Logger.d("AdDebug", "TencentSplashAd onADPresent")
    }

    override fun onADTick(millisUntilFinished: Long) {
        Logger.d("AdDebug", "TencentSplashAd onADTick ${(millisUntilFinished / 1000f).roundToInt()}")
    }

    override fun onActivityPause() {
        canJump = false
    }

    override fun onActivityResume() {
        // This is true after a pause only if next ran during the pause, so the deferred leave
        // happens now; a plain pause and resume only sets canJump back to true.
        if (canJump == true) {
            next()
        }
        canJump = true
    }

    override fun onNoAD(p0: AdError?) {
        Logger.d("AdDebug", "TencentSplashAd onNoAD: ${p0?.errorMsg}")
        handleCallback()
    }

    private fun next() {
        // When paused (false), the leave is deferred by setting true so the next resume performs
        // it. When null or true, it leaves now.
        if (canJump == false) {
            canJump = true
        } else {
            handleCallback()
        }
    }

    override fun requestAd() {
        if (weakActivity.get() == null) {
            handleCallback()
            return
        }
        // Throws if the config, account or splash position id is missing.
        ad = SplashAD(activity, adProvider.adConfig!!.account!!.posids!!.splash, this, 0)
        ad?.fetchAndShowIn(container)
        // onADLoaded removes this timeout; otherwise timeoutRunnable calls handleCallback.
        handler.postDelayed(timeoutRunnable, 5000)
    }
}
