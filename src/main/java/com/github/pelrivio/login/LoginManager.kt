package com.github.pelrivio.login

import galbedex.lib.utils.AppUtils

/**
 * The login state kept on this device.
 */
object LoginManager {
    /**
     * Logs out here: the kept login (user and token) is removed.
     */
    @JvmStatic
    fun logout() {
        AppUtils.clearLoginRespData()
    }
}
