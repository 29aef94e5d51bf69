/*
 * Resp subclass whose data field carries a nullable WXAccessToken.
 */
package galbedex.lib.entity

class WXAccessTokenResp : Resp() {
    var data: WXAccessToken? = null
}
