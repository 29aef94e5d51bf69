package galbedex.lib.entity

/**
 * The login token and when it expires.
 */
class TokenInfo {
    var token: String? = null
    var expiration: Long? = null
}
