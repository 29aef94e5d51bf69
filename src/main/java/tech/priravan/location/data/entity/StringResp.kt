/*
 * Extends Resp with a single nullable string under data.
 */
package tech.priravan.location.data.entity

/**
 * 字符串返回
 */
class StringResp : Resp() {

    var data: String? = null

}
