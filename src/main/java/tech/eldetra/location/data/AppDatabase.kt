/*
 * Declares the Room database that holds two point tables, one for latitude–longitude records and
 * one for records not yet uploaded, at schema version 1; Room generates the class, and each
 * abstract method returns the matching DAO.
 */
package tech.eldetra.location.data

import androidx.room.Database
import androidx.room.RoomDatabase
import tech.eldetra.location.data.dao.LatlngPointDao
import tech.eldetra.location.data.dao.NotUploadedPointDao
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.data.entity.NotUploadedPoint

/**
 * 本地存储形式：room + sqlite
 */
@Database(entities = [LatlngPoint::class,
    NotUploadedPoint::class],
    version = 1,
    exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    /**
     * 经纬度数据访问接口
     */
    abstract fun latlngPointDao(): LatlngPointDao

    /**
     * 未上传经纬度数据接口
     */
    abstract fun notUploadedPointDao(): NotUploadedPointDao
}
