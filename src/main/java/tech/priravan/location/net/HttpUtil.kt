/*
 * Sends the app's HTTP calls through EasyHttp, using a server base URL read once from NativeLib.
 * The get, postForm and postJson methods follow the same steps: build a fresh configuration, add
 * the session token unless told to skip it, then enqueue baseUrl plus path. If the token is
 * missing, the caller's callback gets an error and no request is sent. On success, login saves the
 * session and credentials in SessionManager and stamps "last_get_config_time" in MMKV.
 * fetchAppConfig reads that same stamp to decide whether to skip, so a login also postpones the
 * config fetch.
 */
package tech.priravan.location.net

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

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.AppConfig
import tech.priravan.location.data.entity.LoginResp
import tech.priravan.location.data.entity.StringResp
import tech.priravan.location.util.SessionManager
import tech.priravan.location.native_.NativeLib

object HttpUtil {
    /**
     * Only resolveBaseUrl sets this field. Reading it directly before that first call throws.
     */
    private lateinit var baseUrl: String

    class LoginCallback(
        private val username: String,
        private val password: String,
        private val callback: (Boolean, String) -> Unit
    ) : RequestCallback<LoginResp> {
        override fun onSuccess(response: Response, resp: LoginResp?) {
            // A login counts as successful only when code is 0 and data is present. Any other
            // response passes the server's msg, or a default text, to the callback.
            if (resp != null && resp.code == 0 && resp.data != null) {
                SessionManager.setLoginData(resp.data!!)
                SessionManager.username = username
                SessionManager.password = password

                // Writing this key makes fetchAppConfig skip for the next 30 minutes after each
                // successful login.
                MMKV.defaultMMKV().encode("last_get_config_time", System.currentTimeMillis())

                callback.invoke(true, "")
            } else {
                callback.invoke(false, resp?.msg ?: "登录失败")
            }
        }

        override fun onError(t: Throwable) {
            Logger.e("HttpUtil", "登录失败：${t.message}")
            // Network and conversion errors all reach the caller as one fixed message, and the
            // detail is kept only in the log.
            callback.invoke(false, "登录失败，服务器内部错误")
        }
    }

    /**
     * On false, the error has already been delivered to the callback, so callers only return and
     * must not call it again.
     */
    private fun <T> attachTokenHeader(map: MutableMap<String, String>, callback: NetCallback<T>) : Boolean{
        val token = SessionManager.token
        if (TextUtils.isEmpty(token)) {
            callback.onError(Throwable("token为空"))
            return false
        }
        map["token"] = token!!
        return true
    }

    private fun createConfiguration() : Configuration{
        return Configuration().apply {
            // A timeout of 20 for normal requests; login uses 30 instead.
            callTimeout = 20
            // Each request gets a new header map, so a token added for one call never appears on a
            // later skipToken call.
            headers = HashMap<String, String>()
        }
    }

    /**
     * 首次使用时从 native 库读取服务器地址
     */
    fun resolveBaseUrl(): String {
        // The native lookup runs on the first call only, and later calls reuse the cached string.
        if (!::baseUrl.isInitialized) {
            baseUrl = NativeLib.getServerBaseUrl()
        }
        return baseUrl
    }

    fun login(
        username: String,
        password: String,
        callback: (Boolean, String) -> Unit = { _, _ -> }
    ) {
        val body = JSONObject()
        body["username"] = username
        body["password"] = password
        body["appPkgName"] = SessionManager.appPkgName
        body["version"] = SessionManager.version
        body["channel"] = SessionManager.channel
        // The address is sent only for this exact username and only when the application holds a
        // non-empty address.
        if (!TextUtils.isEmpty(MyApplication.instance.address) && username == "10000000000") {
            body["address"] = MyApplication.instance.address!!
        }
        // Login uses a bare configuration with no token header, since the session is only created
        // from this response.
        val cfg = Configuration()
        cfg.callTimeout = 30
        EasyHttp.enqueuePostJson(
            cfg, resolveBaseUrl() + "/user/login", body.toJSONString(),
            JsonResponseConverter(LoginResp::class.java), LoginCallback(username, password, callback)
        )
    }

    fun <T> get(
        path: String,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>,
        skipToken: Boolean = false,
    ) {
        val cfg = createConfiguration()
        // When skipToken is true, the condition short-circuits and no token check takes place.
        if (!skipToken && !attachTokenHeader(cfg.headers, callback)) {
            return
        }
        EasyHttp.enqueueGet(cfg, resolveBaseUrl() + path, converter, callback)
    }

    fun <T> postForm(
        path: String,
        params: Map<String, Any?>,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>, skipToken: Boolean = false
    ) {
        val cfg = createConfiguration()
        if (!skipToken && !attachTokenHeader(cfg.headers, callback)) {
            return
        }
        EasyHttp.enqueuePostForm(cfg, resolveBaseUrl() + path, params, converter, callback)
    }

    fun <T> postJson(
        path: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: NetCallback<T>, skipToken: Boolean = false
    ) {
        val cfg = createConfiguration()
        if (!skipToken && !attachTokenHeader(cfg.headers, callback)) {
            return
        }
        EasyHttp.enqueuePostJson(cfg, resolveBaseUrl() + path, body, converter, callback)
    }

    /**
     * 获取 APP 配置，非强制时距上次获取不足 30 分钟则跳过
     */
    fun fetchAppConfig(force: Boolean = false) {
        // MMKV returns 0 for a missing key, so the first run always fetches. For example, a stamp
        // at 10:00 and a call at 10:20 give 20 minutes, which is under 30, so the call is skipped
        // unless force is true.
        val lastTime = MMKV.defaultMMKV().decodeLong("last_get_config_time")
        if (!force && System.currentTimeMillis() - lastTime < 30 * 60 * 1000) {
            return
        }
        val body = JSONObject()
        body["appPkgName"] = SessionManager.appPkgName
        body["version"] = SessionManager.version
        body["channel"] = SessionManager.channel
        // The config request sets skipToken, so it works before any login.
        postJson(
            "/user/app/config", body.toJSONString(),
            JsonResponseConverter(StringResp::class.java), AppConfigCallback(), true
        )
    }

    fun tryAutoLogin(callback: (Boolean, String) -> Unit = { _, _ -> }) {
        val username = SessionManager.username
        val password = SessionManager.password
        // Without both stored values, the callback gets failure at once and no request is sent.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            login(username!!, password!!, callback)
        } else {
            callback.invoke(false, "登录失败")
        }
    }

    class AppConfigCallback : NetCallback<StringResp>() {
        override fun handleResponse(resp: StringResp) {
            if (resp.code == 0 && resp.data != null) {
                try {
                    // The data field is itself a JSON string that is parsed into AppConfig. The
                    // stamp is written only after a successful parse, so a parse failure is
                    // retried on the next call.
                    val cfg = JSON.parseObject(resp.data, AppConfig::class.java)
                    cfg?.let {
                        SessionManager.setAppConfig(it)
                        MMKV.defaultMMKV()
                            .encode("last_get_config_time", System.currentTimeMillis())
                        Logger.d("HttpUtil", "APP配置获取成功")
                    }
                } catch (e: Exception) {
                    Logger.e("HttpUtil", "APP配置解析失败：${e.message}")
                }
            } else {
                Logger.e("HttpUtil", "APP配置获取失败：${resp.msg}")
            }
        }

        override fun onError(t: Throwable) {
            Logger.e("HttpUtil", "APP配置获取失败：${t.message}")
        }
    }

}
