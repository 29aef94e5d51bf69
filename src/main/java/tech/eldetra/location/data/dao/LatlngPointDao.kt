package tech.eldetra.location.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import tech.eldetra.location.data.entity.LatlngPoint

/**
 * Room DAO for stored location points, queried per user by device time.
 */
@Dao
interface LatlngPointDao {

    /**
     * 插入位置点数据
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(points: List<LatlngPoint>)

    /**
     * Half-open range: a point stamped exactly at startTime is included, one at endTime is not, so
     * adjacent windows never repeat a point.
     */
    @Query("select * from LatlngPoint where :userId = userId and :startTime <= time and :endTime > time order by time asc")
    fun findList(userId: String, startTime: Long, endTime: Long): List<LatlngPoint>

    /**
     * Returns null when the user has no stored points; ties on time pick an arbitrary row.
     */
    @Query("select * from LatlngPoint where :userId = userId order by time desc limit 1")
    fun findLatestLatlngPoint(userId: String): LatlngPoint?

    /**
     * The same query as findLatestLatlngPoint, under the name the older data source calls.
     */
    @Query("select * from LatlngPoint where :userId = userId order by time desc limit 1")
    fun findLatest(userId: String): LatlngPoint?

    /**
     * Closed range: points stamped exactly at startTime or at endTime are both included, oldest
     * first.
     */
    @Query("select * from LatlngPoint where :userId = userId and :startTime <= time and :endTime >= time order by time asc")
    fun findByTimeRange(userId: String, startTime: Long, endTime: Long): List<LatlngPoint>

}
