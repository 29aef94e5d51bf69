/*
 * Loads and plays a rewarded video through the SDK's RewardVideoAD for the RewardVideoAd base
 * class and turns SDK events into calls on its callback. loadAd finishes at once when needShow
 * says no ad is needed. Otherwise it starts a load behind the loading dialog and a timeout task;
 * onADLoad shows the video and onADShow cancels the timeout. The base class flags carry state
 * between callbacks: onReward and onVideoComplete set reward, onError sets isFailed, and onADClose
 * reads both to report finish, abort or nothing.
 */
package cn.wandersnail.adprovider

import android.app.Activity

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.RewardVideoAd
import cn.wandersnail.widget.dialog.BaseDialog

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class TencentRewardVideoAdProvider(private val adProvider: AdProviderImpl, activity: Activity, loadDialog: BaseDialog<*>, eventName: String, callback: RewardVideoAd.Callback) : RewardVideoAd(activity, loadDialog, eventName, callback), RewardVideoADListener {
    /**
     * Set by each loadAd call and shown by onADLoad.
     */
    private var rewardAd: RewardVideoAD? = null

    override fun destroy() {

    }

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    override fun defaultShowInterval(): Long {
        // Falls back to 30 minutes when no reward video interval is configured.
        return adProvider.adConfig?.showInterval?.rewardVideo ?: 30 * 60000L
    }

    override fun loadAd() {
        if (weakActivity.get() == null) {
            return
        }
        // When no ad is needed, the caller is told it is finished without any load.
        if (needShow()) {
            // Any exception here, including from a missing config or position id, hides the dialog
            // and reports a load failure.
            try {
                rewardAd = RewardVideoAD(weakActivity.get()!!, adProvider.adConfig!!.account!!.posids!!.rewardVideo, this, true)
                rewardAd?.loadAD()
                // The dialog stays up until load, show, cache, error or close dismisses it.
                loadDialog.show()
                startTimeoutTask()
            } catch (e: Exception) {
                loadDialog.dismiss()
                callback.onLoadFail()
            }
        } else {
            callback.onFinish()
        }
    }

    override fun onADClick() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADClick")
    }

    override fun onADClose() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADClose")
        loadDialog.dismiss()
        // After an error, onError has already reported the failure, so close adds nothing.
        if (isFailed) {
            return
        }
        if (reward) {
            // Callbacks run on the activity's UI thread; if the activity is gone, nothing is
            // reported.
            weakActivity.get()?.runOnUiThread {
                callback.onFinish()
                onVideoCompletePlayed()
            }
        } else {
            weakActivity.get()?.runOnUiThread {
                callback.onAbort()
            }
        }
    }

    override fun onADExpose() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADExpose")
    }

    override fun onADLoad() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADLoad")
        loadDialog.dismiss()
        if (weakActivity.get() == null) {
            return
        }
        // Shows the video as soon as it is loaded, unless the activity is gone.
        rewardAd?.showAD()
    }

    override fun onADShow() {
        Logger.d("AdDebug", "TencentRewardVideoAd onADShow")
        loadDialog.dismiss()
        // Once the video is on screen, the load timeout no longer applies.
        cancelTimeoutTask()
    }

    override fun onActivityPause() {

    }

    override fun onActivityResume() {

    }

    override fun onError(error: AdError?) {
        Logger.d("AdDebug", "TencentRewardVideoAd onError: $error")
        loadDialog.dismiss()
        // The failure is reported once, and only while the activity is alive; isFailed is also set
        // only inside this block.
        weakActivity.get()?.apply {
            if (!isFailed) {
                callback.onLoadFail()
            }
            isFailed = true
        }
    }

    override fun onReward(info: MutableMap<String, Any>?) {
        Logger.d("AdDebug", "TencentRewardVideoAd onReward")
        // Either a reward event or a full play sets reward, which onADClose reads.
        reward = true
    }

    override fun onVideoCached() {
        Logger.d("AdDebug", "TencentRewardVideoAd onVideoCached")
        loadDialog.dismiss()
    }

    override fun onVideoComplete() {
        Logger.d("AdDebug", "TencentRewardVideoAd onVideoComplete")
        reward = true
    }
}
