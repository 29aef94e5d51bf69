/*
 * Declares the Room database holding the LatlngPoint and NotUploadedPoint tables, with Room
 * generating the implementation and both DAO accessors. DataSourceManager builds it and passes
 * each DAO to its data source.
 */
package tech.eldetra.location.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import tech.eldetra.location.data.dao.LatlngPointDao
import tech.eldetra.location.data.dao.NotUploadedPointDao
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.data.entity.NotUploadedPoint
import tech.eldetra.location.data.source.local.converter.DateConverter

/**
 * At version 1 with schema export off. If either entity's columns change, the version must rise
 * with a matching migration, or Room fails when opening an existing file.
 */
@Database(entities = [LatlngPoint::class, NotUploadedPoint::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun latlngPointDao(): LatlngPointDao

    abstract fun notUploadedPointDao(): NotUploadedPointDao
}
