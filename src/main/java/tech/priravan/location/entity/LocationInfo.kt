/*
 * Holds a copy of one AMapLocation fix. parse creates a new instance on each call and copies each
 * value across, so the result no longer depends on the AMap object.
 */
package tech.priravan.location.entity

import com.amap.api.location.AMapLocation

class LocationInfo {
    var locationType = 0
    var accuracy = 0f
    var longitude = 0.0
    var latitude = 0.0
    var speed = 0f
    var time = 0L
    var address = ""

    companion object {
        fun parse(location: AMapLocation): LocationInfo {
            val info = LocationInfo()
            info.locationType = location.locationType
            info.accuracy = location.accuracy
            info.longitude = location.longitude
            info.latitude = location.latitude
            info.speed = location.speed
            info.time = location.time
            info.address = location.address
            return info
        }
    }
}
