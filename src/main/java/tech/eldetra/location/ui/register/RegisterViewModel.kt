/*
 * Drives registration, with optional SMS verification through SMSSDK when verifyCodeRequired is
 * true. register validates input, then either submits the code to SMSSDK or calls doRegister
 * directly; when verification is on, mobEventHandler calls doRegister once the code submission
 * completes. doRegister posts the account as JSON and, on server code 0, logs in, then fires
 * loginSuccessEvent or registerSuccessEvent. sendCode asks for a code, and the handler stores the
 * time of each completed send in MMKV under "sms_last_send_time", which a periodic timer turns
 * into the countdown in sendText. The handler and timer run only between the lifecycle callbacks
 * onCreate and onDestroy.
 */
package tech.eldetra.location.ui.register

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.util.text.logErrorWithBuilder

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.entity.Event
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class RegisterViewModel : BaseViewModel() {
    /**
     * Starts false, and register refuses to proceed until onAgreeChange has flipped it to true.
     */
    private var agree = false
    var phone = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var invitationCode = MutableLiveData<String>()
    val errorEvent = MutableLiveData<Event<String>>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    val registerSuccessEvent = MutableLiveData<Event<Unit>>()
    val code = MutableLiveData<String>()
    /**
     * Each tick recomputes sendText from the stored send time rather than keeping its own counter,
     * so a screen reopened within 60 seconds resumes the countdown.
     */
    private val myTimer: AbstractTimer = object : AbstractTimer(true) {
        override fun onTick() {
            updateDownCount()
        }
    }
    val sendText = MutableLiveData<String>()

    //是否需要短信验证码，取自审核地址开关
    val verifyCodeRequired = MutableLiveData<Boolean>().apply {
        value = AppUtils.isAuditorAddress()
    }
    private val mobEventHandler = object : EventHandler() {

        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // SMSSDK callbacks can arrive off the main thread, and LiveData's value setter must
            // run on it, so every branch is posted there.
            AndroidSchedulers.mainThread().scheduleDirect {
                when {
                    // A Throwable is checked first, so a failure of either request lands here with
                    // loading cleared. If the message is null, the handler returns without a
                    // message, and a message that is not JSON with a "status" only prints a stack
                    // trace.
                    data is Throwable -> {
                        loading.value = false
                        val message = data.message ?: return@scheduleDirect
                        try {
                            val obj = JSONObject(message)
                            Logger.e("LoginViewModel", "mob error: $obj")
                            val status = obj.getInt("status")
                            // Some statuses post a dialog through errorEvent and return early,
                            // while the rest fall through to one toast. For example, 468 produces
                            // a toast and 478 produces a dialog.
                            val str = when (status) {
                                603, 457 -> "手机号码格式错误"
                                467 -> "验证码已失效，请重新发送"
                                468 -> "验证码错误"
                                472, 464 -> {
                                    errorEvent.value = Event("当前APP发送验证码次数超限，请24小时后再试")
                                    return@scheduleDirect
                                }
                                478 -> {
                                    errorEvent.value = Event("当前手机号码发送验证码次数超限，请12小时后再试")
                                    return@scheduleDirect
                                }
                                477, 465, 463 -> {
                                    errorEvent.value = Event("当前手机号码发送验证码次数超限，请24小时后再试")
                                    return@scheduleDirect
                                }
                                else -> {
                                    Logger.e("LoginViewModel", "Mob平台受限了")
                                    "验证码发送失败"
                                }
                            }
                            ToastUtils.showShort(str)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    event == SMSSDK.EVENT_GET_VERIFICATION_CODE -> {
                        loading.value = false
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // Only a completed send records the time, so a failed request leaves
                            // the countdown untouched.
                            MMKV.defaultMMKV().encode("sms_last_send_time", System.currentTimeMillis())
                        }
                    }
                    event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE -> {
                        // 验证
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // Loading stays true here, because doRegister clears it on every
                            // outcome.
                            doRegister()
                        }
                    }
                }
            }
        }
    }

    /**
     * phone and password are non-null because register rejects empty values first. confirmPassword
     * repeats password since the form has only one password field, and inviteCode is sent only
     * when it is non-empty.
     */
    private fun doRegister() {
        val obj = com.alibaba.fastjson.JSONObject()
        obj["username"] = phone.value!!
        obj["password"] = password.value!!
        obj["confirmPassword"] = password.value!!
        if (!TextUtils.isEmpty(invitationCode.value)) {
            obj["inviteCode"] = invitationCode.value!!
        }
        obj["appPkgName"] = AppUtils.getPackageName()
        val jsonBody = obj.toJSONString()
        val url = "/user/register"
        HttpUtil.postJsonBody(url, jsonBody, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                loading.value = false
                logErrorWithBuilder(t, StringBuilder().append("注册失败："), "RegisterViewModel")
                ToastUtils.showShort(getString(R.string.server_access_fail_try_later))
            }

            override fun onSuccess(resp: Resp) {
                // On code 0 it logs in with the same credentials, and loading is cleared only in
                // the login callback. A failed login still counts as registered, so the screen
                // toasts success and closes instead of navigating. A nonzero code shows the
                // server's msg.
                if (resp.code == 0) {
                    HttpUtil.login(phone.value!!, password.value!!) { success, _ ->
                        loading.value = false
                        if (success) {
                            loginSuccessEvent.value = Event(Unit)
                            MMKV.defaultMMKV().encode("auto_login", true)
                        } else {
                            registerSuccessEvent.value = Event(Unit)
                        }
                    }
                } else {
                    loading.value = false
                    ToastUtils.showShort(resp.msg)
                }
            }
        }, true)
    }

    private fun updateDownCount() {
        // If nothing was ever sent, MMKV returns 0, so n is huge and the send label shows.
        // Example: a send 45 seconds ago gives n = 45 and the label "15".
        val time = MMKV.defaultMMKV().decodeLong("sms_last_send_time")
        val n = (System.currentTimeMillis() - time) / 1000
        sendText.value = if (n >= 60) {
            getString(R.string.send_code)
        } else {
            (60 - n).toString()
        }
    }

    /**
     * A gray filter marks the box as unchecked, and clearing it marks it as checked.
     */
    fun onAgreeChange(v: View) {
        agree = !agree
        if (agree) {
            (v as ImageView).clearColorFilter()
        } else {
            (v as ImageView).setColorFilter(
                ContextCompat.getColor(
                    v.context,
                    R.color.gray
                )
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Without verification, the timer never starts, so sendText stays null and sendCode always
        // returns early.
        if (verifyCodeRequired.value == true) {
            myTimer.start(0, 100)
            SMSSDK.registerEventHandler(mobEventHandler)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (verifyCodeRequired.value == true) {
            myTimer.stop()
            SMSSDK.unregisterEventHandler(mobEventHandler)
        }
    }

    fun register(v: View) {
        // The first failing check wins. For example, an empty phone is reported before an empty
        // password, and the phone format is checked only once phone, password and the required
        // code are all present.
        val error = when {
            TextUtils.isEmpty(phone.value) -> getString(R.string.please_input_phone)
            TextUtils.isEmpty(password.value) -> getString(R.string.please_input_password)
            (verifyCodeRequired.value == true && TextUtils.isEmpty(code.value)) -> "请输入短信验证码"
            !Utils.isPhoneNumRight(phone.value) -> getString(R.string.phone_num_error)
            !agree -> getString(R.string.please_read_private_policy_and_agree)
            else -> null
        }
        if (error == null) {
            loading.value = true
            //验证验证码
            if (verifyCodeRequired.value == true) {
                // "86" is the country code, and the outcome arrives later in mobEventHandler.
                SMSSDK.submitVerificationCode("86", phone.value, code.value)
            } else {
                //不需要验证码的就直接注册
                doRegister()
            }
        } else {
            ToastUtils.showShort(error)
        }
    }

    fun sendCode(v: View) {
        // sendText equals the send label only after the countdown has ended, so taps during the
        // countdown or before the first tick are ignored.
        if (sendText.value != getString(R.string.send_code)) {
            return
        }
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        if (!Utils.isPhoneNumRight(phone.value)) {
            ToastUtils.showShort("手机号码格式错误")
            return
        }
        // Loading is cleared in mobEventHandler when the send result arrives.
        loading.value = true
        SMSSDK.getVerificationCode("YOUR_TEMPLATE_ID", "86", phone.value)
    }

    fun viewPrivatePolicy(v: View) {
        // Both links open in the in-app web view, titled with a localized string.
        JumpUtils.goWebView(v.context, Utils.policyUrl, getString(R.string.private_policy))
    }

    fun viewUserAgreement(v: View) {
        JumpUtils.goWebView(v.context, "https://www.agreements.example/user-agreement.html", getString(R.string.user_agreement))
    }
}
