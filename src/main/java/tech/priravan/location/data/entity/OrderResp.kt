/*
 * Extends Resp with the order details under a nullable data field.
 */
package tech.priravan.location.data.entity

/**
 * 购买会员领取会员 TOKEN
 */
class OrderResp : Resp() {
    var data: OrderData? = null
}
