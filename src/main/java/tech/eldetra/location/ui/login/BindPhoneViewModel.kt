package tech.eldetra.location.ui.login

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.github.commons.base.entity.RepeatTimer
import com.github.commons.util.ToastUtil
import com.github.pelrivio.login.SmsCodeHelper
import com.github.pelrivio.login.SmsEventCallback
import com.mob.MobSDK
import galbedex.lib.MKMP
import tech.eldetra.location.entity.Event
import galbedex.lib.entity.PreLoginCheckData
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import tech.eldetra.location.MyApplication

class BindPhoneViewModel : BaseViewModel() {

    private var sendAllowed = false

    val phoneNumber = MutableLiveData<String>()
    val verifyCode = MutableLiveData<String>()
    val sendButtonText = MutableLiveData<String>()
    val codeSending = MutableLiveData<Boolean>()
    val bindingInProgress = MutableLiveData<Boolean>()

    // True while the pre-login check is in flight, so the user can't submit
    // before the backend-driven verify-required flag is known.
    val preCheckLoading = MutableLiveData<Boolean>().apply { value = false }

    // Cache of phone -> verifyCodeRequired, so an already checked phone
    // reuses the prior answer without re-hitting the backend.
    private val verifyRequiredCache = HashMap<String, Boolean>()

    // Whether the backend requires a verify code for the entered phone;
    // drives visibility of the verify-code row.
    val verifyRequired = MutableLiveData<Boolean>().apply { value = false }

    // One-shot event fired once the phone has been bound.
    val bindSuccess = MutableLiveData<Event<Unit>>()

    private val codeTimer = object : RepeatTimer(true) {
        override fun onTick() {
            val now = System.currentTimeMillis()
            val last = MyApplication.mmkv().decodeLong("sms_last_send_time")
            val diff = (now - last) / 1000
            sendAllowed = diff >= 60
            sendButtonText.value = if (diff >= 60) "获取验证码" else (60 - diff).toString()
        }
    }

    // Phase 2 — actual submit. Invoked from the SMS callback adapter after the
    // code is verified, or directly from submit() when the backend says no
    // code is needed.
    private fun bindPhone() {
        bindingInProgress.value = true
        MKMP.getInstance().api().bindPhone(phoneNumber.value!!, object : RespCallback {
            override fun onResponse(s: Boolean, code: Int, msg: String) {
                if (s) {
                    MKMP.getInstance().getMMKV().encode("auto_login", true)
                    bindingInProgress.value = false
                    bindSuccess.value = Event(Unit)
                } else {
                    bindingInProgress.value = false
                    ToastUtil.show(msg)
                }
            }
        })
    }

    // Phase 2 — submit button. The backend's verifyCodeRequired answer (Phase 1)
    // controls whether a code is required at all.
    fun submit() {
        if (TextUtils.isEmpty(phoneNumber.value)) {
            ToastUtil.show("请输入手机号")
            return
        }
        if (verifyRequired.value == true && TextUtils.isEmpty(verifyCode.value)) {
            ToastUtil.show("请输入验证码")
            return
        }
        if (verifyRequired.value == true) {
            bindingInProgress.value = true
            SMSSDK.submitVerificationCode("86", phoneNumber.value!!, verifyCode.value!!)
        } else {
            bindPhone()
        }
    }

    // Recompute submitEnabled from current LiveData state. Called from the
    // Activity's observers so the button also reflects the backend-driven
    // flags (verifyRequired, preCheckLoading).
    fun updateSubmitState() {
        submitEnabled.value = preCheckLoading.value != true &&
            AppUtils.isPhoneNumRight(phoneNumber.value) &&
            (!verifyRequired.value!! || !TextUtils.isEmpty(verifyCode.value))
    }

    // Phase 1 — asks the backend whether the entered phone needs a verify
    // code, using the cached answer when there is one.
    fun checkPreLogin() {
        val phone = phoneNumber.value!!
        val cached = verifyRequiredCache[phone]
        if (cached != null) {
            verifyRequired.value = cached
            return
        }
        verifyRequired.value = false
        preCheckLoading.value = true

        MKMP.getInstance().api().preLoginCheck(phone, object : RespDataCallback<PreLoginCheckData> {
            override fun onResponse(s: Boolean, code: Int, msg: String, data: PreLoginCheckData?) {
                if (s && data != null) {
                    verifyRequired.value = data.verifyCodeRequired
                    verifyRequiredCache[phone] = data.verifyCodeRequired!!
                }
                // Cleared after verifyRequired, so the screen's preCheckLoading observer recomputes
                // the submit state with the new answer.
                preCheckLoading.value = false
            }
        })
    }

    val submitEnabled = MutableLiveData<Boolean>().apply { value = false }

    override fun onCreate(owner: LifecycleOwner) {
        codeTimer.start(0, 1000)
        SMSSDK.registerEventHandler(smsHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        codeTimer.stop()
        SMSSDK.unregisterEventHandler(smsHandler)
    }

    fun sendVerifyCode(debug: Boolean = false) {
        if (!sendAllowed) {
            return
        }
        if (!AppUtils.isPhoneNumRight(phoneNumber.value)) {
            ToastUtil.show("手机号格式错误")
            return
        }
        codeSending.setValue(true)
        MyApplication.instance.executorService.execute { requestSmsCode(debug) }
    }

    private fun requestSmsCode(debug: Boolean) {
        if (debug) {
            Thread.sleep(500)
        }
        val templateCode = SmsCodeHelper.templateCodeFor(MobSDK.getAppkey())
        if (TextUtils.isEmpty(templateCode)) {
            SMSSDK.getVerificationCode("86", phoneNumber.value)
        } else {
            SMSSDK.getVerificationCode(templateCode, "86", phoneNumber.value)
        }
    }

    private val smsHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            SmsCodeHelper.handleEvent(event, result, data, SmsCallbackAdapter(this@BindPhoneViewModel))
        }
    }

    /**
     * Bridges SMS SDK events to this view model's state.
     * onVerified calls bindPhone (phase 2).
     */
    private class SmsCallbackAdapter(
        private val mModel: BindPhoneViewModel
    ) : SmsEventCallback {
        override fun onSubmitFinished() { mModel.bindingInProgress.setValue(false) }
        override fun onSendFinished() { mModel.codeSending.setValue(false) }
        override fun onVerified() { mModel.bindPhone() }  // phase 2 call site
        override fun onCodeSent() {
            MyApplication.mmkv().encode("sms_last_send_time", System.currentTimeMillis())
        }
        override fun submitCodeEvent(): Int = 3
        override fun extraEvent(): Int = -1
        override fun sendCodeEvent(): Int = 2
    }
}
