/*
 * Loads the list of people who may locate the current user and removes one relationship on
 * request. Both calls set loading to true before posting and set it back to false first in every
 * callback, which the activity uses to show and hide its dialog. myAuthList is always replaced by
 * a new list rather than edited in place, so the bound RecyclerView receives each change.
 */
package tech.eldetra.location.ui.myauth

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import java.util.ArrayList

import tech.eldetra.location.R
import tech.eldetra.location.data.entity.MyAuth
import tech.eldetra.location.data.entity.MyAuthResp
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils

class MyAuthViewModel : BaseViewModel() {
    val myAuthList = MutableLiveData<List<MyAuth>>().apply {
        value = emptyList()
    }

    val loading = MutableLiveData<Boolean>()

    fun cancelAuth(tutelageId: String, inTutelageId: String) {
        loading.value = true
        val json = JSONObject()
        json["inTutelageId"] = inTutelageId
        json["tutelageId"] = tutelageId
        // Sent as a fixed 2 with every cancellation.
        json["flag"] = 2
        val json2String = json.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/del/tutelage/relation",
            json2String,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    loading.value = false
                    if (resp.code == 0) {
                        // Copies every entry except those with the cancelled userId, so all
                        // matching entries go, then assigns the new list. Example: for users a, b,
                        // a and tutelageId a, only b remains.
                        val list = ArrayList<MyAuth>()
                        myAuthList.value?.forEach {
                            if (it.userId != tutelageId) {
                                list.add(it)
                            }
                        }
                        myAuthList.value = list
                    } else {
                        Logger.e("MyAuthViewModel", "取消授权失败：${resp.msg}")
                        // The server's reason is only logged, and the user sees the fixed
                        // cancel_failed message.
                        ToastUtils.showShort(R.string.cancel_failed)
                    }
                }

                override fun onError(t: Throwable) {
                    loading.value = false
                    Logger.e("MyAuthViewModel", "取消授权失败：${t.message}")
                    ToastUtils.showShort(R.string.cancel_failed)
                }

            })

    }

    fun loadData() {
        loading.value = true
        val json = JSONObject()
        // Uses the logged-in user's id to ask for that user's list.
        json["id"] = AppUtils.getLoginRespData()?.id
        val json2string = json.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/list/tutelage/person",
            json2string,
            JsonResponseConverter(MyAuthResp::class.java),
            object : NetCallback<MyAuthResp>() {
                override fun onSuccess(resp: MyAuthResp) {
                    loading.value = false
                    // A failed or empty reply leaves the previous list untouched: if three entries
                    // are shown and the server returns none, the three stay on screen.
                    if (resp.code == 0 && !resp.data.isNullOrEmpty()) {
                        myAuthList.value = resp.data
                    } else {
                        Logger.e(
                            "MyAuthViewModel",
                            "监护人列表获取失败，msg = ${resp.msg}, data.size = ${resp.data?.size}"
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    loading.value = false
                    Logger.e("MyAuthViewModel", "监护人列表获取失败：${t.message}")
                }

            })
    }
}
