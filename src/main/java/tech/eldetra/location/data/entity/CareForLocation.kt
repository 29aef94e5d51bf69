/*
 * Nullable holder for one reported position: coordinates, time, address, speed, accuracy.
 */
package tech.eldetra.location.data.entity

class CareForLocation {

    var lat: Double? = null
    var lng: Double? = null
    var time: Long? = null
    var address: String? = null
    var speed: Float? = null
    var accuracy: Float? = null

}
