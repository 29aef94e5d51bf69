/*
 * Lazily builds one Room database file, location.db, and hands out one LatlngPointDataSource and
 * one NotUploadedPointDataSource, each wrapping a DAO from that database. Each public getter locks
 * on this object, builds its data source on the first call and returns the cached instance after
 * that. Building a data source goes through getDatabase, which creates the database only if none
 * exists yet. So the Context argument matters only on the first call of either getter, and later
 * calls ignore it.
 */
package tech.eldetra.location.data.source

import android.content.Context

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import tech.eldetra.location.data.source.local.AppDatabase
import tech.eldetra.location.data.source.local.LatlngPointDataSource
import tech.eldetra.location.data.source.local.NotUploadedPointDataSource

/**
 * Singleton manager of [AppDatabase] and data sources.
 */
object DataSourceManager {
    /**
     * Cached once created and never cleared by this object, so every caller shares the same
     * instances.
     */
    private var database: AppDatabase? = null
    private var latlngPointDataSource: LatlngPointDataSource? = null
    private var notUploadedPointDataSource: NotUploadedPointDataSource? = null

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    /**
     * Passes the application context so the database does not hold on to the caller's Context, and
     * stores the result so getDatabase reuses it.
     */
    private fun createDatabase(context: Context): AppDatabase {
        val db = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java, "location.db"
        ).addMigrations(MIGRATION_1_2).build()
        database = db
        return db
    }

    /**
     * Takes no lock itself; here it is reached only from inside the synchronized getters, which
     * stops two threads from each building a database.
     */
    private fun getDatabase(context: Context): AppDatabase {
        return database ?: createDatabase(context)
    }

    /**
     * 获取[AppDatabase]的[LatlngPointDataSource]
     */
    fun getLatlngPointDataSource(context: Context): LatlngPointDataSource {
        // The lock makes the null check and the assignment one step, so concurrent first calls get
        // the same instance.
        synchronized(this) {
            val source = latlngPointDataSource
            if (source == null) {
                latlngPointDataSource =
                    LatlngPointDataSource(getDatabase(context).latlngPointDao())
            }
            // The assertion holds because the field was just set if it was null, and nothing here
            // resets it.
            return latlngPointDataSource!!
        }
    }

    /**
     * 获取[AppDatabase]的[NotUploadedPointDataSource]
     */
    fun getNotUploadedPointDataSource(context: Context): NotUploadedPointDataSource {
        synchronized(this) {
            val source = notUploadedPointDataSource
            if (source == null)
                notUploadedPointDataSource =
                    NotUploadedPointDataSource(getDatabase(context).notUploadedPointDao())
            return notUploadedPointDataSource!!
        }
    }
}
