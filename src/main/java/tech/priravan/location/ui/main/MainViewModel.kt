/*
 * Holds UI state for the main screen as LiveData: the selected tab, a loading flag and a dialog
 * flag. It also sends nickname changes to the server. updateNickname sets loading to true, then
 * posts a JSON body built from the stored session values. Both the response path and the error
 * path clear loading before calling back. Only response code 0 stores the new nickname locally.
 */
package tech.priravan.location.ui.main

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import tech.priravan.location.data.entity.Resp
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class MainViewModel : BaseViewModel() {

    val tabIndex = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val dialogShown = MutableLiveData<Boolean>()

    init {
        // Starts on tab index 2, so observers see that tab before any call to setTabIndex.
        tabIndex.value = 2
        loading.value = false
        dialogShown.value = false
    }

    fun setTabIndex(index: Int) {
        // Writes only when nothing is set yet or the index changes, so a repeated tap on the
        // current tab does not notify observers again.
        if (tabIndex.value == null || index != tabIndex.value) {
            tabIndex.value = index
        }
    }

    fun updateNickname(nickname: String, callback: (Boolean) -> Unit) {
        loading.value = true
        val param = JSONObject().apply {
            put("appPkgName", SessionManager.AppSettings.pkgName())
            put("nickName", nickname)
            // The id comes from the stored login data and may be null when none is stored. The
            // request is still built and sent in that case.
            put("id", SessionManager.AppSettings.loginData()?.id)
            put("username", SessionManager.AppSettings.username())
        }.toJSONString()
        HttpUtil.postJson("/user/update/info", param, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun handleResponse(t: Resp) {
                loading.value = false
                // Only code 0 counts as success. The local nickname is updated only after the
                // server accepts it, so the session never holds a name the server rejected.
                if (t.code == 0) {
                    SessionManager.AppSettings.setNickname(nickname)
                    callback(true)
                    ToastUtils.showShort(R.string.set_success)
                } else {
                    callback(false)
                    ToastUtils.showShort(getString(R.string.set_fail) + "：" + t.msg)
                }
            }

            // Covers network or conversion failure. Cleanup matches a failed code, but the toast
            // has no server message to add.
            override fun onError(e: Throwable) {
                Logger.e("MainViewModel", "昵称设置失败：" + e.message)
                loading.value = false
                ToastUtils.showShort(R.string.set_fail)
                callback(false)
            }
        })
    }

}
