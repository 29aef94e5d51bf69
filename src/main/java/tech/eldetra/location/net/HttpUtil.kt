/*
 * Sends the app's HTTP calls through EasyHttp, joining a fixed base URL with a path. get, postForm
 * and postJsonBody each build a fresh Configuration and, unless withoutToken is set, add the
 * stored token as a header or fail the callback without sending. login posts the credentials and
 * device details. On success it stores the login data, username, password and a config timestamp,
 * which tryAutoLogin and pullAppConfig later read.
 */
package tech.eldetra.location.net

import android.text.TextUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.Configuration
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.callback.RequestCallback
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.mmkv.MMKV
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import tech.eldetra.location.MyApplication
import tech.eldetra.location.data.entity.AppConfig
import tech.eldetra.location.data.entity.LoginResp
import tech.eldetra.location.data.entity.StringResp
import tech.eldetra.location.util.AppUtils

object HttpUtil {
    /**
     * Filled lazily by getBaseUrl and not changed anywhere else here.
     */
    private var baseUrl: String? = null

    /**
     * Each request gets a new Configuration, so the token header written by checkToken belongs
     * only to that request's header map.
     */
    private fun getConfig(): Configuration {
        return Configuration().apply {
            // Normal calls use 20, while login sets 30 on its own Configuration.
            callTimeout = 20
            headers = HashMap<String, String>()
        }
    }

    fun getBaseUrl(): String {
        if (baseUrl == null) {
            baseUrl = "https://app.service.example/locationApp"
        }
        return baseUrl!!
    }

    /**
     * 判断是否携带了token
     *
     * @return true表示token可用
     */
    private fun <T> checkToken(headers: MutableMap<String, String?>, callback: NetCallback<T>): Boolean {
        // A missing token is reported through callback.onError synchronously, before any request
        // exists. Callers must therefore return without enqueuing when this yields false.
        val token = AppUtils.token
        var available = true
        if (TextUtils.isEmpty(token)) {
            callback.onError(Throwable("token为空"))
            available = false
        } else {
            headers["token"] = token
        }
        return available
    }

    fun <T> postForm(
        path: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>,
        withoutToken: Boolean = false
    ) {
        val config = getConfig()
        // The token check runs first. With withoutToken true, the request goes out with no token
        // header.
        if (!withoutToken && !checkToken(config.headers, callback)) {
            return
        }
        EasyHttp.enqueuePostForm(config, getBaseUrl() + path, params, converter, callback)
    }

    fun <T> get(
        path: String,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>,
        withoutToken: Boolean = false
    ) {
        val config = getConfig()
        if (!withoutToken && !checkToken(config.headers, callback)) {
            return
        }
        EasyHttp.enqueueGet(config, getBaseUrl() + path, converter, callback)
    }

    fun <T> postJsonBody(
        path: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>,
        withoutToken: Boolean = false
    ) {
        val config = getConfig()
        if (!withoutToken && !checkToken(config.headers, callback)) {
            return
        }
        EasyHttp.enqueuePostJson(config, getBaseUrl() + path, body, converter, callback)
    }

    fun login(
        username: String,
        password: String,
        callback: (Boolean, String) -> Unit = { _, _ -> }
    ) {
        val body = JSONObject()
        body["username"] = username
        body["password"] = password
        body["appPkgName"] = AppUtils.packageName
        body["version"] = AppUtils.versionCode
        body["channel"] = AppUtils.channel
        body["isCharge"] = if (AppUtils.isCharge) 1 else 0
        // The full address is preferred if non-empty, then the city; if both are empty the field
        // is left out.
        if (!TextUtils.isEmpty(MyApplication.instance.currentAddress)) {
            body["address"] = MyApplication.instance.currentAddress
        } else if (!TextUtils.isEmpty(MyApplication.instance.currentCity)) {
            body["address"] = MyApplication.instance.currentCity
        }

        // This is sent directly rather than through postJsonBody, so no token is required.
        EasyHttp.enqueuePostJson(Configuration().apply { callTimeout = 30 }, getBaseUrl() + "/user/login", body.toJSONString(),
            JsonResponseConverter<LoginResp>(LoginResp::class.java),
            object : RequestCallback<LoginResp> {
                override fun onError(t: Throwable) {
                    Logger.e("HttpUtil", "登录失败：" + t.message)
                    callback.invoke(false, "登录失败，服务器内部错误")
                }

                override fun onSuccess(response: Response, resp: LoginResp?) {
                    // Success needs code 0 and non-null data. Code 0 with null data counts as a
                    // failure and reports the server msg or the fallback text.
                    if (resp != null && resp.code == 0 && resp.data != null) {
                        Logger.d("HttpUtil", "LoginResp = " + JSON.toJSONString(resp.data))
                        AppUtils.saveLoginRespData(resp.data!!)
                        //保存用户名密码，方便下次自动登录
                        AppUtils.saveUsername(username)
                        AppUtils.savePassword(password)
                        // Because the config timestamp is written here, a non-forced pullAppConfig
                        // sends nothing for 30 minutes after a login.
                        MMKV.defaultMMKV().encode("last_get_config_time", System.currentTimeMillis())
                        callback.invoke(true, "")
                    } else {
                        // A null response or a missing msg falls back to the default text.
                        val msg = resp?.msg ?: "登录失败"
                        callback.invoke(false, msg)
                    }
                }
            })
    }

    /**
     * 尝试自动登录
     */
    fun tryAutoLogin(callback: (Boolean, String) -> Unit = { _, _ -> }) {
        val username = AppUtils.username
        val password = AppUtils.password
        // Both stored values must be non-empty; otherwise the callback fails at once with no
        // network call.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            login(username!!, password!!, callback)
        } else {
            callback.invoke(false, "登录失败")
        }
    }

    fun pullAppConfig(force: Boolean = false) {
        //获取配置
        val lastPullConfigTime = MMKV.defaultMMKV().decodeLong("last_get_config_time")
        // 30 * 60 * 1000 = 1,800,000 ms. For example, a last pull 1,000,000 ms ago skips, and one
        // 1,800,000 ms ago fetches.
        if (force || System.currentTimeMillis() - lastPullConfigTime >= 30 * 60 * 1000) {
            val body = JSONObject()
            body["appPkgName"] = AppUtils.packageName
            body["version"] = AppUtils.versionCode
            body["channel"] = AppUtils.channel
            val json = body.toJSONString()
            // The trailing true sends this request without a token, so it goes out even when none
            // is stored.
            postJsonBody("/user/app/config", json, JsonResponseConverter(StringResp::class.java), object : NetCallback<StringResp>() {
                override fun onError(t: Throwable) {
                    Logger.e("HttpUtil", "APP配置获取失败：" + t.message)
                }

                override fun onSuccess(resp: StringResp) {
                    // The timestamp is refreshed only after the data parses to a non-null
                    // AppConfig, so an error code or a parse failure lets the next call retry at
                    // once.
                    if (resp.code == 0&& resp.data != null) {
                        try {
                            val config = JSON.parseObject(resp.data, AppConfig::class.java)
                            if (config != null) {
                                AppUtils.saveAppConfig(config)
                                MMKV.defaultMMKV().encode("last_get_config_time", System.currentTimeMillis())
                                Logger.d("HttpUtil", "APP配置获取成功")
                            }
                        } catch (e: Exception) {
                            Logger.e("HttpUtil", "APP配置解析失败：" + e.message)
                        }
                    }else {
                        Logger.e("HttpUtil", "APP配置获取失败：${resp.msg}")
                    }
                }
            }, true)
        }
    }
}
