/*
 * Base for banner ads. load() runs the subclass's doLoad() only when a frequency check passes
 * against the last banner time stored in MMKV. isShowing() reports whether the container currently
 * holds any child view.
 */
package cn.wandersnail.router

import android.app.Activity
import android.view.ViewGroup

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class BannerAd(activity: Activity, protected val container: ViewGroup, protected val eventName: String) : BaseAd() {
    protected val weakActivity = WeakReference(activity)

    /**
     * 是否正在显示banner广告
     */
    fun isShowing(): Boolean {
        return container.childCount > 0
    }

    fun load() {
        val lastShowAdMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS)
        // Zero falls back to defaultShowInterval and a negative value skips both canShow and the
        // time check; e.g. last shown at 1000 with a 30000 default loads only after 31000, and an
        // absent key reads as 0.
        val intervalMills = if (showInterval > 0) { showInterval } else defaultShowInterval()
        //检查展示频率
        if (showInterval < 0 || (canShow() && System.currentTimeMillis() - lastShowAdMillis > intervalMills)) {
            doLoad()
        }
    }

    abstract fun doLoad()

    /**
     * 是否广告加载失败
     */
    abstract fun isLoadFailed(): Boolean
}
