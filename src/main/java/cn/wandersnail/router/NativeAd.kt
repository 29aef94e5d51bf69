/*
 * Base for native ads laid out in a container at a given width. load() applies the same MMKV-based
 * frequency gate as the other formats and reports outcomes through the optional Listener.
 */
package cn.wandersnail.router

import android.app.Activity
import android.view.ViewGroup

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

abstract class NativeAd(activity: Activity, protected val container: ViewGroup, protected val width: Int, protected val eventName: String) : BaseAd() {
    protected val weakActivity = WeakReference(activity)
    /**
     * Must be set before load() so that a blocked load's onClosed reaches it.
     */
    var listener: Listener? = null

    interface Listener {
        fun onLoad()
        fun onFail()
        fun onClosed()
        fun onClicked()
    }

    protected abstract fun doLoad()

    fun load() {
        val lastShowAdMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS)
        val intervalMills = if (showInterval > 0) { showInterval } else defaultShowInterval()
        //检查展示频率
        if (showInterval < 0 || (canShow() && System.currentTimeMillis() - lastShowAdMillis > intervalMills)) {
            doLoad()
        } else {
            // When the gate blocks, nothing loads and the listener gets onClosed, not onFail.
            listener?.onClosed()
        }
    }
}
