/*
 * Extends Resp with a nullable list of LatlngPoint records as its payload.
 */
package tech.eldetra.location.data.entity

class TractPointResp : Resp() {
    var data: List<LatlngPoint>? = null
}
