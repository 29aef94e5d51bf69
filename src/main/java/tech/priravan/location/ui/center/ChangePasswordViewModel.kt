/*
 * Checks a password change form and posts it to the server. The three text fields are bound from
 * the layout. onSubmitClick checks them in order and sets loading for the length of the request.
 * On response code 0 it stores the new password in the session and raises finishEvent so the
 * activity closes.
 */
package tech.priravan.location.ui.center

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSONObject
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.entity.Event
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class ChangePasswordViewModel : BaseViewModel() {
    val oldPassword = MutableLiveData<String>()
    val newPwd = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    fun onSubmitClick(v: View) {
        if (TextUtils.isEmpty(oldPassword.value)) {
            ToastUtils.showShort(R.string.please_input_old_password)
            return
        }
        if (TextUtils.isEmpty(newPwd.value)) {
            ToastUtils.showShort(R.string.please_input_new_password)
            return
        }
        // Compares the values, not emptiness: a new password with a null confirmation fails here,
        // and an exact match passes.
        if (newPwd.value != confirmPassword.value) {
            ToastUtils.showShort(R.string.two_password_inputs_diff)
            return
        }
        // Set before the request so the loading dialog covers the whole call; both callbacks below
        // reset it to false.
        loading.value = true
        val json = JSONObject()
        val data = SessionManager.getLoginData()
        // When no login data is stored, id is set to null rather than stopping the request.
        json["id"] = data?.id
        json["password"] = newPwd.value
        json["oldPassword"] = oldPassword.value
        val body = json.toJSONString()
        HttpUtil.postJson(
                "/user/modify/Password",
                body,
                JsonResponseConverter(Resp::class.java),
                object : NetCallback<Resp>() {
                    override fun handleResponse(resp: Resp) {
                        loading.value = false
                        // Only code 0 counts as success; any other code shows the server's msg
                        // after the failure text.
                        if (resp.code == 0) {
                            ToastUtils.showShort("修改成功")
                            // The !! relies on newPwd having passed the non-empty check above and
                            // not being cleared while the request is in flight.
                            SessionManager.savePassword(newPwd.value!!)
                            finishEvent.value = Event(Unit)
                        } else {
                            ToastUtils.showShort("修改失败，" + resp.msg)
                        }
                    }

                    override fun onError(t: Throwable) {
                        loading.value = false
                        Logger.e("ChangePasswordViewModel", "密码修改失败：" + t.message)
                        ToastUtils.showShort("修改失败，请重试")
                    }
                })
    }
}
