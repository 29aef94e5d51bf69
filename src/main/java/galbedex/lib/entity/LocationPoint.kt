package galbedex.lib.entity

/**
 * One point of a location path; the field names match LatlngPoint, into which paths are copied.
 */
class LocationPoint {
    var userId: String? = null
    var lat: Double? = null
    var lng: Double? = null
    var time: Long? = null
    var speed: Float? = null
    var accuracy: Float? = null
}
