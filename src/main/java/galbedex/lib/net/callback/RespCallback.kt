package galbedex.lib.net.callback

/**
 * Result of a request whose response carries no data: success, the response code and its message.
 */
interface RespCallback {
    fun onResponse(success: Boolean, code: Int, msg: String)
}
