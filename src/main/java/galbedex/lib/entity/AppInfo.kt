/*
 * App-level info payload: support contact, upgrade and version data, policy, help and agreement
 * URLs, supported ad platforms, ad data, sharing, app recommendations and location looked up from
 * the IP. It has no logic, and every field is nullable, so any field may be absent.
 */
package galbedex.lib.entity

import com.github.router.ad.AdData

class AppInfo {
    // 联系方式
    var contact: CustomerServiceContact? = null

    // 升级信息
    var upgradeInfo: UpgradeInfo? = null

    // 本app最新版本
    var latestVersion: Int? = null

    // 开放平台列表
    var openPlatformApps: List<OpenPlatformInfo>? = null

    // 隐私政策
    var policyUrl: String? = null

    // 使用说明
    var helpUrl: String? = null

    // 协议说明
    var agreementUrl: String? = null

    // 支持的广告平台
    var supportedAdPlatforms: List<String>? = null

    // 请求是否加密
    var requestEncryption: Boolean? = null

    // 支持的地图
    var supportMaps: String? = null

    // 备案信息
    var icpApp: String? = null

    // 广告
    var ad: AdData? = null

    // 应用分享信息
    var shareInfo: AppShareInfo? = null

    // 版本信息
    var versionOnMarket: VersionOnMarket? = null

    // 政策弹窗内容
    var policyDialogContent: String? = null

    // 推荐应用配置
    var recommendAppConfig: RecommendAppConfig? = null

    // 根据ip获取的地理位置信息
    var ipGeoInfo: IpGeoInfo? = null
}
