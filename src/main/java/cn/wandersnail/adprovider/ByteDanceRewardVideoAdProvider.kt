/*
 * Requests a reward video from the ByteDance ad SDK, plays it as soon as it is cached, and reports
 * one result through the inherited RewardVideoAd callback. loadAd sends the request with this
 * object as listener, shows the loading dialog and starts the inherited timeout.
 * onRewardVideoCached then attaches this object as interaction and download listener and starts
 * playback. onRewardVerify and onVideoComplete write the shared reward flag, which onAdClose reads
 * to choose between onFinish and onAbort; onError and onVideoError set isFailed so a failure is
 * reported once and a later close adds nothing.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.os.Bundle

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.RewardVideoAd
import cn.wandersnail.widget.dialog.BaseDialog

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 头条激励视频广告实现
 */
internal class ByteDanceRewardVideoAdProvider(
    private val adProvider: AdProviderImpl,
    activity: Activity, 
    loadDialog: BaseDialog<*>,
    eventName: String, 
    callback: RewardVideoAd.Callback
) : RewardVideoAd(activity, loadDialog, eventName, callback),
    TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {
    private val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity.applicationContext)

    override fun canShow(): Boolean {
        return adProvider.canShow()
    }

    /**
     * Falls back to 30 * 60_000 ms, i.e. 30 minutes, when there is no config or no reward-video
     * interval.
     */
    override fun defaultShowInterval(): Long = adProvider.adConfig?.showInterval?.rewardVideo ?: 30 * 60_000

    override fun destroy() {
    }

    // 头条广告是异步回调的，这里是填充广告数据后才回调onRewardVideoCached()方法
    override fun loadAd() {
        // With no live activity the method returns without making any callback.
        weakActivity.get() ?: return
        if (needShow()) {
            try {
                // The !! chain throws when the config, account or position ids are missing, and
                // the catch below turns that into onLoadFail.
                val adSlot = AdSlot.Builder()
                    .setCodeId(adProvider.adConfig!!.account!!.posids!!.rewardVideo)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500f, 500f)
                    .setUserID("user123") // 用户id
                    .setOrientation(TTAdConstant.VERTICAL) // 期望视频的播放方向
                    .build()
                // Results come back asynchronously on this object: onError on failure,
                // onRewardVideoAdLoad and onRewardVideoCached on success.
                mTTAdNative.loadRewardVideoAd(adSlot, this)
                loadDialog.show()
                // onAdShow and onError cancel this timeout; the dialog is dismissed again by the
                // load, show and error callbacks.
                startTimeoutTask()
            } catch (e: Exception) {
                loadDialog.dismiss()
                callback.onLoadFail()
            }
        } else {
            // When needShow() is false nothing is loaded and the caller gets onFinish, the same
            // result as a rewarded close.
            callback.onFinish()
        }
    }

    override fun onActivityPause() {
    }

    override fun onActivityResume() {
    }

    override fun onAdClose() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdClose")
        loadDialog.dismiss()
        // isFailed is set once onLoadFail has been delivered, so closing after a failure produces
        // no second result.
        if (isFailed) {
            return
        }
        // reward holds whichever of onRewardVerify and onVideoComplete wrote last; true leads to
        // onFinish plus onVideoCompletePlayed, false to onAbort.
        if (reward) {
            val activity = weakActivity.get() ?: return
            activity.runOnUiThread {
                callback.onFinish()
                onVideoCompletePlayed()
            }
        } else {
            val activity = weakActivity.get() ?: return
            activity.runOnUiThread { callback.onAbort() }
        }
    }

    override fun onAdShow() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdShow")
        loadDialog.dismiss()
        // Stops the timeout from loadAd once the video is actually on screen.
        cancelTimeoutTask()
    }

    override fun onAdVideoBarClick() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onAdVideoBarClick")
    }

    override fun onDownloadActive(p0: Long, p1: Long, p2: String?, p3: String?) {
    }

    override fun onDownloadFailed(p0: Long, p1: Long, p2: String?, p3: String?) {
    }

    override fun onDownloadFinished(p0: Long, p1: String?, p2: String?) {
    }

    override fun onDownloadPaused(p0: Long, p1: Long, p2: String?, p3: String?) {
    }

    override fun onError(p0: Int, p1: String?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onPlayedError: $p0, $p1")
        cancelTimeoutTask()
        loadDialog.dismiss()
        if (weakActivity.get() != null) {
            // Shared with onVideoError so onLoadFail reaches the caller at most once; without a
            // live activity neither the callback nor the flag is set.
            if (!isFailed) {
                callback.onLoadFail()
            }
            isFailed = true
        }
    }

    override fun onIdle() {
    }

    override fun onInstalled(p0: String?, p1: String?) {
    }

    override fun onRewardArrived(p0: Boolean, p1: Int, p2: Bundle?) {
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, errMsg: String?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVerify: $rewardVerify, $rewardAmount, $rewardName")
        reward = rewardVerify
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVideoAdLoad")
        loadDialog.dismiss()
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onRewardVideoCached")
        loadDialog.dismiss()
        // Without a live activity or an ad, nothing is shown and no callback is made.
        if (weakActivity.get() == null || ad == null) {
            return
        }
        //设置激励视频广告交互监听回调
        ad.setRewardAdInteractionListener(this)
        ad.setDownloadListener(this)
        //在获取到广告后展示
        ad.showRewardVideoAd(weakActivity.get()!!, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes")
    }

    override fun onSkippedVideo() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onSkippedVideo")
    }

    override fun onVideoComplete() {
        // Marks the reward on completion, even if onRewardVerify has not reported yet.
        reward = true
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onVideoComplete")
    }

    override fun onVideoError() {
        Logger.d("AdDebug", "ByteDanceRewardVideoAd onVideoError")
        if (weakActivity.get() != null) {
            if (!isFailed) {
                callback.onLoadFail()
            }
            isFailed = true
        }
        loadDialog.dismiss()
    }
}
