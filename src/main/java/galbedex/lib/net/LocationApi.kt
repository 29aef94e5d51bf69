/*
 * Declares location calls for four jobs: reading who may see locations, reading a person's latest
 * point, reading a paged, time-bounded path, and asking or answering requests to locate friends.
 * It also covers uploading the device position one at a time or in batches. Every method returns
 * nothing and reports through a callback. The four upload-related calls default that callback to
 * null.
 */
package galbedex.lib.net

import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.entity.LocationPoint
import tech.eldetra.location.entity.RealtimeLocation
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * Single positions arrive as RealtimeLocation from a separate location package, while batch
 * uploads and path reads use LocationPoint. The single and batch upload paths therefore take
 * different types.
 */
interface LocationApi {

    /**
     * 位置-获取可查看好友位置的成员
     */
    fun getLocationAuthorizedList(callback: RespDataCallback<List<LocationAuthorized>>)

    /**
     * 位置-更新、获取最近位置
     */
    fun getLatestLocation(phone: String, callback: RespDataCallback<LatestLocation>)

    /**
     * 位置-获取位置轨迹点
     */
    fun getLocationPath(
        phone: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        pageSize: Int,
        callback: RespDataCallback<List<LocationPoint>>
    )

    /**
     * 通知服务器上传定位点
     */
    fun requestUploadLocation(phone: String, callback: RespCallback? = null)

    /**
     * 上传定位点
     */
    fun uploadCurrentLocation(loc: RealtimeLocation, callback: RespCallback? = null)

    /**
     * Same arguments as uploadCurrentLocation, so the two are told apart only by which method is
     * called.
     */
    fun notifyLocationToHalf(loc: RealtimeLocation, callback: RespCallback? = null)

    /**
     * 上传定位点
     */
    fun uploadLocationBatch(locations: List<LocationPoint>, callback: RespCallback? = null)

    /**
     * 位置-从服务端获取某个人当前位置
     */
    fun requestFriendCurrentLocation(
        phone: String,
        callback: RespDataCallback<LatestLocation>?
    )

    /**
     * 位置-请求给朋友定位
     * @param phone 目标手机号
     */
    fun requestLocateFriend(phone: String, callback: RespCallback)

    /**
     * 位置-回复授权获取对方位置请求
     * @param phone 目标手机号
     * @param isAgree 是否同意
     */
    fun replyLocationRequest(phone: String, isAgree: Boolean, callback: RespCallback)

    /**
     * 腾讯地图-获取Web服务API密钥（计算密钥）
     * @param origin 原始密钥
     */
    fun getTencentMapWebApiSecretKey(origin: String, callback: RespDataCallback<String>)
}
