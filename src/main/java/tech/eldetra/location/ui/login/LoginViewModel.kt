/*
 * Holds the login form state bound by the layout, validates it, and posts a JSON login request.
 * Results reach the activity only through LiveData: loading drives the progress dialog, errorEvent
 * carries messages and loginSuccessEvent triggers navigation. phone and password start from the
 * stored credentials. While the owning lifecycle is between onCreate and onDestroy, the object is
 * an EventBus subscriber that keeps city updated from posted MapLocation events.
 */
package tech.eldetra.location.ui.login

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.util.text.logErrorWithBuilder

import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.LoginResp
import tech.eldetra.location.entity.Event
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class LoginViewModel : BaseViewModel() {
    val errorEvent = MutableLiveData<Event<String>>()
    var phone = MutableLiveData(AppUtils.getUsername())
    var password = MutableLiveData(AppUtils.getPassword())
    val loading = MutableLiveData<Boolean>()
    val loginSuccessEvent = MutableLiveData<Event<Unit>>()
    /**
     * Only onAgreeChange changes this, and login refuses to proceed until it is true.
     */
    private var agree = false
    /**
     * 从定位服务获取的城市
     */
    var city: String? = null

    fun goRegister(view: View) {
        JumpUtils.goRegister(view.context)
    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty phone, empty password,
     * phone format, then agreement. For example, an empty phone with the box unchecked reports
     * only the phone message.
     */
    fun login(view: View) {
        if (TextUtils.isEmpty(phone.value)) {
            errorEvent.value = Event(getString(R.string.please_input_phone))
            return
        }
        if (TextUtils.isEmpty(password.value)) {
            errorEvent.value = Event(getString(R.string.please_input_password))
            return
        }
        if (!Utils.isPhoneNumRight(phone.value)) {
            errorEvent.value = Event(getString(R.string.phone_num_error))
            return
        }
        if (!agree) {
            errorEvent.value = Event(getString(R.string.please_read_private_policy_and_agree))
            return
        }
        // Both callbacks reset this to false first, so the progress dialog closes on either
        // outcome.
        loading.value = true
        val body = JSONObject().apply {
            put("username", phone.value!!)
            put("password", password.value!!)
            put("version", AppUtils.getVersionCode())
            put("channel", AppUtils.getChannel())
            put("appPkgName", AppUtils.getPackageName())
            put("isCharge", if (AppUtils.isCharge()) 1 else 0)
            //如果有定位信息，优先上报地址，其次城市
            if (!TextUtils.isEmpty(MyApplication.instance.currentAddress)) {
                put("address", MyApplication.instance.currentAddress!!)
            } else if (!TextUtils.isEmpty(MyApplication.instance.currentCity)) {
                put("address", MyApplication.instance.currentCity!!)
            }
        }
        HttpUtil.postJsonBody("/user/login", body.toJSONString(), JsonResponseConverter(LoginResp::class.java), object : NetCallback<LoginResp>() {
            override fun onError(t: Throwable) {
                loading.value = false
                logErrorWithBuilder(t, StringBuilder("登录失败："), "LoginViewModel")
                errorEvent.value = Event(getString(R.string.server_access_fail_try_later))
            }

            override fun onSuccess(resp: LoginResp) {
                loading.value = false
                // Code 0 means success. The response data and credentials are saved before the
                // success event fires, and the auto_login flag is written last. Any other code
                // shows the server's msg.
                if (resp.code == 0) {
                    AppUtils.saveLoginRespData(resp.data!!)
                    AppUtils.saveUsername(phone.value!!)
                    AppUtils.savePassword(password.value!!)
                    loginSuccessEvent.value = Event(Unit)
                    //保存成功登录状态
                    MMKV.defaultMMKV().encode("auto_login", true)
                } else {
                    errorEvent.value = Event(resp.msg)
                }
            }
        }, true)
    }

    /**
     * Flips agree and mirrors it on the tapped image, clearing the gray filter when agreed and
     * graying it otherwise; the view is cast to ImageView.
     */
    fun onAgreeChange(view: View) {
        agree = !agree
        if (agree) {
            (view as ImageView).clearColorFilter()
        } else {
            (view as ImageView).setColorFilter(ContextCompat.getColor(view.context, R.color.gray))
        }
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // The guard prevents the same instance from being registered twice if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called for every posted MapLocation and always overwrites city, unlike the activity's bind
     * callback, which only fills it when empty.
     */
    @Subscribe
    fun onLocation(location: MapLocation) {
        city = location.city
    }

    fun viewPrivatePolicy(view: View) {
        JumpUtils.goWebView(view.context, Utils.policyUrl, getString(R.string.private_policy))
    }

    fun viewUserAgreement(view: View) {
        JumpUtils.goWebView(view.context, "https://www.location-app.example/user-agreement.html", getString(R.string.user_agreement))
    }
}
