/*
 * Wraps the DAO for points not yet uploaded, so each call suspends and runs on ioDispatcher. The
 * dispatcher is Dispatchers.IO unless the constructor is given another one.
 */
package tech.eldetra.location.data.source

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.eldetra.location.data.dao.NotUploadedPointDao
import tech.eldetra.location.data.entity.NotUploadedPoint

/**
 * @param dao 未上传经纬度数据访问接口
 */
class NotUploadedPointDataSource(private val dao: NotUploadedPointDao,
                                 private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * 安插一条记录
     */
    suspend fun insert(point: NotUploadedPoint): Unit = withContext(ioDispatcher) {
        // Any value the DAO call returns is dropped, because the Unit return type makes the block
        // end in Unit.
        dao.insert(point)
    }

    /**
     * 找到userId用户的一组未上传的经纬度数据集合
     * @param userId 需要查找的userId
     * @param limit 查找条数
     * @return 未上传的经纬度数据集合
     */
    suspend fun findList(userId: String, limit: Int): List<NotUploadedPoint> = withContext(ioDispatcher) {
        // limit is passed on unchanged, so the DAO query decides what zero or negative values
        // mean.
        dao.findList(userId, limit)
    }

    /**
     * 找到最新时间的未上传经纬度数据点
     * @param userId 需要查找的userId
     * @return 最新时间的未上传经纬度数据点
     */
    suspend fun findNewest(userId: String): NotUploadedPoint? = withContext(ioDispatcher) {
        // The result is nullable, so callers must handle a user with no stored point.
        dao.findNewest(userId)
    }

    /**
     * 删除一组记录
     */
    suspend fun delete(list: List<NotUploadedPoint>): Unit = withContext(ioDispatcher) {
        dao.delete(list)
    }
}
