/*
 * Wraps the location-point DAO in suspend functions that run every query and insert on an
 * injectable dispatcher, IO by default, so callers do not block their own thread.
 */
package tech.priravan.location.data.source.local

import cn.wandersnail.commons.util.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.priravan.location.data.entity.LatlngPoint
import tech.priravan.location.db.dao.LatlngPointDao

class LatlngPointDataSource(private val dao: LatlngPointDao, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun findLatestLatlngPoint(userId: String): LatlngPoint? {
        return withContext(ioDispatcher) {
            dao.findLatestLatlngPoint(userId)
        }
    }

    suspend fun findList(userId: String, startTime: Long, endTime: Long): List<LatlngPoint>? {
        return withContext(ioDispatcher) {
            dao.findList(userId, startTime, endTime)
        }
    }

    suspend fun insert(list: List<LatlngPoint>) {
        return withContext(ioDispatcher) {
            dao.insert(list)
        }
    }

    suspend fun findTodayList(userId: String): List<LatlngPoint>? {
        return withContext(ioDispatcher) {
            val startTime = DateUtils.getStartOfDay(System.currentTimeMillis())
            // The window ends one second before the next day starts: start + 86,400,000 - 1,000 =
            // start + 86,399,000 ms.
            val endTime = startTime + 24 * 60 * 60 * 1000 - 1 * 1000
            dao.findList(userId, startTime, endTime)
        }
    }
}
