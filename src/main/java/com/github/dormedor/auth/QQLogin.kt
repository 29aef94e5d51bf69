/*
 * Runs QQ login as a chain: the SDK authorization screen, then a user-info request, then an HTTP
 * call for the unionid. The chain ends with one TencentLoginReq passed to the callback's onSuccess
 * on the main thread. login starts the chain with loginListener. The host must forward
 * onActivityResult here so the SDK can deliver the authorization result to that same listener. Any
 * failure or cancel along the way is reported through onError or onCancel from AbstractLogin.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import callback.RequestCallback
import cn.wandersnail.http.c_2
import cn.wandersnail.http.f_2
import com.github.commons.util.LogUtil
import com.google.gson.JsonParser
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import cn.wandersnail.http.converter.StringResponseConverter
import galbedex.lib.entity.TencentLoginReq
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * 腾讯QQ登录
 */
class QQLogin(
    /**
     * 上下文
     */
    context: Context,
    /**
     * 创建腾讯QQ应用提供的AppId
     */
    private val appId: String
) : AbstractLogin<LoginCallback.TencentLoginCallback>(context) {
    /**
     * The provider authority is built from the package name; for example, package com.example
     * gives com.example.MyFileProvider.
     */
    private val tencent: Tencent =
        Tencent.createInstance(appId, context.applicationContext, "${context.packageName}.MyFileProvider")

    init {
        // Runs when the object is constructed, so it always happens before login can be called.
        Tencent.setIsPermissionGranted(true)
    }

    override fun loginType(): String {
        return TYPE_QQ
    }

    private val loginListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            if (response == null) {
                LogUtil.f("QQLogin", "登录失败：response为空")
                onError(-1, "登录失败")
            } else {
                // The SDK response is turned into a JSONObject whether it arrives as a JSON string
                // or as a JSONObject; any other type makes the cast throw.
                val json = if (response is String) {
                    JSONObject(response)
                } else {
                    response as JSONObject
                }
                val openId = json.optString("openid")
                val expiresIn = json.optString("expires_in")
                val accessToken = json.optString("access_token")
                // optString returns an empty string for a missing key, so if any of the three
                // fields is absent the code falls into the else branch.
                if (openId.isNotEmpty() && expiresIn.isNotEmpty() && accessToken.isNotEmpty()) {
                    // Storing the token and openid on the Tencent instance lets requestUserInfo
                    // build its qqToken and later read tencent.openId.
                    tencent.setAccessToken(accessToken, expiresIn)
                    tencent.openId = openId
                    //调用openapi请求用户信息
                    requestUserInfo(context)
                } else {
                    LogUtil.f("QQLogin", "登录失败：openid等为空")
                    onError(-1, "登录失败")
                }
            }
        }

        override fun onError(e: UiError) {
            // Passes the SDK's error code and detail through unchanged.
            this@QQLogin.onError(e.errorCode, e.errorDetail)
        }

        // Warnings are ignored and do not end the flow, so no callback fires for them.
        override fun onWarning(code: Int) {

        }

        override fun onCancel() {
            this@QQLogin.onCancel()
        }
    }

    /**
     * 通过openid请求用户信息
     */
    private fun requestUserInfo(context: Context) {
        // qqToken carries the access token and openid stored by loginListener, so this call only
        // makes sense after that step.
        UserInfo(context, tencent.qqToken).getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                val json = if (response is String) {
                    JSONObject(response)
                } else {
                    response as JSONObject
                }
                val req = TencentLoginReq()
                req.city = json.optString("city") //城市
                req.province = json.optString("province") //省份
                val gender = json.optString("gender")
                // Only these two exact strings set sex; any other value leaves it at
                // TencentLoginReq's default.
                when (gender) {
                    "男" -> {
                        req.sex = 1
                    }

                    "女" -> {
                        req.sex = 2
                    }
                }
                req.nickname = json.optString("nickname") //用户昵称
                // The avatar is picked in order: figureurl_qq, then figureurl_qq_2, then
                // figureurl_qq_1. For example, if only figureurl_qq_1 is present, that one is
                // used; if none is present, an empty string is kept.
                var figureUrl = json.optString("figureurl_qq")
                if (figureUrl.isEmpty()) {
                    figureUrl = json.optString("figureurl_qq_2")
                }
                if (figureUrl.isEmpty()) {
                    figureUrl = json.optString("figureurl_qq_1")
                }
                req.figureUrl = figureUrl
                //获取unionid
                val url = "https://graph.qq.com/oauth2.0/me?access_token=${tencent.accessToken}&unionid=1&fmt=json"
                // Fetches the unionid from the graph.qq.com me endpoint with unionid=1 and
                // fmt=json, using the token stored on tencent. StringResponseConverter reads the
                // body as a String, which is handled in the RequestCallback below.
                f_2
                    .g()
                    .h(url)
                    .f(c_2().apply {
                        b = 5
                    })
                    .g(StringResponseConverter())
                    .a(object : RequestCallback<String> {
                        override fun onError(t: Throwable) {
                            this@QQLogin.onError(-1, "登录失败：${t.message}")
                        }

                        override fun onResponse(
                            response: Response<ResponseBody>,
                            result: String?,
                            failureInfo: String?
                        ) {
                            // A non-success status and an empty body both end in onError, with
                            // code -1 and the HTTP status message.
                            if (response.isSuccessful) {
                                if (!result.isNullOrEmpty()) {
                                    val jsonObj = JsonParser.parseString(result).asJsonObject
                                    // A missing unionid key leaves unionId null instead of
                                    // failing. openId comes from the SDK state and clientId from
                                    // the constructor's appId.
                                    req.unionId = jsonObj.get("unionid")?.asString
                                    req.openId = tencent.openId
                                    req.clientId = appId
                                    // Success is delivered straight to the callback rather than
                                    // through a base helper, but it is still posted to the main
                                    // thread like onCancel and onError.
                                    callback?.let {
                                        mainHandler.post {
                                            it.onSuccess(req)
                                        }
                                    }
                                } else {
                                    this@QQLogin.onError(-1, "登录失败：${response.message()}")
                                }
                            } else {
                                this@QQLogin.onError(-1, "登录失败：${response.message()}")
                            }
                        }
                    })
            }

            override fun onError(e: UiError) {
                this@QQLogin.onError(e.errorCode, e.errorDetail)
            }

            override fun onWarning(code: Int) {

            }

            override fun onCancel() {
                this@QQLogin.onCancel()
            }
        })
    }

    /**
     * 登出QQ
     */
    fun logout() {
        // Delegates to the SDK using the context given at construction.
        tencent.logout(context)
    }

    /**
     * Results with any other request code are ignored, so the host can forward every
     * onActivityResult here. Matching results go to loginListener, which continues the login
     * chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //QQ授权登录的请求码
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }

    override fun login(activity: Activity, callback: LoginCallback.TencentLoginCallback) {
        // super.login stores the callback first, so the listeners that fire later find it already
        // set.
        super.login(activity, callback)
        // Asks for the get_user_info scope and sends the outcome to loginListener.
        tencent.login(activity, "get_user_info", loginListener)
    }
}
