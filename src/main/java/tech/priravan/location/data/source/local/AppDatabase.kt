/*
 * Declares the Room database over the LatlngPoint and NotUploadedPoint tables at schema version 1.
 * Converters maps field types that Room cannot store directly. Room generates the implementation
 * and both DAO accessors.
 */
package tech.priravan.location.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import tech.priravan.location.data.entity.LatlngPoint
import tech.priravan.location.data.entity.NotUploadedPoint
import tech.priravan.location.data.source.local.converter.Converters
import tech.priravan.location.db.dao.LatlngPointDao
import tech.priravan.location.db.dao.NotUploadedPointDao

@Database(entities = arrayOf(LatlngPoint::class, NotUploadedPoint::class), version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun latlngPointDao() : LatlngPointDao
    abstract fun notUploadedPointDao() : NotUploadedPointDao
}
