/*
 * Holds app configuration, with every field null until it is set. The payment flags can be set
 * directly as Boolean, or through the Int setters, which count any positive number as supported.
 */
package tech.eldetra.location.data.entity

class AppConfig {

    var id: Int? = null
    var control: String? = null
    var version: Int? = null
    var appPkgName: String? = null

    // 是否支持支付
    var supportAlipay: Boolean? = null

    // 是否支持微信
    var supportWechatPay: Boolean? = null

    // 是否支持微信小程序
    var supportWechatProgramPay: Boolean? = null

    // 渠道
    var channel: String? = null

    // 控制短信的开关
    var shortMessage: Boolean? = null

    fun setIsCharge(charge: Boolean?) {
        isCharge = charge
    }

    /**
     * Null, 0 and negative values give false, and 1 gives true; the two setters below follow the
     * same rule.
     */
    fun setSupportAlipay(supportAlipay: Int?) {
        this.supportAlipay = (supportAlipay ?: 0) > 0
    }

    fun setWechatPay(wechatPay: Int?) {
        this.supportWechatPay = (wechatPay ?: 0) > 0
    }

    fun setWechatProgramPay(wechatProgramPay: Int?) {
        this.supportWechatProgramPay = (wechatProgramPay ?: 0) > 0
    }

    // 是否收费
    var isCharge: Boolean? = null

    // 地址管理列表
    var addressList: MutableList<String>? = null

}
