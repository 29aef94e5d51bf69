/*
 * Checks the username and password held in LiveData, then calls the password login API and reports
 * the outcome through LiveData fields that the UI observes. One-off outcomes are wrapped in Event,
 * while loading is a plain flag. The UI writes username and password first, then calls login.
 */
package com.github.pelrivio.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import tech.eldetra.location.entity.Event
import galbedex.lib.entity.LoginRespData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

open class LoginByPasswordViewModel : BaseViewModel() {

    // 手机号用户名
    val username: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val loginSuccess: MutableLiveData<Event<Unit>> = MutableLiveData()
    val errorMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val usernameEmpty: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * The checks run in a fixed order: username first, then password. TextUtils.isEmpty treats
     * null as empty, so an unset field also fails. Each failure emits its own event and returns
     * before any network call is made.
     */
    fun login(autoLogin: Boolean) {
        if (TextUtils.isEmpty(username.value)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorMessage.value = Event("password is empty")
            return
        }
        loading.value = true
        // The non-null assertions depend on the two emptiness checks just above.
        MKMP.getInstance().api().loginByPassword(
            username.value!!, password.value!!, autoLogin,
            object : RespDataCallback<LoginRespData> {
                override fun onResponse(
                    success: Boolean,
                    code: Int,
                    msg: String,
                    data: LoginRespData?
                ) {
                    // Loading is cleared before the branch, so both success and failure end the
                    // spinner.
                    loading.value = false
                    if (success) {
                        // On success the auto_login flag is stored as true, and only then is
                        // loginSuccess emitted.
                        MKMP.getInstance().getMMKV().encode("auto_login", true)
                        loginSuccess.value = Event(Unit)
                    } else {
                        errorMessage.value = Event(msg)
                    }
                }

            })
    }
}
