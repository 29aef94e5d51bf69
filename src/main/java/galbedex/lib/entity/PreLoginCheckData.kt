package galbedex.lib.entity

/**
 * Result of checking a phone number before login.
 */
class PreLoginCheckData {
    var verifyCodeRequired: Boolean? = null
}
