/*
 * Extends Resp with a nullable string payload, which stays null until assigned.
 */
package tech.eldetra.location.data.entity

class StringResp : Resp() {
    var data: String? = null
}
