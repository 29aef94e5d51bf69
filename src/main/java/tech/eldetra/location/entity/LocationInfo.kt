/*
 * Flattens a location fix into the seven fields kept here; the Tencent overload first converts
 * through Utils.toMapLocation, so MapLocation's province, city, street and other address parts are
 * dropped.
 */
package tech.eldetra.location.entity

import com.tencent.map.geolocation.TencentLocation
import tech.eldetra.location.util.Utils

class LocationInfo {
    //定位类型
    var locationType = 0

    //定位精确度
    var accuracy = 0f

    //地址
    var address = ""

    //经度
    var longitude = 0.0

    //纬度
    var latitude = 0.0

    //速度
    var speed = 0f

    //时间
    var time = 0L

    companion object {
        /**
         * Fields are copied one to one with no change of unit, so a fresh MapLocation yields
         * locationType 1 and an empty address.
         */
        fun parse(location: MapLocation): LocationInfo {
            return LocationInfo().apply {
                locationType = location.locationType
                accuracy = location.accuracy
                longitude = location.longitude
                latitude = location.latitude
                speed = location.speed
                time = location.time
                address = location.address
            }
        }

        /** The same fields of a Tencent location fix. */
        fun parse(location: TencentLocation): LocationInfo = parse(Utils.toMapLocation(location))

    }
}
