package galbedex.lib.net.impl

import com.google.gson.Gson
import galbedex.lib.MKMP
import galbedex.lib.net.Api
import galbedex.lib.utils.AppUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The API client: its settings, and the API itself, whose calls are handed on to [ApiImpl]. That
 * one (and the native library it loads) is built only when the first call is made.
 */
class ApiConfig private constructor(private val calls: Calls) : Api by calls.api {
    constructor() : this(Calls())

    init {
        calls.config = this
    }

    private class Calls : InvocationHandler {
        lateinit var config: ApiConfig
        private val impl by lazy { ApiImpl(config) }
        val api = Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java), this) as Api

        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = try {
            method.invoke(impl, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** Whether requests go to the test server. */
    var isTestEnv = false

    /** A base URL that replaces the built-in one when not empty. */
    var customBaseUrl = ""

    /** Request bodies are encrypted when the server's app info asks for it. */
    val isEncrypted: Boolean
        get() = AppUtils.getAppInfo()?.requestEncryption == true

    private val gson = Gson()

    override fun gson(): Gson = gson

    /** Request timeout in seconds. */
    fun timeout(): Int = 15

    fun clientId(): String = MKMP.getInstance().getMMKV().decodeString(KEY_CLIENT_ID) ?: ""

    fun saveClientId(clientId: String) {
        MKMP.getInstance().getMMKV().encode(KEY_CLIENT_ID, clientId)
    }

    private companion object {
        const val KEY_CLIENT_ID = "ApiConfig_client_id"
    }
}
