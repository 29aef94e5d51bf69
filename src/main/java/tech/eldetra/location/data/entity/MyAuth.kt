/*
 * Holds a user's nullable id, username and nickname; setId writes userId.
 */
package tech.eldetra.location.data.entity

class MyAuth {

    var userId: String? = null

    /**
     * 用户名
     */
    var username: String? = null

    var nickName: String? = null

    fun setId(id: String?) {
        this.userId = id
    }

}
