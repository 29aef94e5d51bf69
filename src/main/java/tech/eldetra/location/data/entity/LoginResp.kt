/*
 * Resp subclass whose data field holds the LoginRespData payload.
 */
package tech.eldetra.location.data.entity

class LoginResp : Resp() {

    var data: LoginRespData? = null

}
