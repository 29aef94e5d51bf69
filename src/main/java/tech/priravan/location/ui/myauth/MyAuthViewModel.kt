/*
 * Holds the list behind MyAuthActivity and runs its two network calls. loadMyAuths posts the login
 * id and publishes the returned entries in myAuths. deleteTutelage posts the relation to remove
 * and, on success, drops the matching entries from the local list instead of reloading it. Each
 * call sets loading to true when it starts and back to false in both the response and error
 * callbacks.
 */
package tech.priravan.location.ui.myauth

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import tech.priravan.location.data.entity.MyAuth
import tech.priravan.location.data.entity.MyAuthResp
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class MyAuthViewModel : BaseViewModel() {
    /**
     * Starting with an empty list gives the binding adapter a non-null list before the first
     * response.
     */
    val myAuths = MutableLiveData<List<MyAuth>>().apply {
        value = emptyList()
    }
    val loading = MutableLiveData<Boolean>()

    fun loadMyAuths() {
        loading.value = true
        val json = JSONObject().apply {
            val loginData = SessionManager.getLoginData()
            // With no login data, the id is put as null and the request is still sent.
            put("id", loginData?.id)
        }
        HttpUtil.postJson(
            "/tutelage/list/tutelage/person",
            json.toJSONString(),
            JsonResponseConverter(MyAuthResp::class.java),
            object : NetCallback<MyAuthResp>() {
                override fun handleResponse(resp: MyAuthResp) {
                    loading.value = false
                    // A code-0 response with an empty or null data list is logged as a failure and
                    // leaves myAuths as it was. For example, an earlier list of two entries stays
                    // on screen.
                    if (resp.code == 0 && resp.data?.isNotEmpty() == true) {
                        myAuths.value = resp.data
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

    fun deleteTutelage(tutelageId: String, inTutelageId: String) {
        loading.value = true
        val json = JSONObject().apply {
            // The login id goes in as inTutelageId and the entry's userId as tutelageId.
            put("inTutelageId", inTutelageId)
            put("tutelageId", tutelageId)
            put("flag", 2)
        }
        HttpUtil.postJson(
            "/tutelage/del/tutelage/relation",
            json.toJSONString(),
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(resp: Resp) {
                    loading.value = false
                    if (resp.code == 0) {
                        // Every entry whose userId equals tutelageId is removed, duplicates
                        // included. For example, three entries with one match become two. Building
                        // a new list and assigning it makes the LiveData emit, so the bound
                        // RecyclerView refreshes.
                        val newData = arrayListOf<MyAuth>()
                        myAuths.value?.forEach {
                            if (it.userId != tutelageId) {
                                newData.add(it)
                            }
                        }
                        myAuths.value = newData
                    } else {
                        Logger.e("MyAuthViewModel", "取消授权失败：${resp.msg}")
                        // Failures show a short toast here, unlike loadMyAuths, which only logs.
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
}
