package galbedex.lib.entity

/**
 * Base response envelope: the server's code and message; subclasses add the data field.
 */
open class Resp {
    var code: Int = 0
    var msg: String = ""
}
