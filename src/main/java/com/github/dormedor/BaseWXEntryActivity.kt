/*
 * Supplies the WeChat AppId to the default callback screen from a value that a subclass provides.
 */
package com.github.dormedor

/**
 * 微信回调界面Activity
 */
abstract class BaseWXEntryActivity : DefaultWXEntryActivity() {
    override fun getAppId(): String? {
        return provideAppId()
    }

    /**
     * 提供微信AppId
     */
    abstract fun provideAppId(): String?
}
