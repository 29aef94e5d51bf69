/*
 * Room entity for one stored location point, convertible to AMap or Tencent map coordinates.
 */
package tech.eldetra.location.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.amap.api.maps.model.LatLng

@Entity(tableName = "LatlngPoint")
class LatlngPoint {

    // 用户id
    var userId = ""

    // 纬度
    var lat: Double = 0.0

    // 经度
    var lng: Double = 0.0

    // 设备上报的时间
    var time: Long = 0L

    // 速度
    var speed = 0f

    // 定位精度
    var accuracy = 0f

    // 数据库表id
    @PrimaryKey
    var id: Long = 0L

    /**
     * Equality looks only at time, so points with the same time but different users or coordinates
     * count as equal; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatlngPoint) return false
        return time == other.time
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    /**
     * Builds an AMap LatLng from lat and lng, in that order.
     */
    fun toLatLng(): LatLng {
        return LatLng(lat, lng)
    }

    /** The same coordinate for the Tencent map. */
    fun toTencentLatLng() = com.tencent.tencentmap.mapsdk.maps.model.LatLng(lat, lng)


}
