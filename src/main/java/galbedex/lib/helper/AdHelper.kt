/*
 * Gates five ad types behind checks before handing each request to the ad provider that MKMP
 * holds. isNoAdTimePassed compares the time since first run with a per-type shut duration from the
 * app config, given in minutes, and the has* queries also ask the provider whether a code id
 * exists for the type. Each loadAndShow* method reports a block through its own callback. When the
 * provider is missing, it also asks MKMP to create one, so only a later call can use it.
 */
package galbedex.lib.helper

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.Keep

import com.github.commons.util.LogUtil
import com.github.router.ad.AdBean
import com.github.router.ad.AdStateListener
import com.github.router.ad.BannerAd
import com.github.router.ad.ILoadingDialog
import com.github.router.ad.InstlAd
import com.github.router.ad.NativeAd
import com.github.router.ad.RewardVideoAd
import com.github.router.ad.SplashAd

import galbedex.lib.MKMP
import galbedex.lib.entity.AdCtrl
import galbedex.lib.utils.AppUtils

/**
 * Keep stops code shrinking from removing or renaming this object.
 */
@Keep
object AdHelper {
    /**
     * All five has* methods share this shape: the shut check runs first, and a null provider makes
     * the elvis yield false; since elvis binds tighter than &&, it applies only to the provider
     * call.
     */
    fun hasBannerAd() : Boolean{
        return isNoAdTimePassed("banner", AppUtils.getAppConfig()?.adCtrl) && MKMP.instance.getAdProvider()?.isCodeIdExists("banner")?: false
    }

    fun hasNativeAd() : Boolean{
        return isNoAdTimePassed("native", AppUtils.getAppConfig()?.adCtrl) && MKMP.instance.getAdProvider()?.isCodeIdExists("native")?: false
    }

    fun hasRewardVideoAd() : Boolean{
        return isNoAdTimePassed("reward_video", AppUtils.getAppConfig()?.adCtrl) && MKMP.instance.getAdProvider()?.isCodeIdExists("reward_video")?: false
    }

    fun hasSplashAd() : Boolean{
        return isNoAdTimePassed("splash", AppUtils.getAppConfig()?.adCtrl) && MKMP.instance.getAdProvider()?.isCodeIdExists("splash")?: false
    }

    fun hasInstlAd() : Boolean{
        return isNoAdTimePassed("inst", AppUtils.getAppConfig()?.adCtrl) && MKMP.instance.getAdProvider()?.isCodeIdExists("inst")?: false
    }

    // 距离首次运行是否已过该类型广告的免显时长
    fun isNoAdTimePassed(type : String, adCtrl: AdCtrl?) : Boolean {
        // A timestamp of 0 or less, or a null adCtrl, skips the check and returns true.
        val hasAppFirstRunTimestamp = MKMP.instance.appFirstRunTimestamp()
        if(hasAppFirstRunTimestamp > 0 && adCtrl != null) {
            // Durations are minutes converted in Long: a bannerShutDuration of 30 gives 30 * 60 *
            // 1000 = 1,800,000 ms; a null duration or an unknown type gives 0.
            val shutDownMs = when(type) {
                "banner" -> adCtrl.bannerShutDuration?: 0
                "splash" -> adCtrl.splashShutDuration?: 0
                "native" -> adCtrl.nativeShutDuration?: 0
                "reward_video" -> adCtrl.rewardShutDuration?: 0
                "inst" -> adCtrl.instlShutDuration?: 0
                else -> 0
            }.toLong() * 60 * 1000L
            val nowMS = System.currentTimeMillis()
            // Example: first run at t, now t + 600,000; since 600,000 < 1,800,000 the ad is
            // blocked, with 1,200,000 ms logged as remaining.
            if (nowMS - hasAppFirstRunTimestamp < shutDownMs) {
                LogUtil.f("AdDebug", "广告不支持显示：距离首次安装未过免显时长，时长 = ${shutDownMs}毫秒，剩余 = ${shutDownMs - (nowMS - hasAppFirstRunTimestamp)}毫秒")
                // In debug mode the block is only logged and execution falls through to return
                // true.
                if(!MKMP.instance.isDebugMode) {
                    return false
                } else {
                    LogUtil.d("AdDebug", "当前为调试模式，绕过限制")
                }
            }
        }
        return true
    }

    /**
     * A failed time check or a missing provider calls onFinish at once without showing anything;
     * otherwise every argument goes to the provider unchanged.
     */
    fun loadAndShowSplashAd(activity: Activity, container: ViewGroup, timeoutMs: Int, preload: Boolean, tryAgainIfFail: Int, onAdLoad: (bean: AdBean<SplashAd>)->Unit, onFinish: ()->Unit) {
        if(!isNoAdTimePassed("splash", AppUtils.getAppConfig()?.adCtrl)) {
            onFinish()
            return
        }
        val adProvider = MKMP.instance.getAdProvider()
        if(adProvider == null) {
            onFinish()
            // Creation is requested after onFinish, and this call still returns without an ad.
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "开屏不支持显示，AdProvider未实例化")
            return
        }
        adProvider.loadAndShowSplashAd(activity, container, timeoutMs, preload, tryAgainIfFail, onAdLoad, onFinish)
    }

    /**
     * Native requests report a block through listener.onFail; this listener is required, unlike
     * the optional ones of the banner and Instl methods.
     */
    fun loadAndShowNativeAd(activity: Activity, widthPx: Int, autoPlay: Boolean, heightPx: Int, timeoutMs: Int, onAdLoad: ((bean : AdBean<NativeAd>) -> Unit), listener: NativeAd.Listener) {
        if(!isNoAdTimePassed("native", AppUtils.getAppConfig()?.adCtrl)) {
            listener.onFail()
            return
        }
        val adProvider = MKMP.instance.getAdProvider()
        if(adProvider == null) {
            listener.onFail()
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "信息流不支持显示，AdProvider未实例化")
            return
        }
        adProvider.loadAndShowNativeAd(activity, widthPx, autoPlay, heightPx, timeoutMs, onAdLoad, listener)
    }

    /**
     * With no listener, a blocked or provider-less banner request ends without any callback.
     */
    fun loadAndShowBannerAd(activity: Activity, container: ViewGroup, allowClose: Boolean, refreshSec: Int, onAdLoad: (bean: AdBean<BannerAd>)->Unit, listener: AdStateListener? = null) {
        if(!isNoAdTimePassed("banner", AppUtils.getAppConfig()?.adCtrl)) {
            listener?.onLoadFail()
            return
        }
        val adProvider = MKMP.instance.getAdProvider()
        if(adProvider == null) {
            listener?.onLoadFail()
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "横幅不支持显示，AdProvider未实例化")
            return
        }
        adProvider.loadAndShowBannerAd(activity, container, allowClose, refreshSec, onAdLoad, listener)
    }

    /**
     * Uses the "inst" key, which must match the branch in isNoAdTimePassed that reads
     * instlShutDuration.
     */
    fun loadAndShowInstlAd(activity: Activity, allowClose: Boolean, preload: Boolean, saveAsFullscreen: Boolean, timeoutMs: Int
                                   , onAdLoad: (bean : AdBean<InstlAd>) -> Unit, listener: AdStateListener? = null) {
        if(!isNoAdTimePassed("inst", AppUtils.getAppConfig()?.adCtrl)) {
            listener?.onLoadFail()
            return
        }
        val adProvider = MKMP.instance.getAdProvider()
        if(adProvider == null) {
            listener?.onLoadFail()
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "插屏不支持显示，AdProvider未实例化")
            return
        }
        adProvider.loadAndShowInstlAd(activity, allowClose, preload, saveAsFullscreen, timeoutMs, onAdLoad, listener)
    }

    /**
     * A block reports onLoadFail(null) since no ad object exists yet; the provider gets a fixed
     * 10000 and a RewardCallbackDelegate that destroys the ad after forwarding each event.
     */
    fun loadAndShowRewardVideoAd(activity: Activity, loadingDialog: ILoadingDialog, allowMute: Boolean, preload: Boolean, callback: RewardVideoAd.Callback) {
        if(!isNoAdTimePassed("reward_video", AppUtils.getAppConfig()?.adCtrl)) {
            callback.onLoadFail(null)
            return
        }
        if(MKMP.instance.getAdProvider()== null) {
            callback.onLoadFail(null)
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "激励视频不支持显示，AdProvider未实例化")
            return
        }
        // getAdProvider is read again, so the !! relies on it still returning the provider checked
        // above.
        MKMP.instance.getAdProvider()!!.loadAndShowRewardVideoAd(activity, loadingDialog, allowMute, preload, 10000, RewardCallbackDelegate(callback))
    }

    /**
     * A block calls callback(false), the same flag a finished or failed video produces through
     * RewardCallbackFunctionAdapter, so only an abort can be told apart.
     */
    fun loadAndShowRewardVideoAd(activity: Activity, loadingDialog: ILoadingDialog, allowMute: Boolean, preload: Boolean, callback: (abort: Boolean)->Unit) {
        if(!isNoAdTimePassed("reward_video", AppUtils.getAppConfig()?.adCtrl)) {
            callback(false)
            return
        }
        if(MKMP.instance.getAdProvider()== null) {
            callback(false)
            MKMP.instance.createAdProvider()
            LogUtil.f("AdDebug", "激励视频不支持显示，AdProvider未实例化")
            return
        }
        MKMP.instance.getAdProvider()!!.loadAndShowRewardVideoAd(activity, loadingDialog, allowMute, preload, 10000, RewardCallbackFunctionAdapter(callback))
    }
}
