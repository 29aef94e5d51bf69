/*
 * Adds password reset by SMS code on top of password login. A timer started in onCreate reads the
 * last SMS send time from storage on each tick. From that time it sets the resend gate and posts
 * the elapsed seconds. requestSmsCode passes that gate and a user-exists check, then hands off to
 * the subclass's sendSms. Send results come back through postSmsResult, which switches to the main
 * thread, updates LiveData and stores the send time on success, which the timer then reads.
 * resetPassword validates the phone number, code and password before calling the reset API.
 */
package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.github.commons.base.entity.AbstractTimer
import com.github.commons.util.LogUtil
import galbedex.lib.MKMP
import tech.eldetra.location.entity.Event
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.utils.AppUtils
import org.json.JSONObject

abstract class ResetPhonePasswordViewModel : LoginByPasswordViewModel() {

    /**
     * Stays false until the first timer tick. The timer writes it and requestSmsCode reads it.
     */
    private var canResend = false
    val code = MutableLiveData<String>()
    val userNotExist = MutableLiveData<Event<Unit>>()
    val countdown = MutableLiveData<Event<Int>>()
    val passwordEmpty = MutableLiveData<Event<Unit>>()
    val codeEmpty = MutableLiveData<Event<Unit>>()
    val smsLimited = MutableLiveData<Event<Unit>>()
    private val smsTimer = SmsCountdownTimer()

    // 发送验证码中
    val sendingLoading = MutableLiveData<Boolean>()
    val resettingLoading = MutableLiveData<Boolean>()
    val smsSent = MutableLiveData<Event<Boolean>>()
    val resetSuccess = MutableLiveData<Event<Unit>>()
    val resetError = MutableLiveData<Event<String>>()

    override fun onCreate(owner: LifecycleOwner) {
        smsTimer.start(0, 1000)
        init()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        smsTimer.stop()
        release()
    }

    /**
     * This is an inner class so that each tick can write the enclosing canResend and countdown.
     */
    private inner class SmsCountdownTimer : AbstractTimer(true) {

        override fun onTick() {
            val lastSendTime = MKMP.getInstance().getMMKV().decodeLong(
                "sms_last_send_time"
            )
            // The difference is in whole seconds. For example, a send 45 s ago gives 45 and keeps
            // resend blocked, while 60 or more allows it. If the read returns 0 because nothing
            // was stored, the value is seconds since the epoch, so resend is allowed.
            val timeDiff = (System.currentTimeMillis() - lastSendTime) / 1000
            canResend = timeDiff >= 60
            // Elapsed seconds are posted, not remaining seconds, so observers must work out 60
            // minus this value. Setting value directly requires the tick to run on the main
            // thread.
            countdown.value = Event(timeDiff.toInt())
        }
    }

    abstract fun init()

    abstract fun release()

    /**
     * This is called only after the user-exists check succeeds. sendingLoading stays true until
     * postSmsResult clears it.
     */
    abstract fun sendSms(phoneNum: String)

    /**
     * 发送短信结果，需要在展示界面显示发送结果
     */
    protected fun postSmsResult(type: Int, result: Int, data: Any?) {
        // Posting to the main looper lets callers report from any thread, because setting LiveData
        // values needs the main thread.
        Handler(Looper.getMainLooper()).post {
            // A Throwable is checked before type, and its message is parsed as JSON holding a
            // status field.
            if (data is Throwable) {
                sendingLoading.value = false
                // With no message, only the loading flag is cleared and no event is emitted.
                if (data.message == null) return@post
                try {
                    val errorJson = JSONObject(data.message)
                    LogUtil.e("LoginViewModel", "mob error: $errorJson")
                    // Each listed status maps to one event. Any status not listed is logged and
                    // treated as a failed send.
                    when (errorJson.getInt("status")) {
                        463, 465 -> smsSent.value = Event(false)
                        464, 477, 478 -> smsSent.value = Event(false)
                        467 -> smsLimited.value = Event(Unit)
                        468 -> codeEmpty.value = Event(Unit)
                        457, 603 -> usernameEmpty.value = Event(Unit)
                        472 -> smsSent.value = Event(false)
                        else -> {
                            LogUtil.e("LoginViewModel", "Mob平台受限了")
                            smsSent.value = Event(false)
                        }
                    }
                } catch (e: Exception) {
                    // A message that is not valid JSON, or has no status, is only printed, so the
                    // UI sees nothing beyond loading ending.
                    e.printStackTrace()
                }
            } else if (type == 2) {
                // 2 为获取验证码事件，-1 表示发送成功
                sendingLoading.value = false
                // Only a type 2 result of -1 stores the send time, which restarts the 60-second
                // gate on the next tick. Non-throwable data with any other type changes nothing.
                if (result == -1) {
                    MKMP.getInstance().getMMKV().encode(
                        "sms_last_send_time",
                        System.currentTimeMillis()
                    )
                }
                smsSent.value = Event(result == -1)
            }
        }
    }

    /**
     * Validation runs in order: phone format, then code, then password, and stops at the first
     * failure. An invalid phone number reuses the usernameEmpty event.
     */
    fun resetPassword() {
        if (!AppUtils.isPhoneNumRight(username.value)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            codeEmpty.value = Event(Unit)
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            passwordEmpty.value = Event(Unit)
            return
        }
        resettingLoading.value = true
        MKMP.getInstance().api().resetPasswordByCode(username.value!!, password.value!!,
            code.value!!, object : RespCallback {
                // Inside this callback, the parameter code shadows the code LiveData.
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    resettingLoading.value = false
                    if (success) {
                        resetSuccess.value = Event(Unit)
                    } else {
                        resetError.value = Event(msg)
                    }
                }
            }
        )
    }

    fun requestSmsCode() {
        // Within 60 s of the last send, this returns silently and emits no event.
        if (!canResend) return
        if (!AppUtils.isPhoneNumRight(username.value)) {
            usernameEmpty.value = Event(Unit)
            return
        }
        sendingLoading.value = true
        // On success, sendingLoading is left true for the sendSms path. On failure it is cleared
        // here.
        MKMP.getInstance().api().isUserExists(username.value!!, object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                if (success) {
                    sendSms(username.value!!)
                } else {
                    sendingLoading.value = false
                    userNotExist.value = Event(Unit)
                }
            }

        })
    }
}
