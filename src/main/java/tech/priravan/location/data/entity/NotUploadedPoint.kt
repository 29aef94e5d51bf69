/*
 * Room row for one pending location fix.
 */
package tech.priravan.location.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alibaba.fastjson.annotation.JSONField

/**
 * 尚未上传的定位点
 */
@Entity(tableName = "NotUploadedPoint")
class NotUploadedPoint {
    /**
     * Local key only: Room generates it on insert when 0, and fastjson leaves it out when
     * serializing.
     */
    @JSONField(serialize = false)
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0

    var userId: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var speed: Float = 0f
    var accuracy: Float = 0f
    var time: Long = 0
}
