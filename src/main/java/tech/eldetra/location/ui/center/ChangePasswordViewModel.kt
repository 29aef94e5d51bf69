/*
 * Validates three password fields and sends a change request to the server. submit checks the
 * input in order, raises loading, and posts a JSON body with the user id, new password and old
 * password. On a zero response code it stores the new password and publishes modifySuccess; both
 * callbacks clear loading.
 */
package tech.eldetra.location.ui.center

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.entity.Event
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils

class ChangePasswordViewModel : BaseViewModel() {
    val oldPwd = MutableLiveData<String>()
    val newPwd = MutableLiveData<String>()
    val confirmPwd = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val modifySuccess = MutableLiveData<Event<Unit>>()

    /**
     * Checks stop at the first failure: an empty old password is reported before an empty new one.
     * For example, new "abc" with confirmation "abd" ends at the mismatch toast and sends no
     * request. The View argument is not read.
     */
    fun submit(v: View) {
        if (TextUtils.isEmpty(oldPwd.value)) {
            ToastUtils.showShort(R.string.please_input_old_password)
            return
        }
        if (TextUtils.isEmpty(newPwd.value)) {
            ToastUtils.showShort(R.string.please_input_new_password)
            return
        }
        if (newPwd.value != confirmPwd.value) {
            ToastUtils.showShort(R.string.two_password_inputs_diff)
            return
        }
        // Raised before the request so the screen shows its loading dialog until a callback clears
        // it.
        loading.value = true
        val obj = JSONObject()
        obj["id"] = AppUtils.getLoginRespData()?.id
        obj["password"] = newPwd.value
        obj["oldPassword"] = oldPwd.value
        HttpUtil.postJsonBody("/user/modify/Password", obj.toJSONString(), JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e("ChangePasswordViewModel", "密码修改失败：${t.message}")
                ToastUtils.showShort("修改失败，请重试")
            }

            override fun onSuccess(resp: Resp) {
                loading.value = false
                // Only code 0 counts as success; any other code shows the server's msg after the
                // failure prefix.
                if (resp.code == 0) {
                    ToastUtils.showShort("修改成功")
                    AppUtils.savePassword(newPwd.value!!)
                    modifySuccess.value = Event(Unit)
                } else {
                    ToastUtils.showShort(StringBuilder("修改失败，").append(resp.msg).toString())
                }
            }
        })
    }
}
