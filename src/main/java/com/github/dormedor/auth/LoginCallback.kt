package com.github.dormedor.auth

import galbedex.lib.entity.TencentLoginReq

/**
 * Result of a third-party login, delivered on the main thread.
 */
interface LoginCallback {
    fun onCancel()

    fun onError(code: Int, message: String?)

    /**
     * A WeChat or QQ login: success hands on the login request for the app's server.
     */
    interface TencentLoginCallback : LoginCallback {
        fun onSuccess(req: TencentLoginReq)
    }
}
