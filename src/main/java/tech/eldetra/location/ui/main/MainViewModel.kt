/*
 * Holds main-screen state: the selected tab index, a loading flag and a new-message flag.
 * setNickname posts a new nickname to the server and reports the outcome through a callback and a
 * toast.
 */
package tech.eldetra.location.ui.main

import app.util.text.logErrorWithBuilder
import app.util.text.newBuilderWith

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils

class MainViewModel : BaseViewModel() {
    val checkedIndex = MutableLiveData(2)
    val loading = MutableLiveData(false)
    val hasNewMsg = MutableLiveData(false)

    fun checkTab(index: Int) {
        // Assigns only when the index differs, so tapping the tab that is already selected sends
        // observers no repeat update. A null current value lets the assignment through.
        if (!(null != checkedIndex.value && index == checkedIndex.value)) {
            checkedIndex.value = index
        }
    }

    /**
     * loading stays true until either callback runs. The local nickname is updated only on code 0,
     * before the callback fires, so the caller already sees the new value. Every failure passes
     * false and shows a toast.
     */
    fun setNickname(nickname: String, callback: (ok: Boolean) -> Unit) {
        loading.value = true
        val obj = JSONObject()
        obj["appPkgName"] = AppUtils.getPackageName()
        obj["nickName"] = nickname
        obj["id"] = AppUtils.getLoginRespData()?.id
        obj["username"] = AppUtils.getUsername()
        val body = obj.toJSONString()
        HttpUtil.postJsonBody("/user/update/info", body, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onSuccess(resp: Resp) {
                loading.value = false
                if (resp.code == 0) {
                    AppUtils.updateNickname(nickname)
                    callback.invoke(true)
                    ToastUtils.showShort(R.string.set_success)
                } else {
                    callback.invoke(false)
                    ToastUtils.showShort(getString(R.string.set_fail) + "：" + resp.msg)
                }
            }

            override fun onError(t: Throwable) {
                logErrorWithBuilder(t, newBuilderWith(t, "t", "昵称设置失败："), "MainViewModel")
                loading.value = false
                ToastUtils.showShort(R.string.set_fail)
                callback.invoke(false)
            }
        })
    }
}
