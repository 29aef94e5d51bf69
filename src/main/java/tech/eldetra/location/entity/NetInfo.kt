/*
 * Holds ad and notice settings and keeps the raw config string in MMKV. saveConfig stores the
 * string and, while the ad provider exists but is uninitialized, calls load, which applies it
 * through NetConfigHandler and initializes the provider once the policy is agreed. Default
 * accounts and show intervals are built on demand from adPlatform.
 */
package tech.eldetra.location.entity

import cn.wandersnail.router.AdAccount
import cn.wandersnail.router.AdShowInterval
import com.tencent.mmkv.MMKV
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ads.NetConfigHandler
import tech.eldetra.location.data.entity.Notice

class NetInfo {
    //账号信息
    var adAccount: AdAccount? = null

    //广告平台
    var adPlatform = "bytedance"

    //广告显示间隔
    var showInterval: AdShowInterval? = null

    //是否可用
    var available = false

    //通知
    var notice: Notice? = null

    //是否显示广告
    var canShowAd = true

    /**
     * Values are chosen by adPlatform; any platform other than the two handled returns an account
     * with only adPlatform and a fresh PosIds set.
     */
    fun getDefaultAdAccount(): AdAccount {
        val account = AdAccount()
        val posIds = AdAccount.PosIds()
        account.posids = posIds
        account.adPlatform = adPlatform
        when (adPlatform) {
            "bytedance" -> {
                //字节跳动
                account.accountName = "pixelBytedance"
                account.appid = "YOUR_BYTEDANCE_APP_ID"
                account.appName = "示例科技_手机定位_android"
                posIds.splash = "YOUR_BYTEDANCE_SPLASH_POS_ID"
                posIds.rewardVideo = "YOUR_BYTEDANCE_REWARD_VIDEO_POS_ID"
                posIds.native = "YOUR_BYTEDANCE_NATIVE_POS_ID"
                posIds.instl = ""
                posIds.banner = ""
            }
            "tencent" -> {
                //腾讯
                account.accountName = "pixelTencent"
                account.appid = "YOUR_TENCENT_APP_ID"
                posIds.splash = "YOUR_TENCENT_SPLASH_POS_ID"
                posIds.rewardVideo = "YOUR_TENCENT_REWARD_VIDEO_POS_ID"
                posIds.native = "YOUR_TENCENT_NATIVE_POS_ID"
                posIds.instl = ""
                posIds.banner = ""
            }
        }
        //返回广告配置信息
        return account
    }

    /**
     * Banner and splash get 60,000, interstitial 15 × 60,000 = 900,000, and reward video and
     * native 0.
     */
    fun getDefaultShowInterval(): AdShowInterval {
        val interval = AdShowInterval()
        interval.banner = 1000 * 60L
        interval.splash = 1000 * 60L
        interval.instl = 15 * 1000 * 60L
        interval.rewardVideo = 0L
        interval.native = 0
        return interval
    }

    /**
     * 加载保存的配置信息
     */
    fun load() {
        val json = MMKV.defaultMMKV().decodeString(MMKV_KEY_APP_CONFIG)
        if (json != null) {
            try {
                NetConfigHandler.applyNetConfig(json)
                val instance = MyApplication.instance
                //如果provider未初始化才初始
                instance.adProvider?.run {
                    // return@run leaves only the run block, so an initialized provider is not
                    // initialized again.
                    if (isInitialized()) return@run
                    if (instance.agreePolicy) {
                        initialize(instance, instance)
                    }
                }
            } catch (e: Exception) {
                // Dropping the stored string on any failure keeps a bad config from being applied
                // again on the next load.
                MMKV.defaultMMKV().removeValueForKey(MMKV_KEY_APP_CONFIG)
            }
        }
    }


    fun saveConfig(data: String) {
        //保存
        MMKV.defaultMMKV().encode(MMKV_KEY_APP_CONFIG, data)
        val instance = MyApplication.instance
        instance.adProvider?.run {
            // If the provider is already initialized, the new string is only stored and is applied
            // when load next runs.
            if (!isInitialized()) {
                load()
            }
        }
    }

    companion object {
        private const val MMKV_KEY_APP_CONFIG = "app_config"
    }
}
