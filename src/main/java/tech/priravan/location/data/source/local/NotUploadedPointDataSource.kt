/*
 * Wraps the DAO for points waiting to be uploaded. Insert and delete are suspend functions that
 * run on ioDispatcher. The two lookups run synchronously on whichever thread calls them.
 */
package tech.priravan.location.data.source.local

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.priravan.location.data.entity.NotUploadedPoint
import tech.priravan.location.db.dao.NotUploadedPointDao

class NotUploadedPointDataSource(private val dao: NotUploadedPointDao, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun insert(point: NotUploadedPoint) {
        return withContext(ioDispatcher) {
            dao.insert(point)
        }
    }

    /**
     * There is no dispatcher switch here, so the query blocks the calling thread and the caller
     * chooses which thread that is.
     */
    fun findList(userId: String, limit: Int): List<NotUploadedPoint> {
        return dao.findList(userId, limit)
    }

    fun findByUserId(userId: String): NotUploadedPoint? {
        return dao.findByUserId(userId)
    }

    suspend fun delete(list: List<NotUploadedPoint>) {
        return withContext(ioDispatcher) {
            dao.delete(list)
        }
    }
}
