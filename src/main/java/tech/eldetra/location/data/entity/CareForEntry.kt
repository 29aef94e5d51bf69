/*
 * Holds a user's id, names and current location; setId writes into userId.
 */
package tech.eldetra.location.data.entity

class CareForEntry {

    var userId: String? = null

    /**
     * 用户名
     */
    var username: String? = null

    var nickName: String? = null

    var currentLocation: CareForLocation? = null

    fun setId(id: String?) {
        this.userId = id
    }
}
