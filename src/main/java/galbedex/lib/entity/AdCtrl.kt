/*
 * Six nullable integer shut durations, one each for splash, banner, reward, native, instl and
 * shake ads.
 */
package galbedex.lib.entity

class AdCtrl {
    var splashShutDuration: Int? = null
    var bannerShutDuration: Int? = null
    var rewardShutDuration: Int? = null
    var nativeShutDuration: Int? = null
    var instlShutDuration: Int? = null
    var shakeShutDuration: Int? = null
}
