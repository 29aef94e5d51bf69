/*
 * Holds a user's nullable id, username and nickname.
 */
package tech.eldetra.location.data.entity

class LocationReq {

    /**
     * 用户id
     */
    var id:String?=null

    /**
     * 用户名
     */
    var username: String? = null

    var nickName:String?=null

}
