/*
 * Defines a callback-based HTTP contract. Every request method returns nothing and takes a url, a
 * Retrofit Converter from ResponseBody to a non-null T, and a RequestCallback of that same T, so
 * the converter fixes the type the callback receives.
 */
package galbedex.lib.net

import okhttp3.ResponseBody
import http.HttpCallback as RequestCallback
import retrofit2.Converter

/**
 * 基础接口（GET/POST/DELETE等方法，以及Map转GET参数）
 */
interface BaseApi {

    /**
     * No params or body argument, so url is the whole request input.
     */
    fun <T : Any> get(
        url: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    fun <T : Any> get(
        url: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    /**
     * The form fields come in as a map whose values are typed Any, as in the map overload of get.
     */
    fun <T : Any> postForm(
        url: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    fun <T : Any> post(
        url: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    fun <T : Any> postJsonBody(
        url: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    fun <T : Any> delete(
        url: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    /**
     * This overload and the next differ only in a String body versus a Map of params.
     */
    fun <T : Any> delete(
        url: String,
        body: String,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    fun <T : Any> delete(
        url: String,
        params: Map<String, Any>,
        converter: Converter<ResponseBody, T>,
        callback: RequestCallback<T>
    )

    /**
     * The only synchronous member: it returns a String instead of reporting through a callback.
     */
    fun toGetParams(params: Map<String, Any>): String
}
