/*
 * Holds one ad account's identifiers: platform, account and app names, app id, and per-format
 * placement ids in PosIds, all nullable.
 */
package cn.wandersnail.router

class AdAccount {
    var index: Int? = null
    var adPlatform: String? = null
    var accountName: String? = null
    var appName: String? = null
    var appid: String? = null
    var posids: PosIds? = null

    class PosIds {
        var banner: String? = null
        var instl: String? = null
        var splash: String? = null
        var native: String? = null
        var rewardVideo: String? = null
    }
}
