/*
 * Nullable order id, payment method code and payment body string.
 */
package tech.eldetra.location.data.entity

class OrderData {
    var orderId: String? = null
    var payMethod: Int? = null
    var paymentBody: String? = null
}
