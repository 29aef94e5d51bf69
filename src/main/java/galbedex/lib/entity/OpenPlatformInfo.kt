package galbedex.lib.entity

/**
 * One open platform app (e.g. platform "WeiXin") and its app key.
 */
class OpenPlatformInfo {
    var platform: String? = null
    var appKey: String? = null
}
