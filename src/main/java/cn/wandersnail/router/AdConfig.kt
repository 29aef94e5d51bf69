/*
 * Pairs an ad account with its per-format display intervals, both nullable.
 */
package cn.wandersnail.router

class AdConfig {
    var account: AdAccount? = null
    var showInterval: AdShowInterval? = null
}
