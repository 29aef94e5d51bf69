package galbedex.lib.entity

/**
 * MobTech app credentials (key, secret and SMS template code).
 */
class MobTechApp {
    var appKey: String? = null
    var appSecret: String? = null
    var tempCode: String? = null
}
