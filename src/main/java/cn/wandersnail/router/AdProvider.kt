/*
 * Declares the contract an ad module exposes as an ARouter provider. It is initialized with an
 * Application and a host-supplied Controller, tracks whether the splash ad was shown, and creates
 * banner, interstitial, splash, native and reward-video ads, any of which may come back null. The
 * companion holds the platform names and the MMKV keys under which the ad classes keep last-show
 * times for their frequency checks. It also holds a broadcast action string and analytics event
 * keys.
 */
package cn.wandersnail.router

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import cn.wandersnail.widget.dialog.BaseDialog

import com.alibaba.android.arouter.facade.template.IProvider

interface AdProvider: IProvider {
    fun setSplashAdShown(shown: Boolean)

    fun isSplashAdShown(): Boolean

    fun initialize(application: Application, controller: Controller)

    fun isInitialized(): Boolean

    val adConfig: AdConfig?

    fun createBannerAd(activity: Activity, container: ViewGroup, eventName: String): BannerAd?

    fun createInstrlAd(activity: Activity): InstlAd?

    fun createSplashAd(activity: Activity, container: ViewGroup, height: Int): SplashAd?

    fun createNativeAd(activity: Activity, container: ViewGroup, width: Int, eventName: String): NativeAd?

    fun createRewardVideoAd(activity: Activity, loadDialog: BaseDialog<*>, eventName: String, callback: RewardVideoAd.Callback): RewardVideoAd?

    fun canShow(): Boolean

    fun destroy()

    companion object {
        const val AD_PLATFORM_BYTEDANCE = "bytedance"
        const val AD_PLATFORM_TENCENT = "tencent"
        // Read by BannerAd.load, NativeAd.load, InstlAd.show and SplashAd.show to enforce
        // intervals; RewardVideoAd reads the video key and also writes it after playback.
        const val MMKV_KEY_LAST_BANNER_AD_SHOWING_MILLIS = "last_banner_ad_showing_millis"
        const val MMKV_KEY_NATIVE_AD_LAST_SHOW_MILLIS = "native_ad_last_show_millis"
        const val MMKV_KEY_INTERSTITIAL_AD_LAST_SHOW_MILLIS = "interstitial_ad_last_show_millis"
        const val MMKV_KEY_SPLASH_AD_LAST_SHOW_MILLIS = "splash_ad_last_show_millis"
        const val MMKV_KEY_LAST_PLAY_VIDEO_AD_TIME = "last_play_video_ad_time"
        const val ACTION_CLOSE_ALL_ADS = "cn.wandersnail.router.ACTION_CLOSE_ALL_AD"
        const val UMENG_EVENT_KEY_AD_SHOW = "ad_show"
        const val UMENG_EVENT_KEY_AD_CLICK = "ad_click"
    }

    /**
     * Implemented by the host app and passed to initialize. It answers debug mode, whether ads may
     * show, the channel and the AdConfig. Its default methods return true for each canUse/canRead
     * check and null for IMEI, OAID, MAC and geo address, so a host overrides only what it
     * restricts or supplies.
     */
    interface Controller {
        fun isDebugMode(): Boolean

        /**
         * 广告必须开关
         */
        fun canAdShow(): Boolean

        fun hasReadPhoneStatePermission(): Boolean

        fun canUseAndroidId(): Boolean {
            return true
        }

        fun canUseStorage(): Boolean {
            return true
        }

        fun canReadMacAddress(): Boolean {
            return true
        }

        fun canReadLocation(): Boolean {
            return true
        }

        fun canReadAppList(): Boolean {
            return true
        }

        fun canReadPhoneState(): Boolean {
            return true
        }

        fun appChannel(): String

        fun getImei(): String? {
            return null
        }

        fun getOaid(): String? {
            return null
        }

        fun getMacAddress(): String? {
            return null
        }

        fun adConfig(): AdConfig

        fun supportMultiProcess(): Boolean {
            return false
        }

        fun useHttps(): Boolean {
            return false
        }

        fun geoAddress(): String? {
            return null
        }
    }
}
