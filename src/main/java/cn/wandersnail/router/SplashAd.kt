/*
 * Base for splash ads. show() stores the completion callback, then either calls the subclass's
 * requestAd when the frequency gate passes, or logs the last show time and finishes at once
 * through handleCallback. handleCallback hides the container, cancels everything posted on the
 * shared handler and runs the callback at most once.
 */
package cn.wandersnail.router

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import cn.wandersnail.commons.util.Logger

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

abstract class SplashAd(protected val activity: Activity, protected val container: ViewGroup, protected val height: Int) : BaseAd() {
    protected val weakActivity = WeakReference(activity)
    /**
     * A no-op until show() replaces it.
     */
    private var callback: () -> Unit = {}
    protected val handler = Handler(Looper.getMainLooper())
    /**
     * Becomes true on the first handleCallback, so repeated calls skip the callback.
     */
    protected var isHandled = false
        private set
    /**
     * True only after show() passed the gate and called requestAd.
     */
    protected var showRequested = false
        private set

    protected abstract fun requestAd()

    @CallSuper
    open fun handleCallback() {
        container.visibility = View.INVISIBLE
        // Passing null removes every pending task and message on this handler, including any a
        // subclass posted.
        handler.removeCallbacksAndMessages(null)
        if (!isHandled) {
            callback()
        }
        isHandled = true
        Logger.d("AdDebug", "SplashAd handleCallback")
    }

    fun show(callback: () -> Unit) {
        this.callback = callback
        val lastShowAdMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS)
        val intervalMills = if (showInterval > 0) { showInterval } else defaultShowInterval()
        //检查展示频率
        if (showInterval < 0 || (canShow() && System.currentTimeMillis() - lastShowAdMillis > intervalMills)) {
            showRequested = true
            requestAd()
        } else {
            Logger.d("AdDebug", "SplashAd 未达显示要求，上次显示时间：${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastShowAdMillis)}")
            handleCallback()
        }
    }
}
