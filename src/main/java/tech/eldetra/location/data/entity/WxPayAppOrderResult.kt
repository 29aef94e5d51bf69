package tech.eldetra.location.data.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * WeChat app-pay parameters of an order's paymentBody; the JSON key of packageValue is "package".
 */
class WxPayAppOrderResult {
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""

    @JSONField(name = "package")
    var packageValue: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var sign: String = ""
}
