/*
 * Mutable holder of user fields: createTime and loginTime default to 0, every other field starts
 * null.
 */
package galbedex.lib.entity

class UserInfo {
    var createTime = 0L
    var figureUrl: String? = null
    var hasPassword: Boolean? = null
    var id: String? = null
    var invitationCode: String? = null
    var loginTime = 0L
    var nickname: String? = null
    var roleId: String? = null
    var roleName: String? = null
    var username: String? = null
    var vipExpires: Long? = null
}
