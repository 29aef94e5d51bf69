package tech.eldetra.location.data.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * WeChat app-pay parameters of an order's paymentBody; the JSON key of packageValue is "package".
 */
class WxPayAppOrderResult {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null

    @JSONField(name = "package")
    var packageValue: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
