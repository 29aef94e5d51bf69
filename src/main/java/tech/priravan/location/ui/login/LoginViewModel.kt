/*
 * Backs the login form: it holds the phone and password fields, the agreement toggle and the
 * latest city, and turns button clicks into validation or navigation. A valid login posts JSON to
 * the server and, on success, saves the session data and credentials and then emits a one-shot
 * success event. Failures and validation problems are emitted as one-shot error events that the
 * activity shows. It listens on the default EventBus for location updates between its lifecycle
 * onCreate and onDestroy.
 */
package tech.priravan.location.ui.login

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tech.priravan.location.data.entity.LoginResp
import tech.priravan.location.entity.Event
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

/**
 * 登录和注册VM
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Prefilled from the session, so the last successfully used credentials reappear on the form.
     */
    var phone = MutableLiveData<String>().apply { value = SessionManager.getPhone() }
    var password = MutableLiveData<String>().apply { value = SessionManager.getPassword() }
    val errorMessage = MutableLiveData<Event<String>>()
    val loading = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Event<Unit>>()
    /**
     * Filled either by the activity from the bound service or by onLocationUpdate, whichever runs
     * last.
     */
    var city: String? = null
    /**
     * Starts as agreed, and each tap on the agreement icon flips it.
     */
    private var agreed = true

    /**
     * 注册按钮点击
     */
    fun onRegisterClick(view: View) {
        Navigator.toRegister(view.context)
    }

    /**
     * 登录按钮点击
     */
    fun onLoginClick(view: View) {
        // The first failing check wins. For example, with both fields empty, only the phone prompt
        // is shown.
        if (TextUtils.isEmpty(phone.value)) {
            errorMessage.value = Event(getString(R.string.please_input_phone))
        } else if (TextUtils.isEmpty(password.value)) {
            errorMessage.value = Event(getString(R.string.please_input_password))
        } else if (!PhoneValidator.isValid(phone.value)) {
            errorMessage.value = Event(getString(R.string.phone_num_error))
        } else if (!agreed) {
            errorMessage.value = Event(getString(R.string.please_read_private_policy_and_agree))
        } else {
            // Cleared again in both handleResponse and onError, so the spinner never outlives the
            // request.
            loading.value = true
            val json = JSONObject()
            json["username"] = phone.value!!
            json["password"] = password.value!!
            json["version"] = SessionManager.getVersion()
            json["channel"] = SessionManager.getChannel()
            json["appPkgName"] = SessionManager.getAppPkgName()
            // The address is only sent when a city is known and the phone equals this exact
            // number.
            if (!TextUtils.isEmpty(city) && phone.value == "16600000000") {
                json["address"] = city!!
            }
            HttpUtil.instance.postJson("/user/login", json.toJSONString(), JsonResponseConverter(LoginResp::class.java),
                object : NetCallback<LoginResp>() {
                    override fun handleResponse(response: LoginResp) {
                        loading.value = false
                        // Code 0 is the only success value, and its data is then assumed to be
                        // non-null. Any other code shows the server's msg.
                        if (response.code == 0) {
                            SessionManager.saveLoginData(response.data!!)
                            SessionManager.savePhone(phone.value!!)
                            SessionManager.savePassword(password.value!!)
                            loginSuccess.value = Event(Unit)
                            // Persists a flag recording that a manual login has succeeded.
                            MMKV.defaultMMKV().encode("auto_login", true)
                        } else {
                            errorMessage.value = Event(response.msg)
                        }
                    }

                    // Transport failures show a generic retry message, while the underlying cause
                    // is only logged.
                    override fun onError(t: Throwable) {
                        loading.value = false
                        Logger.e("LoginViewModel", "登录失败：${t.message}")
                        errorMessage.value = Event(getString(R.string.server_access_fail_try_later))
                    }
                }, true)
        }
    }

    /**
     * 点击同意或不同意用户协议
     */
    fun onAgreementToggle(view: View) {
        // The icon tint mirrors the state: it is cleared when agreed and gray when not.
        agreed = !agreed
        if (agreed) {
            (view as ImageView).clearColorFilter()
        } else {
            (view as ImageView).setColorFilter(ContextCompat.getColor(view.context, R.color.gray))
        }
    }

    /**
     * Receives AMapLocation objects posted on the default EventBus while registered.
     */
    @Subscribe
    fun onLocationUpdate(location: AMapLocation) {
        city = location.city
    }

    override fun onCreate(owner: LifecycleOwner) {
        // EventBus rejects registering the same subscriber twice, so the check guards against a
        // repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 隐私政策点击
     */
    fun onPrivacyPolicyClick(view: View) {
        // Opens the page in the app's web view, titled with the localized policy name.
        val context = view.context
        Navigator.openWebPage(context, "https://www.policy-site.example/app-policy.html",
            getString(R.string.private_policy))
    }

    /**
     * 用户协议点击
     */
    fun onUserAgreementClick(view: View) {
        val context = view.context
        Navigator.openWebPage(context, "https://www.policy-site.example/user-agreement.html",
            getString(R.string.user_agreement))
    }
}
