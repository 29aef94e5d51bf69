/*
 * Declares friend and couple calls. Each returns nothing and answers through RespCallback, or
 * through RespDataCallback when a Couple or a Friend list comes back.
 */
package galbedex.lib.net

import galbedex.lib.entity.Couple
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * 朋友、配对接口
 */
interface FriendPairApi {
    /**
     * 群组-获取情侣信息
     */
    fun getCouple(callback: RespDataCallback<Couple>)

    /**
     * 群组-解除情侣绑定
     */
    fun unbindCouple(id: Int, callback: RespCallback)

    /**
     * 群组-获取朋友列表
     */
    fun getFriendList(callback: RespDataCallback<List<Friend>>)

    /**
     * 群组-删除好友
     */
    fun deleteFriend(id: Int, callback: RespCallback)

    /**
     * toPhone is a list, so one call can cover several numbers. location and callback are nullable
     * but have no defaults, so callers must pass null explicitly.
     */
    fun seekHelp(toPhone: List<String>, location: LatestLocation?, callback: RespCallback?)

    /**
     * 群组-绑定情侣（发送情侣绑定请求）
     */
    fun bindCouple(phone: String, callback: RespCallback)

    /**
     * 群组-回应对方的情侣绑定请求
     * @param isAgree 是否同意绑定
     */
    fun replyBindCoupleRequest(phone: String, isAgree: Boolean, callback: RespCallback)

    /**
     * Takes only a callback, with no id or phone argument, unlike the other couple calls.
     */
    fun pokeCouple(callback: RespCallback)
}
