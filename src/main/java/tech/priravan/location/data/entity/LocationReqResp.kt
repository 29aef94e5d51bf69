/*
 * Response type built on Resp that carries a nullable list of requests to view a location.
 */
package tech.priravan.location.data.entity

class LocationReqResp: Resp() {
    /**
     * 请求查看位置列表
     */
    var data: List<LocationReq>? = null
}
