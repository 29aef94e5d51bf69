/*
 * Wraps NotUploadedPointDao for points not yet uploaded. delete and insert suspend and run on the
 * injected dispatcher, Dispatchers.IO by default.
 */
package tech.eldetra.location.data.source.local

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.eldetra.location.data.dao.NotUploadedPointDao
import tech.eldetra.location.data.entity.NotUploadedPoint

/**
 * [NotUploadedPoint] 相关本地数据源
 */
class NotUploadedPointDataSource(
    private val dao: NotUploadedPointDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun delete(list: List<NotUploadedPoint>) {
        withContext(ioDispatcher) {
            dao.delete(list)
        }
    }

    /**
     * Unlike delete and insert, this and findNewest call the DAO on the caller's thread. Because
     * DataSourceManager builds Room without allowMainThreadQueries, calling them from the main
     * thread throws.
     */
    fun findList(userId: String, limit: Int): List<NotUploadedPoint> {
        return dao.findList(userId, limit)
    }

    fun findNewest(userId: String): NotUploadedPoint? {
        return dao.findNewest(userId)
    }

    suspend fun insert(point: NotUploadedPoint) {
        withContext(ioDispatcher) {
            dao.insert(point)
        }
    }
}
