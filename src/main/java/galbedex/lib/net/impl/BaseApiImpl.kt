/*
 * Builds and sends this library's HTTP requests through the f_2 request builders, with a base URL,
 * paths and several header names that all come from the native library loaded in the companion
 * object. Every request starts from buildRequestConfig, which collects app, device, client-id and
 * token headers plus the native signing headers. The encrypted variants turn a request body into
 * ciphertext before sending. Their responses pass through wrapCallback, which decrypts the payload
 * when the response header says it is encrypted. The key and IV on both sides are derived the same
 * way, from the package name and the timestamp header value.
 */
package galbedex.lib.net.impl

import android.content.Context
import android.os.Build
import cn.wandersnail.http.c_2
import cn.wandersnail.http.f_2
import com.github.commons.util.i_2
import com.google.gson.Gson
import converter.GsonResponseConverter
import http.HttpCallback
import galbedex.lib.MKMP
import galbedex.lib.entity.StringResp
import galbedex.lib.net.BaseApi
import galbedex.lib.net.callback.ResponseCallback
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.SecretUtil
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.net.URLEncoder

/**
 * The shared ApiConfig supplies the environment flags, custom base URL, timeout, Gson instance and
 * the stored client id that every request reads.
 */
open class BaseApiImpl(protected val api: ApiConfig) : BaseApi {
    companion object {
        private const val timestampHeader: String = "SSpl-Timestamp"
        /**
         * Companion initializers run when BaseApiImpl is initialized, so the native library is in
         * place before any external method below can be called.
         */
        init {
            System.loadLibrary("api-lib")
        }
    }
    /**
     * The test flag wins over everything else. Otherwise an empty customBaseUrl falls back to the
     * native baseUrl(), and any non-empty value is used as is.
     */
    protected fun resolveBaseUrl(): String {
        return if (api.isTestEnv) baseTestUrl() else api.customBaseUrl.ifEmpty { baseUrl() }
    }

    fun gson(): Gson {
        return api.gson()
    }

    // Wraps a typed callback; the raw response is decrypted when the server marks it as encrypted
    private fun <T> wrapCallback(clazz: Class<T>, callback: ResponseCallback<T>): ResponseCallback<String> {
        // Works on raw String responses so the Encrypted header can be checked before the JSON is
        // parsed into the caller's type. onResponse and onError pass straight through unchanged.
        return object : ResponseCallback<String>(String::class.java) {
            override fun onSuccess(resp: String) {
                // lastResponse() is read inside onSuccess, so the Encrypted and timestamp headers
                // belong to the response being delivered. Only the exact string "true" selects
                // decryption, and a missing header means plain JSON.
                val resp = if ("true" == lastResponse()?.headers()?.get("Encrypted")) gson().fromJson(resp, StringResp::class.java).run {
                    // The encrypted payload sits in the data field of a StringResp envelope. A
                    // null data field throws here, and a failed decryption throws the exception
                    // raised by decryptBody, so neither reaches callback.onError from this method.
                    decryptBody(clazz, data!!, lastResponse()?.headers()?.get(timestampHeader))
                } else {
                    gson().fromJson(resp, clazz)
                }
                callback.onSuccess(resp)
            }

            override fun onResponse(response: Response<ResponseBody>) {
                callback.onResponse(response)
            }

            override fun onError(t: Throwable) {
                callback.onError(t)
            }
        }
    }

    /**
     * A null body skips encryption and sends a bodiless POST. The response still goes through the
     * wrapped callback, so an encrypted reply is decrypted either way.
     */
    protected fun <T : Any> postEncrypted(path: String, body: Any?, clazz: Class<T>, callback: ResponseCallback<T>) {
        val cb = wrapCallback(clazz, callback)
        if (body == null) {
            post(path, GsonResponseConverter(), cb)
            return
        }
        val config = buildRequestConfig()
        // The Encrypted request header always says which form the body takes: encryptBody sets it
        // to "true", and the plain branch sets it to "false".
        val bodyJson: String? = if (api.isEncrypted) {
            encryptBody(config, body)
        } else {
            config.headers["Encrypted"] = "false"
            gson().toJson(body)
        }
        // Encryption failure shows up as null, and is reported to the caller's typed callback at
        // once without any request being sent.
        if (bodyJson.isNullOrEmpty()) {
            callback.onError(Throwable("请求发起失败：数据加密失败"))
        } else {
            // The same builder chain as postJsonBody, but the response converter is fixed and the
            // callback is the decrypting wrapper.
            f_2.j().g(config).l(resolveBaseUrl() + path).h(GsonResponseConverter()).i(bodyJson).a(cb)
        }
    }

    /**
     * Mirrors postEncrypted step for step, using the f_2.a() builder that the plain delete methods
     * also use.
     */
    protected fun <T : Any> deleteEncrypted(path: String, body: Any?, clazz: Class<T>, callback: ResponseCallback<T>) {
        val cb = wrapCallback(clazz, callback)
        if (body == null) {
            delete(path, GsonResponseConverter(), cb)
            return
        }
        val config = buildRequestConfig()
        val bodyJson: String? = if (api.isEncrypted) {
            encryptBody(config, body)
        } else {
            config.headers["Encrypted"] = "false"
            gson().toJson(body)
        }
        if (bodyJson.isNullOrEmpty()) {
            callback.onError(Throwable("请求发起失败：数据加密失败"))
        } else {
            f_2.a().g(config).l(resolveBaseUrl() + path).h(GsonResponseConverter()).i(bodyJson).a(cb)
        }
    }

    /**
     * Must run on a config from buildRequestConfig, because the key is derived from the timestamp
     * header that config already carries. If that header is absent, the string "null" is appended
     * instead.
     */
    private fun encryptBody(config: c_2, body: Any): String? {
        config.headers["Encrypted"] = "true"
        val sign = i_2.l(AppUtils.packageName + config.headers[timestampHeader])
        // The key is characters 7 through 22 of sign, 16 characters in all. The IV is the same 16
        // characters reversed, so for a key "abcdefghijklmnop" the IV is "ponmlkjihgfedcba". A
        // sign shorter than 23 characters throws here, outside the try.
        val key = sign.substring(7, 23)
        val vi = StringBuilder(key).reverse().toString()
        // Any Throwable from serialization or encryption becomes null, which the callers treat as
        // "encryption failed".
        return try {
            SecretUtil.aesEncrypt(gson().toJson(body), key, vi)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Uses the same key and IV derivation as encryptBody, but the timestamp is taken from the
     * response headers. A null timestamp is appended as the text "null".
     */
    protected fun <T> decryptBody(clazz: Class<T>, body: String, timestamp: String?): T {
        val sign = i_2.l(AppUtils.packageName + timestamp)
        val key = sign.substring(7, 23)
        val vi = StringBuilder(key).reverse().toString()
        val bodyStr = try {
            SecretUtil.aesDecrypt(body, key, vi)
        } catch (e: Exception) {
            // The original exception is replaced with a new one that keeps only its message. The
            // text reads "response data decryption failed:".
            throw Exception("响应数据解密失败：${e.message}")
        }
        // When String is requested, the decrypted text is returned without parsing. Any other
        // class is parsed as JSON with the shared Gson.
        return if (clazz == String::class.java) bodyStr as T else gson().fromJson(bodyStr, clazz)
    }

    /**
     * No body and no query parameters are sent. Only the response side takes part in encryption,
     * through wrapCallback.
     */
    protected fun <T : Any> getEncrypted(path: String, clazz: Class<T>, callback: ResponseCallback<T>) {
        get(path, GsonResponseConverter(), wrapCallback(clazz, callback))
    }

    override fun <T : Any> get(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        // The query string from toGetParams is appended straight onto the path. This means the
        // path itself must not already contain a "?".
        f_2.g().f(config).h(resolveBaseUrl() + path + toGetParams(params)).g(converter).a(callback)
    }

    override fun <T : Any> get(path: String, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        f_2.g().f(config).h(resolveBaseUrl() + path).g(converter).a(callback)
    }

    override fun <T : Any> delete(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        // Here the params map goes to the builder's j() method instead of toGetParams, so how it
        // is encoded is up to the f_2 builder.
        f_2.a().j(params).g(config).l(resolveBaseUrl() + path).h(converter).a(callback)
    }

    override fun <T : Any> delete(path: String, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        f_2.a().g(config).l(resolveBaseUrl() + path).h(converter).a(callback)
    }

    /**
     * Sends a pre-serialized string body as is, and the Encrypted header is not touched here.
     */
    override fun <T : Any> delete(path: String, body: String, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        f_2.a().g(config).l(resolveBaseUrl() + path).h(converter).i(body).a(callback)
    }

    override fun <T : Any> post(path: String, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        f_2.j().g(config).l(resolveBaseUrl() + path).h(converter).a(callback)
    }

    override fun <T : Any> postForm(path: String, params: Map<String, Any>, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        // Passes the map to j(), as the delete-with-params overload does, on the POST builder.
        f_2.j().j(params).g(config).l(resolveBaseUrl() + path).h(converter).a(callback)
    }

    override fun <T : Any> postJsonBody(path: String, body: String, converter: Converter<ResponseBody, T>, callback: HttpCallback<T>) {
        val config = buildRequestConfig()
        f_2.j().g(config).l(resolveBaseUrl() + path).h(converter).i(body).a(callback)
    }

    /**
     * An empty map yields just "?". For example, a=1 and b="x y" give "?a=1&b=x+y", because
     * URLEncoder encodes spaces as "+". Values are turned into text with toString().
     */
    override fun toGetParams(params: Map<String, Any>): String {
        val paramsBuilder = StringBuilder("?")
        for (param in params) {
            // An ampersand goes before every pair except the first, since the builder only equals
            // "?" before the first pair is added.
            if (paramsBuilder.toString() != "?") {
                paramsBuilder.append("&")
            }
            paramsBuilder.append(URLEncoder.encode(param.key, "utf-8") + "=" + URLEncoder.encode(param.value.toString(), "utf-8"))
        }
        return paramsBuilder.toString()
    }

    /**
     * Each call makes a fresh config and header map, so headers never carry over between requests.
     */
    protected fun buildRequestConfig(): c_2 {
        val config = c_2()
        config.g = true
        config.b = api.timeout()
        val headers = hashMapOf<String, String>()
        // The native signing headers are filled in first. Any later put that uses the same header
        // name overwrites what the native code wrote.
        fillHeaderSign(headers)
        config.headers = headers
        headers[headerAppId()] = AppUtils.packageName
        headers[headerAppName()] = URLEncoder.encode(AppUtils.appName.toString(), "utf-8")
        headers[headerVersion()] = AppUtils.versionCode.toString()
        headers[headerVersionName()] = AppUtils.versionName
        headers[headerBuildVersion()] = AppUtils.buildVersion
        headers[headerChannel()] = AppUtils.channel
        headers[headerModel()] = Build.MODEL
        headers[headerBrand()] = Build.BRAND
        headers[headerManufacturer()] = Build.MANUFACTURER
        val mkmp = MKMP.getInstance()
        // The SIM header is sent only when hasSimCard() gives a definite answer. A null result
        // leaves it out.
        mkmp.hasSimCard().let {
            if (it != null) {
                headers[headerHasSim()] = if (it) "true" else "false"
            }
        }
        // 添加clientId
        var clientId = mkmp.clientId ?: ""
        // Only a client id of exactly 32 characters is used. It is stored the first time, and
        // after that the stored value is sent even if MKMP later reports a different 32-character
        // id.
        if (clientId.length == 32) {
            if (api.clientId().isEmpty()) {
                api.saveClientId(clientId)
            }
            if (api.clientId().isNotEmpty()) {
                headers[headerClientId()] = api.clientId()
            }
        }
        // 添加token
        AppUtils.token.let {
            if (!it.isNullOrEmpty()) {
                headers["token"] = it.toString()
            }
        }
        return config
    }

    /**
     * Read only by resolveBaseUrl, when no test environment or custom URL applies.
     */
    protected external fun baseUrl(): String

    protected external fun baseTestUrl(): String

    /**
     * Not called anywhere in this class; it is public so callers outside it can use it.
     */
    external fun getEncryptedDataKey(): Array<String>

    /**
     * Public native entry point taking an Android Context and a key string. Its Boolean result is
     * passed back to the caller unchanged.
     */
    external fun initialize(context: Context, key: String): Boolean

    /**
     * Writes into the same map that becomes config.headers, which is why it receives the map
     * before the other headers are added.
     */
    private external fun fillHeaderSign(headers: HashMap<String, String>)
    private external fun headerBuildVersion(): String
    private external fun headerChannel(): String
    private external fun headerVersion(): String
    private external fun headerVersionName(): String
    private external fun headerAppName(): String
    private external fun headerAppId(): String
    private external fun headerModel(): String
    private external fun headerBrand(): String
    private external fun headerManufacturer(): String
    private external fun headerHasSim(): String
    /**
     * Each protected ...Path function returns a path string from native code. Subclasses append it
     * to resolveBaseUrl() through the get, post and delete helpers above.
     */
    protected external fun userExistsPath(): String
    protected external fun getUnreadMessagesPath(): String
    protected external fun checkTokenExpiresPath(): String
    protected external fun preLoginCheckPath(): String
    protected external fun loginByPasswordPath(): String
    protected external fun loginByWeiXinPath(): String
    protected external fun loginByQQPath(): String
    protected external fun loginByTokenPath(): String
    protected external fun getWeiXinAccessTokenPath(): String
    protected external fun bindPhonePath(): String
    protected external fun resetPasswordByCodePath(): String
    protected external fun logoutPath(): String
    protected external fun getUserInfoPath(): String
    protected external fun updateUserInfoPath(): String
    protected external fun queryCompanyFullInfoPath(): String
    protected external fun queryUserConsumablesPath(): String
    protected external fun consumeUserConsumablesPath(): String
    protected external fun feedbackPath(): String
    protected external fun getAppConfigPath(): String
    protected external fun getAppGoodsListPath(): String
    protected external fun getAppSummaryInfoPath(): String
    protected external fun uploadCurrentLocationPath(): String
    protected external fun uploadLocationBatchPath(): String
    protected external fun getPanoTokenInfoPath(): String
    protected external fun startVibratePath(): String
    protected external fun stopVibratePath(): String
    /**
     * Gives the header name under which buildRequestConfig sends the stored client id.
     */
    private external fun headerClientId(): String
    protected external fun pokeCouplePath(): String
    protected external fun notifyVibrateRunningPath(): String
    protected external fun notifyVibrateStoppedPath(): String
    protected external fun notifyLocationToHalfPath(): String
    protected external fun replyLocationRequestPath(): String
    protected external fun notifyAuditorInfoPath(): String
    protected external fun changePasswordPath(): String
    protected external fun markMessageReadPath(): String
    protected external fun getGoodsListPath(): String
    protected external fun placeOrderRandomPaymentPath(): String
    protected external fun placeOrderByWxPayPath(): String
    protected external fun placeOrderByAlipayPath(): String
    protected external fun queryPersonalCreditPath(): String
    protected external fun completePersonalCreditQueryPath(): String
    protected external fun getFriendListPath(): String
    protected external fun getCouplePath(): String
    protected external fun bindCouplePath(): String
    protected external fun replyBindCoupleRequestPath(): String
    protected external fun deleteFriendPath(): String
    protected external fun unbindCouplePath(): String
    protected external fun getLatestLocationPath(): String
    protected external fun getLocationPathPath(): String
    protected external fun requestUploadLocationPath(): String
    protected external fun addMockMarkerPath(): String
    protected external fun getMockMarkerListPath(): String
    protected external fun updateMockMarkerPath(): String
    protected external fun deleteMockMarkerPath(): String
    protected external fun addMockMapMemberPath(): String
    protected external fun addMockMapMemberRequestPath(): String
    protected external fun getMockMapMemberListPath(): String
    protected external fun deleteMockMapMemberPath(): String
    protected external fun createMockMapPath(): String
    protected external fun getMockMapListPath(): String
    protected external fun getMockMapPath(): String
    protected external fun updateMockMapPath(): String
    protected external fun deleteMockMapPath(): String
    protected external fun createMockPolygonPath(): String
    protected external fun getMockPolygonListPath(): String
    protected external fun updateMockPolygonPath(): String
    protected external fun deleteMockPolygonPath(): String
    protected external fun createMockRoutePath(): String
    protected external fun getMockRouteListPath(): String
    protected external fun updateMockRoutePath(): String
    protected external fun deleteMockRoutePath(): String
    protected external fun queryBaiduCloudAppInfoPath(): String
    protected external fun getTencentMapWebApiSecretKeyPath(): String
    protected external fun cancelOrderPath(): String
    protected external fun requestLocateFriendPath(): String
    protected external fun getLocationAuthorizedListPath(): String
    protected external fun requestFriendCurrentLocationPath(): String
    protected external fun getCallContactListPath(): String
    protected external fun addCallContactPath(): String
    protected external fun deleteCallContactPath(): String
    protected external fun replyMockMapMemberRequestPath(): String
    protected external fun getCallRemainingDurationPath(): String
    protected external fun dialPath(): String
    protected external fun notifyCallEndPath(): String
    protected external fun askIfCanCallPath(): String
    protected external fun notifyIfCanCallPath(): String
    protected external fun getCallRecordsPath(): String
    protected external fun queryOrderStatusPath(): String
    protected external fun queryOrderInfoPath(): String
    protected external fun deleteAccountPath(): String
    protected external fun getPersonalCreditAvailableTimesPath(): String
    protected external fun notifyRefuseAnswerCallPath(): String
    protected external fun queryTriedTimesPath(): String
    protected external fun increaseTriedTimesPath(): String
    protected external fun queryClientRefundConfigPath(): String
    protected external fun refundRequestPath(): String
    protected external fun refundPath(): String
    protected external fun refundRequestListPath(): String
    /**
     * The last of the native path getters. Like the others, it carries no parameters, so the
     * returned path is fixed by the native library.
     */
    protected external fun deleteJPushAliasPath(): String
}
