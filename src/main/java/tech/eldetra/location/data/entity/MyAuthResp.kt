/*
 * Resp subclass whose data field holds a nullable list of MyAuth.
 */
package tech.eldetra.location.data.entity

class MyAuthResp : Resp() {
    var data: List<MyAuth>? = null
}
