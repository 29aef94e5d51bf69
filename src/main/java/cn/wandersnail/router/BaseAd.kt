/*
 * Common base for the ad classes: holds the showInterval override and declares lifecycle hooks
 * plus the canShow and defaultShowInterval checks their gates use.
 */
package cn.wandersnail.router

abstract class BaseAd {
    /**
     * 广告可以显示的间隔，单位毫秒，注意负数代表不受间隔限制
     */
    var showInterval = 0L

    abstract fun destroy()
    /**
     * 默认广告间隔
     */
    protected abstract fun defaultShowInterval(): Long

    /**
     * 广告是否能展示
     */
    abstract fun canShow(): Boolean

    abstract fun onActivityResume()

    abstract fun onActivityPause()

    open fun onActivityStop() {

    }
}
