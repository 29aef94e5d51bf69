package tech.priravan.location.data.entity

/**
 * 购买会员领取会员 TOKEN 后的信息
 */
class OrderData {
    /**
     * 订单 ID
     */
    var orderId: String? = null


    /**
     * 支付方式
     */
    var payMethod: Int? = null

    /**
     * Kept as opaque text and passed on unread.
     */
    var paymentBody: String? = null

}
