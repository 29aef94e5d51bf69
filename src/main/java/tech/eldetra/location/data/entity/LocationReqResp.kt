/*
 * Resp subclass whose data field holds a nullable list of LocationReq.
 */
package tech.eldetra.location.data.entity

class LocationReqResp : Resp() {
    var data: List<LocationReq>? = null
}
