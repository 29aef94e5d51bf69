package tech.eldetra.location.data.source

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.eldetra.location.data.dao.LatlngPointDao
import tech.eldetra.location.data.entity.LatlngPoint

/**
 * @param dao 经纬度数据访问接口
 */
class LatlngPointDataSource(private val dao: LatlngPointDao,
                            private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * 安插一组经纬度数据点
     * @param list 经纬度数据集合
     */
    suspend fun insert(list: List<LatlngPoint>): Unit = withContext(ioDispatcher) {
        // withContext moves the DAO work onto ioDispatcher, so callers may suspend from the main
        // thread. Tests can pass their own dispatcher.
        dao.insertAll(list)
    }

    /**
     * 找到时间最新的经纬度点
     * @param userId 需要查找的userid
     * @return 存在时返回时间最新给的LatlngPoint，否则返回空
     */
    suspend fun findLatestLatlngPoint(userId: String): LatlngPoint? = withContext(ioDispatcher) {
        dao.findLatest(userId)
    }

    /**
     * 查找userId用户在[startTime,endTime]时间范围内的经纬度
     * @param userId 需要查找的userId
     * @param startTime 开始时间(时间戳，毫秒)
     * @param endTime 结束时间(时间戳，毫秒)
     * @return 符合条件的LatlngPoint列表，不存在时返回isEmpty列表
     */
    suspend fun findList(userId: String, startTime: Long, endTime: Long): List<LatlngPoint> = withContext(ioDispatcher) {
        dao.findByTimeRange(userId, startTime, endTime)
    }

    /**
     * 查找今天所有的LatlngPoint集合
     * @return 符合条件的LatlngPoint列表，不存在时返回isEmpty列表
     */
    suspend fun findTodayList(userId: String): List<LatlngPoint> = withContext(ioDispatcher) {
        // Both bounds come from the current clock, so the window moves when the device time
        // changes.
        val startTime = cn.wandersnail.commons.util.DateUtils.getStartOfDay(System.currentTimeMillis())
        // The end is the last millisecond of the day, as the range query includes both bounds.
        // For example, a start of T gives T + 86,400,000 − 1 = T + 86,399,999.
        val endTime = startTime + DateUtils.DAY_IN_MILLIS - 1
        dao.findByTimeRange(userId, startTime, endTime)
    }
}
