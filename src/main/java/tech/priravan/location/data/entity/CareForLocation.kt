/*
 * Holds a followed user's last position, accuracy, speed, time and address; all fields are
 * nullable.
 */
package tech.priravan.location.data.entity

class CareForLocation {
    var lat: Double? = null
    var lng: Double? = null
    /**
     * 精度
     */
    var accuracy: Float? = null

    /**
     * 当前位置速度
     */
    var speed: Float? = null

    var time: Long? = null

    var address: String? = null
}
