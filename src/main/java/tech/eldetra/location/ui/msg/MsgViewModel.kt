/*
 * Fetches the logged-in user's incoming location requests, turns each one into a Msg, and lets the
 * user agree to or refuse one. All three calls post a small JSON body through HttpUtil and handle
 * the reply in a NetCallback. getLocationReqList adds to msgs, while agree and refuse remove the
 * answered Msg only when the server returns code 0. msgs holds one mutable list that is changed in
 * place and then reassigned to itself so that observers are notified.
 */
package tech.eldetra.location.ui.msg

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import tech.eldetra.location.data.entity.LocationReqResp
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.entity.Msg
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils

/**
 * 消息viewModel
 */
class MsgViewModel : BaseViewModel() {

    /**
     * Starts with an empty list and is never set to null in this class, which the later !! reads
     * rely on.
     */
    val msgs = MutableLiveData<MutableList<Msg>>().apply {
        value = ArrayList()
    }

    fun getLocationReqList() {
        val json = JSONObject()
        // The current user's id, sent so the server returns the requests addressed to this user.
        json["id"] = AppUtils.getLoginRespData()?.id
        val json2String = json.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/request/list",
            json2String,
            JsonResponseConverter(LocationReqResp::class.java),
            object : NetCallback<LocationReqResp>() {
                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "定位请求列表获取失败：${t.message}")
                }

                override fun onSuccess(resp: LocationReqResp) {
                    if (resp.code == 0) {
                        // Edits the same list instance, so the reassignment after the loop is what
                        // notifies observers.
                        val value = msgs.value!!
                        resp.data?.forEach {
                            val msg = Msg().apply {
                                // Stamped with the time the reply arrived, not a time taken from
                                // the server, so every message from one fetch shows the same time.
                                time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH)
                                    .format(System.currentTimeMillis())
                                content = "${it.nickName}(${it.username})请求获取您的位置信息"
                                msgType = "1"
                                // Keeps the requester's id, which agree and refuse later send as
                                // tutelageId.
                                observerId = it.id
                            }
                            // Msg's own equality decides the match, and an equal entry is moved to
                            // the front rather than duplicated.
                            if (value.contains(msg)) {
                                value.remove(msg)
                            }
                            // Inserting at index 0 while iterating puts the last returned request
                            // at the top: for server items A, B, C the list starts C, B, A.
                            value.add(0, msg)
                        }
                        msgs.value = value
                    } else {
                        Logger.e("AddCareForViewModel", "定位请求列表获取失败：${resp.msg}")
                    }
                }
            })
    }

    fun agree(msg: Msg) {
        val json = JSONObject()
        // The current user is the one being located, and msg.observerId is the person who asked.
        json["inTutelageId"] = AppUtils.getLoginRespData()?.id
        json["tutelageId"] = msg.observerId
        val json2String = json.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/agree/add",
            json2String,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "同意定位请求失败：${t.message}")
                }

                override fun onSuccess(resp: Resp) {
                    // Removal happens only on code 0, so a failed reply leaves the message in the
                    // list for another try.
                    val s = if (resp.code == 0) {
                        msgs.value!!.remove(msg)
                        // Assigning the same list again still makes LiveData dispatch, even though
                        // the object has not changed.
                        msgs.value = msgs.value
                        "同意定位请求成功"
                    } else {
                        // Only the agree path shows the server's message to the user, while refuse
                        // just logs it.
                        ToastUtils.showShort(resp.msg)
                        "同意定位请求失败：${resp.msg}"
                    }
                    Logger.e("AddCareForViewModel", s)
                }
            })
    }

    fun refuse(msg: Msg) {
        val json = JSONObject()
        json["inTutelageId"] = AppUtils.getLoginRespData()?.id
        json["tutelageId"] = msg.observerId
        val json2String = json.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/refuse/add",
            json2String,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onError(t: Throwable) {
                    Logger.e("AddCareForViewModel", "拒绝定位请求失败：${t.message}")
                }

                override fun onSuccess(resp: Resp) {
                    val s = if (resp.code == 0) {
                        msgs.value!!.remove(msg)
                        msgs.value = msgs.value
                        "拒绝定位请求成功"
                    } else {
                        "拒绝定位请求失败：${resp.msg}"
                    }
                    Logger.e("AddCareForViewModel", s)
                }
            })
    }
}
