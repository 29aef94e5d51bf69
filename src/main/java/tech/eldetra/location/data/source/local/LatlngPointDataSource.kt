/*
 * Runs LatlngPoint track queries and inserts on a coroutine dispatcher, which is Dispatchers.IO
 * unless another is injected, so callers suspend instead of blocking. Each method passes its
 * arguments to LatlngPointDao inside withContext and returns what the DAO returns. findTodayList
 * works out the day's bounds itself and then uses the same findList query.
 */
package tech.eldetra.location.data.source.local

import cn.wandersnail.commons.util.DateUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.eldetra.location.data.dao.LatlngPointDao
import tech.eldetra.location.data.entity.LatlngPoint

class LatlngPointDataSource(
    private val dao: LatlngPointDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findLatestLatlngPoint(userId: String): LatlngPoint? {
        return withContext(ioDispatcher) {
            return@withContext dao.findLatestLatlngPoint(userId)
        }
    }

    /**
     * 查找某个时间段内的轨迹坐标点数据列表
     */
    suspend fun findList(userId: String, startTime: Long, endTime: Long): List<LatlngPoint> {
        return withContext(ioDispatcher) {
            return@withContext dao.findList(userId, startTime, endTime)
        }
    }

    /**
     * 查找今天的所有轨迹点
     */
    suspend fun findTodayList(userId: String): List<LatlngPoint> {
        return withContext(ioDispatcher) {
            // The start of the current day as DateUtils computes it; adding 86400000 ms (24 hours)
            // gives the end bound, so a start of 0 queries 0 to 86400000.
            val startTime = DateUtils.getStartOfDay(System.currentTimeMillis())
            return@withContext dao.findList(
                userId,
                startTime,
                startTime + 86400000
            )
        }
    }

    suspend fun insert(list: List<LatlngPoint>) {
        withContext(ioDispatcher) {
            dao.insertAll(list)
        }
    }
}
