package galbedex.lib.entity

/**
 * An order placed for payment: what the payment app or the H5 page is given.
 */
class OrderData {
    var orderId: String? = null
    var paymentBody: String? = null

    // Referer of the H5 payment page
    var wapUrl: String? = null
}
