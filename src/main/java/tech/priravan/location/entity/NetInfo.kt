/*
 * Holds app-wide configuration: the ad account, ad show intervals, notice, text banners and
 * recommended apps, along with fallbacks built from the current adPlatform. saveConfig stores the
 * raw config string in the default MMKV store under one key. load reads that string back and hands
 * it to StartupManager.parser, which fills this object. It then initializes the application's ad
 * provider if one exists and is not yet initialized. The getDefault methods build new objects on
 * every call and never change the stored fields.
 */
package tech.priravan.location.entity

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.router.AdAccount
import cn.wandersnail.router.AdShowInterval
import com.tencent.mmkv.MMKV
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.Notice
import tech.priravan.location.data.entity.RecommendApp
import tech.priravan.location.data.entity.TextBanner
import tech.priravan.location.h.StartupManager

/**
 * 网络信息
 *
 */
class NetInfo {
    var available = false
    
    /**
     * 广告账户信息
     */
    var adAccount: AdAccount? = null

    /**
     * 广告播放间隔时长
     */
    var adShowInterval: AdShowInterval? = null

    /**
     * 通知公告
     */
    var notice: Notice? = null
    
    /**
     * 文字横幅
     */
    var textBanners: List<TextBanner>? = null

    /**
     * 推荐应用
     */
    var recommendApps: List<RecommendApp>? = null

    /**
     * 是否可以显示广告
     */
    var canShowAd = true //默认显示广告
    
    /**
     * 广告平台，现支持tencent（腾讯广点通），bytedance（穿山甲）
     */
    var adPlatform = "bytedance" //默认广告平台为穿山甲
    
    /**
     * posids is attached before it is filled, so the later writes land on the returned account.
     * appName is set only in the first branch. Any other adPlatform value copies just the platform
     * name and leaves appid and every position id unset.
     */
    fun getDefaultAdAccount(): AdAccount {
        val adAccount = AdAccount()
        val posIds = AdAccount.PosIds()
        adAccount.posids = posIds
        adAccount.adPlatform = adPlatform
        
        when (adPlatform) {
            "bytedance" -> {
                adAccount.appid = "YOUR_BYTEDANCE_APP_ID" // 穿山甲默认的appId
                adAccount.appName = "示例应用_手机定位_android"
                posIds.splash = "YOUR_BYTEDANCE_SPLASH_ID"
                posIds.instl = ""
                posIds.rewardVideo = "YOUR_BYTEDANCE_REWARD_VIDEO_ID"
                posIds.native = "YOUR_BYTEDANCE_NATIVE_ID"
                posIds.banner = ""
            }
            "tencent" -> {
                adAccount.appid = "YOUR_TENCENT_APP_ID" //腾讯默认的appId
                posIds.splash = "YOUR_TENCENT_SPLASH_ID"
                posIds.instl = ""
                posIds.rewardVideo = "YOUR_TENCENT_REWARD_VIDEO_ID"
                posIds.native = "YOUR_TENCENT_NATIVE_ID"
                posIds.banner = ""
            }
        }
        return adAccount
    }

    /**
     * 获取默认广告切换间隔，默认：开屏2min，激励视频30min，网框30min
     */
    fun getDefaultAdShowInterval(): AdShowInterval {
        val adShowInterval = AdShowInterval()
        adShowInterval.banner = 90000 // 90s
        // Values are in milliseconds: 1800000 = 30 × 60 × 1000, which is 30 minutes, and
        // rewardVideo uses the same value. The splash value of 120000 is 2 minutes.
        adShowInterval.instl = 1800000L
        adShowInterval.native = 0
        adShowInterval.rewardVideo = 1800000L
        adShowInterval.splash = 120000L
        return adShowInterval
    }

    /**
     * 从本地加载配置
     */
    fun load() {
        // A null result means nothing has been saved, so the object keeps its current values and
        // the ad provider is left alone.
        val decodeString = MMKV.defaultMMKV().decodeString(MMKV_KEY_APP_CONFIG)
        if (decodeString != null) {
            try {
                StartupManager.parser.parseConfig(this, decodeString)
                val application = MyApplication.instance
                // Comparing with false skips this step when adProvider is null, because null ==
                // false is false.
                if (application.adProvider?.isInitialized() == false) {
                    application.adProvider?.initialize(application, application)
                }
            } catch (e: Exception) {
                // Exceptions from parsing and from ad initialization both end up here. In either
                // case the stored string is removed, so the next load finds nothing.
                Logger.d("AdDebug", "配置解析失败: ${e.message}")
                // 配置损坏，清除
                MMKV.defaultMMKV().remove(MMKV_KEY_APP_CONFIG)
            }
        }
    }

    /**
     * 保存服务器配置到本地
     */
    fun saveConfig(data: String) {
        // The string is stored before any parsing, so the load call below reads exactly this
        // value.
        MMKV.defaultMMKV().encode(MMKV_KEY_APP_CONFIG, data)
        
        val application = MyApplication.instance
        // 广告SDK尚未初始化时，加载配置并初始化
        if (application.adProvider?.isInitialized() == false) {
            // If the ad SDK is already initialized, or adProvider is null, the new data is only
            // stored. This object is then not refreshed until a later load.
            load()
        }
    }

    companion object {
        private const val MMKV_KEY_APP_CONFIG = "app_config"
    }
}
