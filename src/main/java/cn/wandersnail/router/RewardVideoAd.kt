/*
 * Base for reward-video ads. Subclasses load in loadAd and bracket loading with startTimeoutTask
 * and cancelTimeoutTask. After playback they call onVideoCompletePlayed, which stamps the MMKV
 * time that needShow compares against. Callback reports finish, abort or load failure back to the
 * caller.
 */
package cn.wandersnail.router

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import cn.wandersnail.widget.dialog.BaseDialog

import com.tencent.mmkv.MMKV

import java.lang.ref.WeakReference

/**
 * 激励视频
 */
abstract class RewardVideoAd(activity: Activity, protected val loadDialog: BaseDialog<*>, protected val eventName: String, protected val callback: Callback) : BaseAd() {
    protected val weakActivity = WeakReference(activity)
    protected val context: Context = activity.applicationContext
    protected var reward = false
    protected var isFailed = false
    /**
     * Posts on the main looper, so the timeout dismisses the dialog on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs 10 seconds after startTimeoutTask unless cancelled: closes the load dialog, drops the
     * activity reference and reports onLoadFail only if no failure was recorded yet. isFailed
     * stays true afterwards.
     */
    private val timeoutRunnable = Runnable {
        loadDialog.dismiss()
        weakActivity.clear()
        if (!isFailed) {
            callback.onLoadFail()
        }
        isFailed = true
    }

    interface Callback {
        fun onFinish()
        fun onAbort()
        fun onLoadFail()
    }

    abstract fun loadAd()

    protected fun startTimeoutTask() {
        handler.postDelayed(timeoutRunnable, 10000L)
    }

    protected fun cancelTimeoutTask() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * 播放之前调本方法判断是否需要播放
     */
    fun needShow(): Boolean {
        //间隔负数代表不受间隔限制
        if (showInterval < 0) {
            return true
        }
        val lastShowAdMillis = MMKV.defaultMMKV().decodeLong(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME)
        // The ad is needed once now exceeds last play plus interval; e.g. last play at 1000 with a
        // 60000 interval gives true only after 61000, and an absent key reads as 0.
        val intervalMills = if (showInterval > 0) { showInterval } else defaultShowInterval()
        //检查展示频率
        return System.currentTimeMillis() > lastShowAdMillis + intervalMills
    }

    /**
     * 完成播放视频后需调用
     */
    @CallSuper
    protected fun onVideoCompletePlayed() {
        MMKV.defaultMMKV().encode(AdProvider.MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME, System.currentTimeMillis())
    }
}
