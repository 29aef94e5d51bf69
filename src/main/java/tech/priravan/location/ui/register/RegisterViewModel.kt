/*
 * Validates a registration form and, when SMS verification is enabled, checks the code through
 * SMSSDK before posting to /user/register. After a successful registration it logs in with the
 * same credentials. With SMS enabled, a confirmed code reaches smsHandler, which calls doRegister,
 * and the login result then fires autoLoginEvent or successEvent. The autoLoginEnabled flag is
 * read once from AppSettings and decides whether onCreate starts the 100 ms countdown timer and
 * registers smsHandler; onDestroy undoes both under the same check. The MMKV key
 * sms_last_send_time is written when a code is sent and read by the countdown and the send-code
 * guard.
 */
package tech.priravan.location.ui.register

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.entity.Event
import tech.priravan.location.util.AppSettings
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class RegisterViewModel : BaseViewModel() {
    /**
     * Toggled only by onAgreeToggle; onRegisterClick refuses to proceed while it is false.
     */
    private var agreed = false
    var phone = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var confirmPassword = MutableLiveData<String>()
    var inviteCode = MutableLiveData<String>()
    val messageEvent = MutableLiveData<Event<String>>()
    val loading = MutableLiveData<Boolean>()
    val autoLoginEvent = MutableLiveData<Event<Unit>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    val smsCode = MutableLiveData<String>()
    // Refreshes the countdown shown on the send-code button
    private val sendCodeTimer = object : AbstractTimer(true) {
        override fun onTick() {
            updateSendCodeText()
        }
    }
    val sendCodeText = MutableLiveData<String>()
    /**
     * Also decides whether onRegisterClick requires an SMS code.
     */
    val autoLoginEnabled = MutableLiveData<Boolean>().apply {
        value = AppSettings.isAutoLogin()
    }

    private val smsHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(eventType: Int, result: Int, data: Any?) {
            // SMSSDK callbacks may arrive off the main thread, and LiveData.value may only be set
            // on the main thread.
            AndroidSchedulers.mainThread().scheduleDirect {
                if (data is Throwable) {
                    loading.value = false
                    // With no message, loading is already cleared and nothing is shown.
                    val message = data.message ?: return@scheduleDirect
                    try {
                        val obj = JSONObject(message)
                        Logger.e("LoginViewModel", "mob error: $obj")
                        // status is the error code reported by the Mob SMS service
                        val status = obj.getInt("status")
                        // Quota codes post a dialog through messageEvent and return early; every
                        // other code becomes a toast below.
                        val s = when (status) {
                            603, 457 -> "手机号码格式错误"
                            468 -> "验证码错误"
                            467 -> "验证码已失效，请重新发送"
                            472, 464 -> {
                                messageEvent.value = Event("当前APP发送验证码次数超限，请24小时后再试")
                                return@scheduleDirect
                            }
                            463, 465, 477 -> {
                                messageEvent.value = Event("当前手机号码发送验证码次数超限，请24小时后再试")
                                return@scheduleDirect
                            }
                            478 -> {
                                messageEvent.value = Event("当前手机号码发送验证码次数超限，请12小时后再试")
                                return@scheduleDirect
                            }
                            else -> {
                                Logger.e("LoginViewModel", "Mob平台受限了")
                                "验证码发送失败"
                            }
                        }
                        ToastUtils.showShort(s)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort(if (eventType == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) "验证码校验失败" else "验证码发送失败")
                    }
                } else {
                    if (eventType == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        loading.value = false
                        // The timestamp is stored only for a completed send, so the countdown
                        // restarts only after a code actually went out.
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                        }
                    } else if (eventType == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // loading stays true here, and doRegister clears it when the request
                            // finishes.
                            doRegister()
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: a send 15 s ago gives elapsed 15 and the text "45"; at 60 s or later, or with no
     * stored time (decodeLong returns 0), the button shows the send_code string.
     */
    private fun updateSendCodeText() {
        val decodeLong = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
        // Integer division truncates, so 14999 ms counts as 14 s.
        val elapsed = (System.currentTimeMillis() - decodeLong) / 1000
        val limit = 60L
        sendCodeText.value = if (elapsed >= limit) {
            getString2(R.string.send_code)
        } else {
            (limit - elapsed).toString()
        }
    }

    /**
     * Relies on onRegisterClick having checked that phone and password are non-empty and that
     * confirmPassword equals password, so these !! never see null. The invite code is sent only
     * when non-empty.
     */
    private fun doRegister() {
        val obj = com.alibaba.fastjson.JSONObject()
        obj["username"] = phone.value!!
        obj["password"] = password.value!!
        obj["confirmPassword"] = confirmPassword.value!!
        if (!TextUtils.isEmpty(inviteCode.value)) {
            obj["inviteCode"] = inviteCode.value!!
        }
        obj["appPkgName"] = AppSettings.appPkgName()
        HttpUtil.postJson("/user/register", obj.toJSONString(), JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun handleResponse(resp: Resp) {
                if (resp.code == 0) {
                    // A failed login still counts as a registration: successEvent lets the
                    // activity toast and close, while success also stores the auto_login flag.
                    HttpUtil.login(phone.value!!, password.value!!) { success, _ ->
                        loading.value = false
                        if (success) {
                            autoLoginEvent.value = Event(Unit)
                            MMKV.defaultMMKV().encode("auto_login", true)
                        } else {
                            successEvent.value = Event(Unit)
                        }
                    }
                } else {
                    // A nonzero code shows the server's own message.
                    loading.value = false
                    ToastUtils.showShort(resp.msg)
                }
            }

            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e("RegisterViewModel", "注册失败：${t.message}")
                ToastUtils.showShort(getString2(R.string.server_access_fail_try_later))
            }
        }, true)
    }

    fun showPrivacyPolicy(v: View) {
        Navigator.openWebPage(v.context, "https://www.location-app.example/app-policy.html", getString2(R.string.private_policy))
    }

    fun showUserAgreement(v: View) {
        Navigator.openWebPage(v.context, "https://www.location-app.example/user-agreement.html", getString2(R.string.user_agreement))
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (autoLoginEnabled.value == true) {
            sendCodeTimer.start(0, 100)
            SMSSDK.registerEventHandler(smsHandler)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (autoLoginEnabled.value == true) {
            sendCodeTimer.stop()
            SMSSDK.unregisterEventHandler(smsHandler)
        }
    }

    fun onAgreeToggle(v: View) {
        agreed = !agreed
        // The cast throws unless the clicked view is an ImageView.
        val view = v as ImageView
        if (agreed) {
            view.clearColorFilter()
        } else {
            view.setColorFilter(ContextCompat.getColor(view.context, R.color.gray))
        }
    }

    fun onRegisterClick(v: View) {
        // Checks run in order and only the first failure is shown, so an empty phone is reported
        // before an empty password. Phone format is checked only after the SMS code's presence.
        when {
            phone.value.isNullOrEmpty() -> {
                ToastUtils.showShort(getString2(R.string.please_input_phone))
            }
            password.value.isNullOrEmpty() -> {
                ToastUtils.showShort(getString2(R.string.please_input_password))
            }
            // This also rejects a null confirmation when a password is set.
            confirmPassword.value != password.value -> {
                ToastUtils.showShort(getString2(R.string.two_password_inputs_diff))
            }
            autoLoginEnabled.value == true && smsCode.value.isNullOrEmpty() -> {
                ToastUtils.showShort("请输入短信验证码")
            }
            !PhoneValidator.isValid(phone.value) -> {
                ToastUtils.showShort(getString2(R.string.phone_num_error))
            }
            !agreed -> {
                ToastUtils.showShort(getString2(R.string.please_read_private_policy_and_agree))
            }
            else -> {
                loading.value = true
                if (autoLoginEnabled.value == true) {
                    // Registration continues only when smsHandler receives a completed submit
                    // event.
                    SMSSDK.submitVerificationCode("86", phone.value, smsCode.value)
                } else {
                    doRegister()
                }
            }
        }
    }

    fun onSendCodeClick(v: View) {
        // Ignores clicks while the text shows a countdown number, that is within 60 s of the last
        // completed send.
        if (sendCodeText.value != getString2(R.string.send_code)) {
            return
        }
        when {
            TextUtils.isEmpty(phone.value) -> {
                ToastUtils.showShort("请输入手机号")
            }
            PhoneValidator.isValid(phone.value) -> {
                loading.value = true
                SMSSDK.getVerificationCode("8827314", "86", phone.value)
            }
            else -> {
                ToastUtils.showShort("手机号码格式错误")
            }
        }
    }
}
