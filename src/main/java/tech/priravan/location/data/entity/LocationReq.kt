package tech.priravan.location.data.entity

/**
 * 请求定位
 */
class LocationReq {
    /**
     * 用户名
     */
    var username: String? = null

    /**
     * 昵称
     */
    var nickName: String? = null

    /**
     * 用户id
     */
    var id: String? = null
}
