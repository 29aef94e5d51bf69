/*
 * Remote app configuration read from JSON through Gson: flags for charging, ads, review state and
 * payment options, plus nested AdCtrl, RefundConfig and MobTechApp groups. Every field is
 * nullable, so a key missing from the payload stays null and callers must choose their own
 * default.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class AppConfig {
    companion object {
        const val PAY_METHOD_ALIPAY = 0
        const val PAY_METHOD_WXPAY = 1
    }

    // 自然数 适用版本
    var version: Int? = null

    // 渠道
    var channel: String? = null
    var id: Int? = null
    var adCtrl: AdCtrl? = null

    // 是否收费
    @SerializedName("isCharge")
    var isCharge: Boolean? = null

    // 是否显示广告
    var showAd: Boolean? = null

    // 是否在审状态
    var isAuditor: Boolean? = null

    // 忽略商店审核中期间不付费模式
    var ignoreAuditorCheck: Boolean? = null

    // 是否使用验证码布局
    var useVerifyCode: Boolean? = null

    // 是否支持支付宝
    var supportAlipay: Boolean? = null

    // 是否支持微信支付
    var supportWechatPay: Boolean? = null

    // 是否可以试用
    var showTrial: Boolean? = null

    // 是否显示订单确认信息
    var showOrderConfirm: Boolean? = null

    // 支付时，是否需要勾上充值协议
    var userAgreementCheckedRequiredWhenPaying: Boolean? = null

    // 是否过期废弃
    var deprecated: Boolean? = null

    // 微信appId
    var wxAppId: String? = null

    // 退款配置
    var refundConfig: RefundConfig? = null

    var mobTechApp: MobTechApp? = null

    var chargeTimePeriod: String? = null
    var recommendedPayMethod: Int? = null
}
