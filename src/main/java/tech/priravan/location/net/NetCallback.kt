/*
 * Filters every parsed response before subclasses see it. A null result becomes onError, a Resp
 * with code 2 starts an automatic re-login and reports an error, a Resp with code 3 sends the user
 * to the login screen, and everything else reaches handleResponse. onSuccess is final, so
 * subclasses cannot skip these checks and only implement handleResponse.
 */
package tech.priravan.location.net

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.callback.RequestCallback
import com.tencent.mmkv.MMKV
import okhttp3.Response
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.Navigator.AutoLaunchHelper
import tech.priravan.location.util.SessionManager.AppSettings

abstract class NetCallback<T> : RequestCallback<T> {

    final override fun onSuccess(response: Response, convertedResponse: T?) {
        // 1. 基础非空校验
        if (convertedResponse == null) {
            onError(Throwable("响应数据转换错误"))
            return
        }

        // 2. 统一的业务状态拦截
        if (convertedResponse is Resp) {
            when(convertedResponse.code) {
                2 -> {
                    Logger.d("NetCallback", "token过期了")
                    // The callback always ends in onError, even after a successful re-login, so
                    // the caller has to send the request again itself.
                    HttpUtil.tryAutoLogin { success, _ ->

                        if (success) {
                            onError(Throwable("Token过期，已自动重新登录，请重新请求"))
                        } else{
                            // 自动登录失败
                            onError(Throwable("Token过期，自动登录失败"))
                        }

                    }
                    // 在这里直接结束请求，不调用下方的 handleResponse
                    return
                }
                3 -> {
                    Logger.d("NetCallback", "被挤下线了，跳转登录")
                    val user = AppSettings.getLoginData()

                    if (user?.id != null) {
                        PhoneValidator.handleOffline(MyApplication.instance,AppSettings.getLoginData()!!.id!!)
                    }

                    // 修改KV状态：关闭自动登录
                    MMKV.defaultMMKV().encode("auto_login",false)

                    AutoLaunchHelper.startLogin(MyApplication.instance,true)

                    return
                }

            }
        }

        // Reached for any other code, and for every T that is not Resp.
        handleResponse(convertedResponse)
    }

    /**
     * 允许子类安全地处理正常的业务逻辑
     */
    abstract fun handleResponse(data: T)

}
