/*
 * Holds the integer code and message that response types such as StringResp and TractPointResp
 * inherit.
 */
package tech.eldetra.location.data.entity

open class Resp {
    var code: Int = 0
    var msg: String = ""
}
