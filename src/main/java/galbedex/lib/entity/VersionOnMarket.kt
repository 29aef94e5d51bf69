/*
 * Nullable version number; forceUpdate defaults false, prompt defaults true.
 */
package galbedex.lib.entity

class VersionOnMarket {
    var version: Int? = null

    // 当前版本是否强制更新
    var forceUpdate: Boolean? = false

    // 是否提示用户更新
    var prompt: Boolean? = true
}
