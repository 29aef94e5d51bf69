/*
 * Response type built on Resp whose data holds the login details, null until set.
 */
package tech.priravan.location.data.entity

class LoginResp : Resp() {
    /**
     * 登录信息
     */
    var data: LoginRespData? = null
}
