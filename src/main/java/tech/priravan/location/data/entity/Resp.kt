/*
 * Base reply fields; code and msg are non-null, defaulting to 0 and empty.
 */
package tech.priravan.location.data.entity

/**
 * 模糊返回
 */
open class Resp {
    var code: Int = 0
    var msg: String = ""
}
