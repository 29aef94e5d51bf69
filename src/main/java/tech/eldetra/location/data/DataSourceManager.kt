/*
 * Builds one shared Room database and creates one data source per table on top of it the first
 * time each is asked for. initDatabase must run before either getter, because the getters read the
 * lateinit database field and throw if it was never set. Each getter caches its instance, so later
 * calls return the same object.
 */
package tech.eldetra.location.data

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tech.eldetra.location.data.source.LatlngPointDataSource
import tech.eldetra.location.data.source.NotUploadedPointDataSource

/**
 * 负责DAO的初始化和管理
 */
object DataSourceManager {

    /**
     * Both cached sources start as null and are filled by their getters on first use.
     */
    private var latlngPointDataSource: LatlngPointDataSource? = null
    private var notUploadedPointDataSource: NotUploadedPointDataSource? = null

    private lateinit var database: AppDatabase

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }

    /** 获取经纬度数据接口
     * @return LatlngPointDataSource
     */
    fun getLatlngPointDataSource(): LatlngPointDataSource = synchronized(this) {
        // The getter locks on the object, so two threads asking at once still share one instance,
        // built from the database's DAO on the first call.
        return latlngPointDataSource ?: LatlngPointDataSource(database.latlngPointDao()).also {
            latlngPointDataSource = it
        }
    }

    /** 获取未上传经纬度数据接口
     * @return NotUploadedPointDataSource
     */
    fun getNotUploadedPointDataSource(): NotUploadedPointDataSource = synchronized(this) {
        return notUploadedPointDataSource
                ?: NotUploadedPointDataSource(database.notUploadedPointDao()).also {
                    notUploadedPointDataSource = it
                }
    }

    fun initDatabase(context: Context) {
        // Repeated calls keep the first database, so any context passed to a later call is
        // ignored.
        if (!::database.isInitialized) {
            // The application context is taken so the database does not keep a shorter-lived
            // context, such as an Activity, alive.
            database = Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "mlocation.db")
                    .addMigrations(MIGRATION_1_2)
                    .build()
        }
    }
}
