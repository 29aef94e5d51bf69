/*
 * Runs a WeChat sign-in in three steps. login() checks that the WeChat app is installed, sends a
 * SendAuth request tagged with a random state, and subscribes this object to the default EventBus.
 * onAuthResult() then receives the WXAuthResult posted there, stops listening, checks that the
 * state matches and exchanges the returned code for an access token through MKMP's api.
 * fetchUserInfo() uses that token to load the user's profile and builds a TencentLoginReq, which
 * it hands to the callback through mainHandler. Failures go to onError, and a user cancel or
 * denial goes to onCancel.
 */
package com.github.dormedor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import callback.HttpCallback
import cn.wandersnail.http.c_2
import cn.wandersnail.http.f_2
import com.github.dormedor.DefaultWXEntryActivity
import com.github.dormedor.entity.WXAuthResult
import com.github.commons.util.LogUtil
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cn.wandersnail.http.converter.StringResponseConverter as StringConverter
import java.util.UUID
import galbedex.lib.MKMP
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.WXAccessToken
import galbedex.lib.net.callback.RespDataCallback
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Response

class WXLogin(
    context: Context,
    private val appId: String,
) : AbstractLogin<LoginCallback.TencentLoginCallback>(context) {
    /**
     * Created once per instance and registered under the same appId in init, before login can send
     * any request.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
    private var state = ""

    init {
        api.registerApp(appId)
    }

    override fun loginType() = "weixin"

    override fun login(activity: Activity, callback: LoginCallback.TencentLoginCallback) {
        super.login(activity, callback)
        // Without the WeChat app the call fails at once with -1, and nothing is sent or
        // subscribed.
        if (!api.isWXAppInstalled) {
            onError(-1, "")
            return
        }
        // 拉起微信登录授权
        state = UUID.randomUUID().toString()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        try {
            // Probes for the host app's own packageName.wxapi.WXEntryActivity; if that class
            // cannot be loaded, the request names DefaultWXEntryActivity as the callback class
            // instead.
            Class.forName("${activity.packageName}.wxapi.WXEntryActivity")
        } catch (throwable: Throwable) {
            LogUtil.f("", "${activity.packageName}.wxapi.WXEntryActivity，使用${DefaultWXEntryActivity::class.java.name}")
            req.options = SendAuth.Options().apply {
                callbackFlags = 0
                callbackClassName = DefaultWXEntryActivity::class.java.name
            }
        }
        // The object subscribes only after the SDK accepts the request, and isRegistered guards
        // against a second register when login is called again before a reply, which EventBus
        // would refuse.
        if (api.sendReq(req)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } else {
            onError(-1, "拉起微信授权失败")
        }
    }

    @Subscribe
    fun onAuthResult(result: WXAuthResult) {
        // Unsubscribing first means each subscription handles exactly one reply, and the next
        // login subscribes again.
        EventBus.getDefault().unregister(this)
        when (result.resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val resp = result.resp as SendAuth.Resp
                // A response whose state differs from the UUID stored by the latest login goes to
                // onError(-1).
                if (state == resp.state) {
                    // 正确返回
                    if (resp.code.isNullOrEmpty()) {
                        onError(-1, "")
                    } else {
                        // On success the token goes straight to fetchUserInfo; the success flag
                        // and statusCode are not checked, only whether data is null.
                        MKMP.getInstance().api().getWeiXinAccessToken(
                            resp.code!!,
                            object : RespDataCallback<WXAccessToken> {
                                override fun onResponse(
                                    success: Boolean,
                                    statusCode: Int,
                                    message: String,
                                    data: WXAccessToken?
                                ) {
                                    data?.also(::fetchUserInfo) ?: onError(-1, "" + message)
                                }
                            }
                        )
                    }
                } else {
                    onError(-1, "")
                }
            }
            // Both a cancel and a denial are reported through onCancel rather than onError.
            BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                // 用户取消或者拒绝授权
                onCancel()
                if (result.resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    LogUtil.f("", "")
                } else {
                    LogUtil.f("", "")
                }
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                // 微信版本不支持
                onError(result.resp.errCode, "您的版本不支持微信登录")
            }
            else -> {
                // Any other SDK code is passed on unchanged as the error code.
                onError(result.resp.errCode, "")
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Also drops the EventBus subscription, so a late reply is no longer delivered to this
        // instance.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Left empty because the authorization reply arrives through EventBus, not through activity
     * results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private fun fetchUserInfo(token: WXAccessToken) {
        // Token values are concatenated into the query without encoding.
        val url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token.accessToken + "&" +
                "openid=" + token.openId
        val options = c_2()
        options.b = 5
        // Fetches the profile as a plain string; a transport failure reports -1 with "用户信息获取失败".
        f_2.g().h(url).g(StringConverter()).f(options).a(object : HttpCallback<String>() {
            override fun onError(t: Throwable) {
                this@WXLogin.onError(-1, "用户信息获取失败")
            }

            override fun onResponse(response: Response<ResponseBody>, data: String?, extra: String?) {
                if (response.isSuccessful) {
                    if (data.isNullOrEmpty()) {
                        onError(-1, "" + response.message())
                        return
                    }
                    val json = JsonParser.parseString(data).asJsonObject
                    val req = TencentLoginReq()
                    req.clientId = appId
                    req.openId = token.openId
                    // Prefers the token's unionId; if that is null or empty, it falls back to the
                    // profile's "unionid" field, which gives null when that field is absent.
                    req.unionId = if (token.unionId.isNullOrEmpty()) json.get("unionid")?.asString else token.unionId
                    req.city = json.get("city")?.asString
                    req.province = json.get("province")?.asString
                    req.figureUrl = json.get("headimgurl")?.asString
                    req.nickname = json.get("nickname")?.asString
                    req.sex = json.get("")?.asInt
                    // The result is posted through mainHandler, so onSuccess runs on that
                    // handler's thread; nothing is delivered if callback is null.
                    callback?.also {
                        mainHandler.post {
                            it.onSuccess(req)
                        }
                    }
                } else {
                    // A non-2xx HTTP status reports the response's reason message.
                    onError(-1, "" + response.message())
                }
            }
        })
    }
}
