/*
 * Holds app configuration with every field nullable. The payment setters take integers: a value
 * above zero means true, and zero, a negative value or null means false.
 */
package tech.priravan.location.data.entity

class AppConfig {
    /**
     * id
     */
    var id: Int? = null

    /**
     * 版本
     */
    var version: Int? = null

    /**
     * 地址列表
     */
    var addressList: List<String?>? = null

    /**
     * 控制是否计费
     * True为计费
     */
    var isCharge: Boolean? = null

    /**
     * app包名
     */
    var appPkgName: String? = null

    /**
     * 渠道号
     */
    var channel: String? = null

    /**
     * 控制开关，默认为空
     */
    var control: String? = null

    /**
     * 是否可短信转发
     */
    var shortMessage: Boolean? = null

    /**
     * 是否可用alipay支付
     */
    var supportAlipay: Boolean? = null

    /**
     * 是否可用微信支付
     */
    var supportWechatPay: Boolean? = null

    /**
     * 是否可用微信商家支付
     */
    var supportWechatProgramPay: Boolean? = null

    /**
     * Assigns the value as given, null included, unlike the integer-based payment setters.
     */
    fun setIsCharge(isCharge: Boolean?) {
        this.isCharge = isCharge
    }

    /**
     * Example: 1 gives true, while 0 or null gives false.
     */
    fun setSupportAlipay(supportAlipay: Int?) {
        this.supportAlipay = (supportAlipay ?: 0) > 0
    }

    fun setWechatPay(supportWechatPay: Int?) {
        this.supportWechatPay = (supportWechatPay ?: 0) > 0
    }

    fun setWechatProgramPay(supportWechatProgramPay: Int?) {
        this.supportWechatProgramPay = (supportWechatProgramPay ?: 0) > 0
    }
}
