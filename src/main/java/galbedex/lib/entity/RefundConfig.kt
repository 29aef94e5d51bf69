package galbedex.lib.entity

/**
 * When users may ask for a refund: enabled, the app version range, and whether the user has a
 * paid order.
 */
class RefundConfig {
    var enabled: Boolean? = null
    var minVersion: Int? = null

    // -1: no upper bound
    var maxVersion: Int? = null
    var hasSuccessOrder: Boolean? = null
}
