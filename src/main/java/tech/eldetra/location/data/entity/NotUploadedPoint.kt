package tech.eldetra.location.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alibaba.fastjson.annotation.JSONField

/**
 * Queue of points awaiting upload, removed from here once sent.
 */
@Entity(tableName = "NotUploadedPoint")
class NotUploadedPoint {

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

    // 数据库表自增id
    // JSONField(serialize = false)： 不用Json序列化
    @JSONField(serialize = false)
    @PrimaryKey(autoGenerate = true)
    var _id: Long = 0L

}
