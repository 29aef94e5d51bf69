/*
 * Holds one user's names and id; setId writes its argument into userId.
 */
package tech.priravan.location.data.entity

/**
 * 已分享地图的用户
 */
class MyAuth {
    var nickName: String? = null
    var userId: String? = null
    var username: String? = null

    fun setId(id: String?) {
        this.userId = id
    }

}
