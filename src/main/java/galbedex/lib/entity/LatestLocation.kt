package galbedex.lib.entity

/**
 * A user's last known location; lat and lng are null when no position was uploaded.
 */
class LatestLocation {
    var lat: Double? = null
    var lng: Double? = null
    var address: String? = null
    var time = 0L
}
