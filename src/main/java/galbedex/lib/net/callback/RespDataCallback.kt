package galbedex.lib.net.callback

/**
 * Result of a request whose response carries data: success, the response code, its message and the
 * data (null when the request failed or the server sent none).
 */
interface RespDataCallback<T> {
    fun onResponse(success: Boolean, code: Int, msg: String, data: T?)
}
