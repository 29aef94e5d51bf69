/*
 * Resp subclass whose data field carries a nullable UserInfo.
 */
package galbedex.lib.entity

class UserInfoResp : Resp() {
    var data: UserInfo? = null
}
