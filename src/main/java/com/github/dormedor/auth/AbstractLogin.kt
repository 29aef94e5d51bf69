/*
 * Holds the shared state for a third-party login: the caller's callback and a main-thread Handler.
 * login sets the callback and destroy clears it. Subclasses report cancel and error through
 * onCancel and onError. Both post to the main thread, and both do nothing once the callback is
 * null.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.annotation.Keep

@Keep
abstract class AbstractLogin<T : LoginCallback>(
    /**
     * 上下文
     */
    protected val context: Context
) {
    protected var callback: T? = null
    /**
     * 登录类型
     */
    abstract fun loginType(): String

    /**
     * Posting through this Handler runs every callback on the main looper, whichever thread
     * reports it.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 处理[Activity.onActivityResult]回调
     */
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 登录
     *
     * @param activity 用于授权时启动操作界面的Activity
     */
    @CallSuper
    open fun login(activity: Activity, callback: T) {
        this.callback = callback
    }

    /**
     * 销毁登录信息
     */
    @CallSuper
    open fun destroy() {
        callback = null
    }

    protected fun onCancel() {
        // The callback is captured before posting, so the posted call still runs even if destroy
        // is called after this point.
        callback?.let {
            mainHandler.post {
                it.onCancel()
            }
        }
    }

    protected fun onError(code: Int, msg: String?) {
        callback?.let {
            mainHandler.post {
                it.onError(code, msg)
            }
        }
    }

    companion object {
        const val TYPE_WEIXIN = "weixin"
        const val TYPE_QQ = "qq"
    }
}
