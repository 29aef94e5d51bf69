package galbedex.lib.entity

/**
 * A WeChat or QQ sign-in: the open ids and the profile read from the platform.
 */
class TencentLoginReq {
    var clientId: String? = null
    var openId: String? = null
    var unionId: String? = null
    var nickname: String? = null
    var figureUrl: String? = null

    // 1 male, 2 female
    var sex: Int? = null
    var province: String? = null
    var city: String? = null
}
