/*
 * Resp subclass whose data field holds the OrderData.
 */
package tech.eldetra.location.data.entity

class OrderResp : Resp() {
    var data: OrderData? = null
}
