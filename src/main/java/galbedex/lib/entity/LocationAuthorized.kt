package galbedex.lib.entity

/**
 * A user who may see the current user's location; id is the relation's id.
 */
class LocationAuthorized {
    var id: Int? = null
    var username: String? = null
    var nickname: String? = null
}
