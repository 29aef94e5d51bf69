package galbedex.lib.entity

/**
 * A friend whose location the user may see; id is the relation's id, userId the friend's.
 */
class Friend {
    var id: Int? = null
    var userId: String? = null
    var username: String? = null
    var nickname: String? = null
    var location: LatestLocation? = null
}
