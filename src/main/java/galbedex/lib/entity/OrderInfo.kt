package galbedex.lib.entity

/**
 * Details of a placed order; amounts and times (milliseconds); null when absent.
 */
class OrderInfo {
    var orderId: String? = null
    var tradeNo: String? = null
    var goodsName: String? = null
    var amount: Float? = null
    var refundedAmount: Float? = null
    var status: String? = null
    var createTime: Long? = null
    var payTime: Long? = null
}
