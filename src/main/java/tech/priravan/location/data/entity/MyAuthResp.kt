/*
 * Extends Resp with a nullable list of MyAuth entries under data.
 */
package tech.priravan.location.data.entity

/**
 * 已分享地图的用户 LIST
 */
class MyAuthResp : Resp() {

    var data: List<MyAuth>? = null
}
