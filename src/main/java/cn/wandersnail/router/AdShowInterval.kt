/*
 * Per-format minimum gaps between ad displays, one nullable Long per ad format.
 */
package cn.wandersnail.router

class AdShowInterval {
    var banner: Long? = null
    var instl: Long? = null
    var splash: Long? = null
    var native: Long? = null
    var rewardVideo: Long? = null
}
