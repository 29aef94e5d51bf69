package galbedex.lib.net.callback

import http.HttpCallback

/**
 * The HTTP library's callback for a response body converted to [clazz]; the raw response stays
 * readable through lastResponse() (its headers say whether the body is encrypted).
 */
abstract class ResponseCallback<T>(val clazz: Class<T>) : HttpCallback<T>()
