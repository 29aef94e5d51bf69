/*
 * Extends Resp with a nullable list of LatlngPoint track points.
 */
package tech.priravan.location.data.entity

/**
 * 轨迹点列表返回
 */
class TractPointResp : Resp() {
    var data: List<LatlngPoint>? = null
}
