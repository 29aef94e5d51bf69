/*
 * Reports whether auto-login succeeded: the server is tried only when the stored auto_login flag
 * is true; otherwise false is reported immediately.
 */
package tech.priravan.location.ui.splash

import com.tencent.mmkv.MMKV

import tech.priravan.location.net.HttpUtil
import tech.priravan.location.ui.BaseViewModel

class SplashViewModel : BaseViewModel() {
    fun autoLogin(callback: (success: Boolean) -> Unit) {
        if (MMKV.defaultMMKV().decodeBool("auto_login")) {
            HttpUtil.tryAutoLogin { success, _ ->
                callback.invoke(success)
            }
        } else {
            callback.invoke(false)
        }
    }
}
