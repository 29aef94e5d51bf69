/*
 * Reports at startup whether a saved auto-login succeeded.
 */
package tech.eldetra.location.ui.splash

import tech.eldetra.location.MyApplication
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.ui.BaseViewModel

class SplashViewModel: BaseViewModel() {

    fun login(callback: (Boolean) -> Unit) {
        // The server is contacted only when the stored auto_login flag is true. Otherwise the
        // result is false at once.
        if (MyApplication.mmkv().decodeBool("auto_login")) {
            HttpUtil.tryAutoLogin { success, _ ->
                callback(success)
            }
        } else {
            callback(false)
        }
    }
}
