/*
 * Registered under a router path, AdProviderImpl builds ad objects from an app-supplied Controller
 * for one of two SDK families, ByteDance or Tencent. initialize must come first. It stores the
 * controller, which adConfig, canShow and isInitialized all read, and starts the chosen SDK, which
 * sets the volatile inited flag once startup ends. Each create method returns null when its
 * placement id is empty. Otherwise it picks its class from account.adPlatform, with ByteDance as
 * the fallback. createSplashAd also waits briefly for inited before building anything.
 */
package cn.wandersnail.adprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.AdProvider
import cn.wandersnail.router.BannerAd
import cn.wandersnail.router.InstlAd
import cn.wandersnail.router.NativeAd
import cn.wandersnail.router.RewardVideoAd
import cn.wandersnail.router.SplashAd
import cn.wandersnail.widget.dialog.BaseDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

/**
 * description: 广告提供者实现类
 */
@Route(path = "/ad/provider")
class AdProviderImpl : AdProvider {
    /**
     * Null until initialize accepts a non-empty appid. While it is null, adConfig is null, every
     * create method returns null and canShow returns false.
     */
    private var controller: AdProvider.Controller? = null
    /**
     * Written by the SDK init callbacks and polled by createSplashAd, possibly on different
     * threads, so it is volatile. Both the success and the fail paths set it, so it marks startup
     * as finished, not as successful.
     */
    @Volatile
    private var inited = false
    /**
     * Read and written only through isSplashAdShown and setSplashAdShown.
     */
    private var splashAdShown = false

    override fun isSplashAdShown() = splashAdShown

    override fun setSplashAdShown(shown: Boolean) {
        splashAdShown = shown
    }

    override fun createBannerAd(
        activity: Activity,
        container: ViewGroup,
        eventName: String
    ): BannerAd? {
        // A null link anywhere in the chain gives null, which TextUtils.isEmpty treats as empty,
        // so a missing config also returns null here.
        if (TextUtils.isEmpty(adConfig?.account?.posids?.banner)) {
            return null
        }
        // The bytedance and else branches build the same class, so only an exact, case-sensitive
        // "tencent" selects the Tencent class. The other create methods choose the same way.
        return when (adConfig?.account?.adPlatform) {
            "bytedance" -> ByteDanceBannerAdProvider(this, activity, container, eventName)
            "tencent" -> TencentBannerAdProvider(this, activity, container, eventName)
            else -> ByteDanceBannerAdProvider(this, activity, container, eventName)
        }
    }

    override fun createInstrlAd(
        activity: Activity
    ): InstlAd? {
        if (TextUtils.isEmpty(adConfig?.account?.posids?.instl)) {
            return null
        }
        return when (adConfig?.account?.adPlatform) {
            "bytedance" -> ByteDanceInstlAdProvider(this, activity)
            "tencent" -> TencentInstlAdProvider(this, activity)
            else -> ByteDanceInstlAdProvider(this, activity)
        }
    }

    override fun createNativeAd(
        activity: Activity,
        container: ViewGroup,
        width: Int,
        eventName: String
    ): NativeAd? {
        if (TextUtils.isEmpty(adConfig?.account?.posids?.native)) {
            return null
        }
        return when (adConfig?.account?.adPlatform) {
            "bytedance" -> ByteDanceNativeAdProvider(this, activity, container, width, eventName)
            "tencent" -> TencentNativeAdProvider(this, activity, container, width, eventName)
            else -> ByteDanceNativeAdProvider(this, activity, container, width, eventName)
        }
    }

    override fun createRewardVideoAd(
        activity: Activity,
        loadDialog: BaseDialog<*>,
        eventName: String,
        callback: RewardVideoAd.Callback
    ): RewardVideoAd? {
        if (TextUtils.isEmpty(adConfig?.account?.posids?.rewardVideo)) {
            return null
        }
        return when (adConfig?.account?.adPlatform) {
            "bytedance" -> ByteDanceRewardVideoAdProvider(this, activity, loadDialog, eventName, callback)
            "tencent" -> TencentRewardVideoAdProvider(this, activity, loadDialog, eventName, callback)
            else -> ByteDanceRewardVideoAdProvider(this, activity, loadDialog, eventName, callback)
        }
    }

    override fun createSplashAd(
        activity: Activity,
        container: ViewGroup,
        height: Int
    ): SplashAd? {
        if (TextUtils.isEmpty(adConfig?.account?.posids?.splash)) {
            return null
        }
        // Polls every 50 ms and blocks the calling thread meanwhile. An interrupted sleep is
        // ignored and polling continues.
        val time = System.currentTimeMillis()
        //最长等1.5秒
        while (System.currentTimeMillis() - time < 1500 && !inited) {
            try {
                Thread.sleep(50)
            } catch (e: Exception) {
            }
        }
        // Because the fail callback also sets inited, a failed SDK start still gets past this
        // check.
        if (!inited) {
            Logger.e("AdDebug", "广告初始化未完成")
            return null
        }
        return when (adConfig?.account?.adPlatform) {
            "bytedance" -> ByteDanceSplashAdProvider(this, activity, container, height)
            "tencent" -> TencentSplashAdProvider(this, activity, container, height)
            else -> ByteDanceSplashAdProvider(this, activity, container, height)
        }
    }

    override fun destroy() {
    }

    /**
     * A getter, so each read asks the controller again and sees whatever config it now returns.
     */
    override val adConfig get() = controller?.adConfig()

    override fun init(context: Context?) {
    }

    override fun initialize(application: Application, controller: AdProvider.Controller) {
        // Reads the config from the argument because this.controller is not stored yet. On an
        // empty appid nothing is stored, so isInitialized stays false.
        if (TextUtils.isEmpty(controller.adConfig().account?.appid)) {
            return
        }
        this.controller = controller
        val account = adConfig?.account
        Logger.d("AdDebug", "ADSdk initialize. accountName = ${account?.accountName}，mainthread = ${Looper.getMainLooper() == Looper.myLooper()}")
        // An unknown or null platform starts ByteDance, the one the create methods fall back to.
        when (if (account?.adPlatform == "tencent") "tencent" else "bytedance") {
            "bytedance" -> {
                // The custom controller below forwards each SDK privacy query to controller
                // whenever the SDK asks, so those answers can change after init.
                val config = TTAdConfig.Builder().appId(account?.appid)
                    .useTextureView(false)
                    .appName(account?.appName)
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .directDownloadNetworkType()
                    .debug(controller.isDebugMode())
                    .customController(object : TTCustomController() {
                        override fun isCanUsePhoneState(): Boolean {
                            return controller.canReadPhoneState()
                        }

                        override fun getDevImei(): String? {
                            return controller.getImei()
                        }

                        override fun isCanUseLocation(): Boolean {
                            return controller.canReadLocation()
                        }

                        override fun getTTLocation(): LocationProvider? {
                            return null
                        }

                        // Wi-Fi state access is tied to the MAC-address permission.
                        override fun isCanUseWifiState(): Boolean {
                            return controller.canReadMacAddress()
                        }

                        override fun getMacAddress(): String? {
                            return controller.getMacAddress()
                        }

                        override fun isCanUseWriteExternal(): Boolean {
                            return controller.canUseStorage()
                        }

                        override fun getDevOaid(): String? {
                            return controller.getOaid()
                        }

                        override fun alist(): Boolean {
                            return controller.canReadAppList()
                        }

                        override fun isCanUseAndroidId(): Boolean {
                            return controller.canUseAndroidId()
                        }
                    })
                    .build()
                Logger.d("AdDebug", "TTAdSdk开始初始化，appid = ${account?.appid}，appname = ${account?.appName}")
                // Either callback sets inited, which ends the splash wait early.
                TTAdSdk.init(application, config, object : TTAdSdk.InitCallback {
                    override fun success() {
                        inited = true
                        Logger.d("AdDebug", "TTAdSdk initialize success")
                    }

                    override fun fail(code: Int, msg: String?) {
                        inited = true
                        Logger.e("AdDebug", "TTAdSdk initialize fail. code = $code， error = $msg")
                    }
                })
            }
            "tencent" -> {
                // After init, the channel number comes from controller.appChannel(), and any value
                // not listed maps to 999.
                GDTAdSdk.init(application, account?.appid)
                //按应用渠道设置广点通渠道号
                GlobalSetting.setChannel(when (controller.appChannel()) {
                    "huawei" -> 8
                    "xiaomi" -> 10
                    "oppo" -> 6
                    "vivo" -> 7
                    "tencent" -> 9
                    "baidu" -> 12
                    "meizu" -> 13
                    else -> 999
                })
                // Set right after GDTAdSdk.init returns, with no callback, so for Tencent the
                // splash wait ends at its first check.
                inited = true
            }
        }
    }

    /**
     * True as soon as a controller is stored, even before the SDK callback sets inited, so it does
     * not show that the SDK is ready.
     */
    override fun isInitialized() = controller != null

    /**
     * False while no controller is stored.
     */
    override fun canShow(): Boolean = controller?.canAdShow() ?: false
}
