/*
 * Holds the message list and calls the location-request endpoints. loadLocationRequests posts the
 * user's id, turns each returned request into a type "1" Msg and puts it at the front. Agree and
 * refuse post the user and observer ids, and on code 0 they remove that message. Every change
 * edits the same list and then reassigns msgs.value so observers such as the fragment's binding
 * adapter refresh. Outcomes are logged, and only a failed agree also shows a toast.
 */
package tech.priravan.location.ui.msg

import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import tech.priravan.location.data.entity.LocationReqResp
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.entity.Msg
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel

class MsgViewModel : BaseViewModel() {
    /**
     * The list starts empty, not null, so callers here and in the fragment can use value!! safely
     * from the start.
     */
    val msgs = MutableLiveData<MutableList<Msg>>().apply {
        value = ArrayList()
    }

    fun agreeLocationRequest(msg: Msg) {
        val jsonObject = JSONObject()
        val user = SessionManager.getLoginData()
        // With no logged-in user this puts null, and fastjson by default leaves null fields out of
        // toJSONString, so the key is simply missing from the request.
        jsonObject["inTutelageId"] = user?.id
        jsonObject["tutelageId"] = msg.observerId
        HttpUtil.postJson("/tutelage/agree/add",
            jsonObject.toJSONString(),
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(resp: Resp) {
                    // The failure text is set first and replaced only on code 0, so the log line
                    // covers both outcomes.
                    var msgToast = "同意定位请求失败：" + resp.msg
                    if (resp.code == 0) {
                        msgToast = "同意定位请求成功"
                        val mutableList = msgs.value!!
                        mutableList.remove(msg)
                        msgs.value = mutableList
                    } else {
                        // Only agree failures are shown to the user; refuse failures below are
                        // only logged.
                        ToastUtils.showShort(resp.msg)
                    }
                    Logger.e("AddCareForViewModel", msgToast)
                }

                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "同意定位请求失败：" + t.message)
                }
            })
    }

    fun refuseLocationRequest(msg: Msg) {
        val jsonObject = JSONObject()
        val user = SessionManager.getLoginData()
        jsonObject["inTutelageId"] = user?.id
        jsonObject["tutelageId"] = msg.observerId
        HttpUtil.postJson("/tutelage/refuse/add",
            jsonObject.toJSONString(),
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(resp: Resp) {
                    var msgToast = "拒绝定位请求失败：" + resp.msg
                    if (resp.code == 0) {
                        msgToast = "拒绝定位请求成功"
                        val mutableList = msgs.value!!
                        mutableList.remove(msg)
                        msgs.value = mutableList
                    }
                    Logger.e("AddCareForViewModel", msgToast)
                }

                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "拒绝定位请求失败：" + t.message)
                }
            })
    }

    fun loadLocationRequests() {
        val jsonObject = JSONObject()
        val user = SessionManager.getLoginData()
        jsonObject["id"] = user?.id
        HttpUtil.postJson("/tutelage/request/list",
            jsonObject.toJSONString(),
            JsonResponseConverter(LocationReqResp::class.java),
            object : NetCallback<LocationReqResp>() {
                override fun handleResponse(resp: LocationReqResp) {
                    if (resp.code == 0) {
                        // 转化为消息显示出来
                        val mutableList = msgs.value!!
                        // When data is null nothing is added, but msgs.value is still reassigned,
                        // so observers refresh anyway.
                        resp.data?.forEach {
                            val m = Msg()
                            // The time is when the list was loaded, in the yyyy/MM/dd HH:mm:ss
                            // pattern, not when the request was made.
                            m.time =
                                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(
                                    System.currentTimeMillis()
                                )
                            m.content = it.nickName + "(" + it.username + ")请求获取您的位置信息"
                            m.msgType = "1"
                            m.observerId = it.id
                            // Whether a reload replaces an earlier entry depends on how Msg.equals
                            // treats the new time; matched entries are removed and the new one is
                            // put at the front.
                            if (mutableList.contains(m)) {
                                mutableList.remove(m)
                            }
                            // Each insert goes to index 0, so data returned as A then B ends up as
                            // B, A at the head of the list.
                            mutableList.add(0, m)
                        }
                        msgs.value = mutableList
                    } else {
                        Logger.e("AddCareForViewModel", "定位请求列表获取失败：" + resp.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "定位请求列表获取失败：" + t.message)
                }
            })
    }
}
