/*
 * Checks every converted HTTP response before subclass code sees it. A null conversion becomes an
 * error, and a Resp whose code is 2 or 3 is handled here as a session problem instead of being
 * delivered. Code 2 starts an automatic re-login and reports onError whichever way the login ends,
 * so the caller must send its request again. Code 3 removes the push alias, turns off auto login
 * and opens the login screen. Every other response goes to the one-argument onSuccess.
 */
package tech.eldetra.location.net

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.callback.RequestCallback
import com.amap.api.services.core.AMapException
import com.tencent.mmkv.MMKV
import okhttp3.Response
import tech.eldetra.location.MyApplication
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

abstract class NetCallback<T> : RequestCallback<T> {
    @Throws(AMapException::class)
    abstract fun onSuccess(resp: T)

    @Throws(AMapException::class)
    final override fun onSuccess(response: Response, convertedResponse: T?) {
        if (convertedResponse == null) {
            onError(Throwable("响应数据转换错误"))
        } else if (convertedResponse is Resp) {
            when (convertedResponse.code) {
                2 -> {
                    Logger.d("NetCallback", "token过期了")
                    HttpUtil.tryAutoLogin { isSuccess, _ ->
                        val throwable = if (isSuccess) {
                            Throwable("Token过期，已自动重新登录，请重新请求")
                        } else {
                            Throwable("Token过期，自动登录失败")
                        }
                        onError(throwable)
                    }
                }
                // Neither onSuccess nor onError is called for this code, so the request's own
                // callback never finishes.
                3 -> {
                    Logger.d("NetCallback", "被挤下线了")
                    val respData = AppUtils.getLoginRespData()
                    if (respData?.id != null) {
                        Utils.deleteJPushAlias(MyApplication.instance, AppUtils.getLoginRespData()!!.id!!)
                    }
                    MMKV.defaultMMKV().encode("auto_login", false) //退出登录立即需要取消掉自动登陆
                    JumpUtils.goLogin(MyApplication.instance, true)
                }
                else -> onSuccess(convertedResponse)
            }
        } else {
            onSuccess(convertedResponse)
        }
    }
}
