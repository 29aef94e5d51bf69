/*
 * Holds one followed user's names, id and current location; setId writes into userId.
 */
package tech.priravan.location.data.entity

class CareForEntry {
    /**
     * 用户名
     */
    var username: String? = null

    /**
     * 昵称
     */
    var nickName: String? = null

    /**
     * 当前位置
     */
    var currentLocation: CareForLocation? = null

    var userId: String? = null

    fun setId(id: String?) {
        this.userId = id
    }
}
