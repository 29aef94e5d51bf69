/*
 * Holds the login form state as LiveData and runs the password login. updateSubmitEnabled derives
 * submitEnabled from phone and password. login checks the fields, sets loading and calls the login
 * API. The response clears loading, then either stores an auto-login flag and posts a success
 * event, or shows the server message.
 */
package tech.eldetra.location.ui.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.github.commons.util.ToastUtil
import galbedex.lib.MKMP
import tech.eldetra.location.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class PhoneLoginViewModel : BaseViewModel() {

    val phone = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    /**
     * Starts false so submit is disabled before any input arrives.
     */
    val submitEnabled = MutableLiveData<Boolean>().apply { value = false }

    fun updateSubmitEnabled() {
        // For example, a phone that passes isPhoneNumRight with a null or empty password gives
        // false.
        submitEnabled.value = AppUtils.isPhoneNumRight(phone.value) && !TextUtils.isEmpty(password.value)
    }

    fun login() {
        // Only emptiness is checked here; phone format is checked only in updateSubmitEnabled.
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtil.show("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            ToastUtil.show("请输入密码")
            return
        }

        loading.value = true
        // The non-null assertions hold because both values were checked non-empty just above.
        MKMP.getInstance().api().loginByPassword(phone.value!!, password.value!!, false, object : RespDataCallback<LoginRespData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: LoginRespData?) {
                if (success) {
                    // The auto_login flag is written only on success; a failure leaves any stored
                    // value unchanged.
                    MKMP.getInstance().getMMKV().encode("auto_login", true)
                    loading.value = false
                    // Each success posts a new Event, which the activity observes to navigate and
                    // close the login screens.
                    loginSuccess.value = Event(Unit)
                } else {
                    loading.value = false
                    ToastUtil.show(msg)
                }
            }
        })
    }
}
