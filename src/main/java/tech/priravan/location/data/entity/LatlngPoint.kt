/*
 * Room entity for one stored location sample of a user, keyed by id, that can convert to an AMap
 * LatLng.
 */
package tech.priravan.location.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.amap.api.maps.model.LatLng

@Entity(tableName = "LatlngPoint")
class LatlngPoint {
    /**
     * id
     */
    @PrimaryKey
    var id: Long = 0
    /**
     * userId
     */
    var userId: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var time: Long = 0
    /**
     * 精度
     */
    var accuracy: Float = 0f
    /**
     * 速度
     */
    var speed: Float = 0f

    /**
     * Two points are equal when their time values match, whatever their id, user or coordinates.
     * hashCode uses time too, so a set keeps only one sample per timestamp.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(other !is LatlngPoint) {
            return false
        }
        return other.time == time
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    fun toLatLng(): LatLng {
        return LatLng(lat, lng)
    }
}
