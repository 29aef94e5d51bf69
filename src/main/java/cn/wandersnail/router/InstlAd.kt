/*
 * Base for interstitial ads. show() calls the subclass's doShow() only when the frequency gate
 * passes, and returns whether it did.
 */
package cn.wandersnail.router

import android.app.Activity

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class InstlAd(activity: Activity) : BaseAd() {
    protected val weakActivity = WeakReference(activity)

    /**
     * @return 是否已经显示
     */
    fun show(): Boolean {
        // An absent key reads as 0, so a first show passes whenever canShow holds and more than
        // the interval has elapsed.
        val lastShowAdMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS, 0)
        val intervalMills = if (showInterval > 0) { showInterval } else defaultShowInterval()
        //检查展示频率
        if (showInterval < 0 || (canShow() && System.currentTimeMillis() - lastShowAdMillis > intervalMills)) {
            doShow()
            return true
        }
        return false
    }

    protected abstract fun doShow()
}
