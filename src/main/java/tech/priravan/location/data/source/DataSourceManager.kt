/*
 * Lazily builds one Room database and hands out one shared wrapper for each of its two DAOs. Each
 * getter takes the object's lock, builds its wrapper on the first call from the shared database,
 * and returns the cached instance after that. The database is built the first time either getter
 * runs, and both wrappers then reuse it.
 */
package tech.priravan.location.data.source

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.priravan.location.data.source.local.AppDatabase
import tech.priravan.location.data.source.local.LatlngPointDataSource
import tech.priravan.location.data.source.local.NotUploadedPointDataSource

/**
 * 获取数据源
 */
object DataSourceManager {
    private var database: AppDatabase? = null
    private var latlngPointDataSource: LatlngPointDataSource? = null
    private var notUploadedPointDataSource: NotUploadedPointDataSource? = null

    private fun createDatabase(context: Context): AppDatabase {
        // The application context is used instead of the passed one, so this long-lived object
        // does not hold on to a short-lived context such as an activity.
        val dbBuilder =  Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "location.db")
        dbBuilder.addMigrations(MIGRATION_1_2)
        val db = dbBuilder.build()
        database = db
        return db
    }

    private fun getDatabase(context: Context): AppDatabase {
        // Only called from inside the synchronized getters, so two threads cannot each build a
        // database.
        return database?: createDatabase(context)
    }

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }


    fun getLatlngPointDataSource(context: Context): LatlngPointDataSource {
        synchronized(this) {
            if (latlngPointDataSource == null) {
                latlngPointDataSource = LatlngPointDataSource(getDatabase(context).latlngPointDao())
            }
        }
        // The field is assigned under the lock and never reset, so the non-null assertion holds
        // here.
        return latlngPointDataSource!!
    }

    fun getNotUploadedPointDataSource(context: Context): NotUploadedPointDataSource {
        synchronized(this) {
            if (notUploadedPointDataSource == null) {
                notUploadedPointDataSource = NotUploadedPointDataSource(getDatabase(context).notUploadedPointDao())
            }
        }
        return notUploadedPointDataSource!!
    }
}
