/*
 * Room access to the NotUploadedPoint table, per user: single inserts replace on a key conflict,
 * reads return either the oldest rows up to a limit or the one newest row, and a list delete runs
 * in one transaction.
 */
package tech.eldetra.location.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import tech.eldetra.location.data.entity.NotUploadedPoint

@Dao
interface NotUploadedPointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notUploadedPoint: NotUploadedPoint)

    @Transaction
    @Delete
    fun delete(notUploadedPoint: List<NotUploadedPoint>)

    @Query("select * from notuploadedpoint where userId = :userId order by time asc limit :limit")
    fun findList(userId: String, limit: Int): List<NotUploadedPoint>

    @Query("select * from notuploadedpoint where userId = :userId order by time desc limit 1")
    fun findNewest(userId: String): NotUploadedPoint?

}
