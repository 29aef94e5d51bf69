package galbedex.lib.net

import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.PanoTokenInfo
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback

/**
 * 呼叫相关接口
 */
interface CallApi {

    /**
     * 拨打电话
     */
    fun dial(number: String, videoCall: Boolean, extra: String, callback: RespCallback)

    /**
     * 询问聊天方是否可以接收来电
     */
    fun askIfCanCall(receiverPhone: String, callback: RespCallback)

    /**
     * 通知询问方当前通话能否被呼叫
     */
    fun notifyIfCanCall(senderPhone: String, isOk: Boolean, message: String? = null)

    /**
     * 获取Pano通话token信息
     */
    fun getPanoTokenInfo(roomId: String, callback: RespDataCallback<PanoTokenInfo>)

    /**
     * 通知通话已结束
     */
    fun notifyCallEnd(roomId: String, duration: Int)

    /**
     * 呼叫助手：获取通讯录
     */
    fun getCallContactList(callback: RespDataCallback<List<Contact>>)

    /**
     * 呼叫助手：添加联系人
     */
    fun addCallContact(phone: String, name: String, callback: RespCallback)

    /**
     * 呼叫助手：删除联系人
     */
    fun deleteCallContact(contactId: Int, callback: RespCallback)

    /**
     * 呼叫助手：获取通话记录
     */
    fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>)

    /**
     * 呼叫助手：获取可通话剩余时长信息
     */
    fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>)

    /**
     * 拒绝接听来电
     */
    fun notifyRefuseAnswerCall(receiverPhone: String, statusName: String)
}
