package galbedex.lib.entity

/**
 * Customer service contact details; null when the server omits them.
 */
class CustomerServiceContact {
    var email: String? = null
}
