/*
 * Holds the state for adding another user by phone number: the entered number, its validity, the
 * own-number flag, a loading flag, and events for the invite and loading dialogs. The fragment
 * observes phoneNumber and calls checkUsernameExists. That call records in userExists whether the
 * number is registered. onAddClick then chooses, from the app's tab index, sharing state, paid and
 * trial status and userExists, whether to send the request, prompt an invite or lead to the
 * upgrade page. A lookup has to finish before onAddClick can see a true userExists.
 */
package tech.priravan.location.ui.main

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alibaba.fastjson.JSONObject
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.entity.Event
import tech.priravan.location.ad.AdHelper
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class MainLocateViewModel : BaseViewModel() {
    val phoneNumber = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val cannotAddSelf = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts with the not-registered text; checkUsernameExists replaces it only when the number is
     * the user's own.
     */
    val hintText = MutableLiveData<String>().apply { value = getString(R.string.num_not_register) }
    val phoneValid = MutableLiveData<Boolean>().apply { value = false }
    val inviteEvent = MutableLiveData<Event<Unit>>()
    val dialogVisible = MutableLiveData<Boolean>()
    val selfAccount = MutableLiveData<String>().apply {
        value = SessionManager.AppSettings.account
    }
    /**
     * Stays false until a lookup answers with a nonzero code, so onAddClick before any lookup
     * shows the invite prompt.
     */
    private var userExists = false//被添加用户是否是已注册用户

    /**
     * Sends the logged-in user's id, the entered number and the package name; a null loginData
     * sends a null id.
     */
    private fun sendTutelageRequest() {
        val json = JSONObject().apply {
            put("id", SessionManager.AppSettings.loginData?.id)
            put("username", phoneNumber.value)
            put("appPkgName", SessionManager.AppSettings.appPkgName)
        }.toJSONString()
        HttpUtil.instance.postJson(
            "/tutelage/request/add",
            json,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(response: Resp) {
                    if (response.code == 0) {
                        ToastUtils.showShort("请求已发送，请耐心等待对方授权")
                        // Clearing the number makes the fragment's observer see length 0 and mark
                        // phoneValid false.
                        phoneNumber.value = ""
                    } else {
                        ToastUtils.showShort("发送失败：${response.msg}")
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("MainLocateViewModel", "定位请求发送失败：${t.message}")
                    ToastUtils.showShort("发送失败：${t.message}")
                }
            })
    }

    /**
     * Checks run in order. A tabIndex below zero stops with the init-not-complete toast, and a
     * tabIndex above zero while sharing shows the one-person dialog with an upgrade button. After
     * that, paid users go to the upgrade page when their trial is not active and they are not
     * sharing, and otherwise send or invite. Free users pass AdHelper.checkAdThen before the same
     * choice. For example, a paid user with an inactive trial, tabIndex 0 and isSharing true skips
     * the upgrade page.
     */
    fun onAddClick(v: View) {
        val app = MyApplication.getInstance()
        if (app.tabIndex < 0) {
            ToastUtils.showShort(R.string.init_not_complete)
            return
        }
        val activity = UiUtils.getActivityByContext(v.context)
        if (app.tabIndex > 0 && app.isSharing) {
            DefaultAlertDialog(activity)
                .setMessage(R.string.trial_user_can_only_add_one)
                .setNegativeButton(R.string.think_again, null)
                .setPositiveButton(R.string.open_now, OpenNowClickListener(activity))
                .show()
            return
        }
        if (SessionManager.AppSettings.isPaidUser()) {//付费用户
            if (!SessionManager.AppSettings.isTrialActive() && !app.isSharing) {//不再试用期且当前未分享，提示去升级
                Navigator.openUpgrade(activity)
            } else {
                if (userExists) {//用户存在
                    sendTutelageRequest()
                } else {//用户不存在，提示邀请
                    DefaultAlertDialog(activity)
                        .setMessage(R.string.invite_alert_msg)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(
                            R.string.invite_now
                        ) {
                            inviteEvent.setValue(Event(Unit))
                        }
                        .show()
                }
            }
        } else {//免费用户
            // The block runs only when checkAdThen calls it, so the request or the invite prompt
            // waits on the ad check.
            AdHelper.checkAdThen(UiUtils.getActivityByContext(v.context), "add_care_for", 0) {
                if (userExists) {//用户存在
                    sendTutelageRequest()
                } else {//用户不存在，提示邀请
                    DefaultAlertDialog(activity)
                        .setMessage(R.string.invite_alert_msg)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(
                            R.string.invite_now
                        ) { inviteEvent.setValue(Event(Unit)) }
                        .show()
                }
            }
        }
    }

    /**
     * Entering the user's own phone sets cannotAddSelf and the hint and sends no request, leaving
     * userExists unchanged. Otherwise loading is set for the request and cleared on both the
     * answer and an error. The fragment calls this only for an 11-character value, so the non-null
     * assertion holds for that caller.
     */
    fun checkUsernameExists() {
        if (SessionManager.AppSettings.phone == phoneNumber.value) {
            hintText.value = getString(R.string.cannot_add_self)
            cannotAddSelf.value = true
            return
        }
        cannotAddSelf.value = false
        loading.value = true
        val map = JSONObject().apply {
            put("appPkgName", SessionManager.AppSettings.appPkgName)
            put("username", phoneNumber.value!!)
        }
        HttpUtil.instance.postForm(
            "/user/queryUserName/exist",
            map,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(response: Resp) {
                    loading.value = false
                    // A nonzero code marks the number as registered; an error marks it as not
                    // registered.
                    userExists = response.code != 0
                }

                override fun onError(t: Throwable) {
                    loading.value = false
                    userExists = false
                }
            })
    }

    /**
     * Holds the activity from onAddClick so the upgrade page opens from that activity, not from
     * the clicked view.
     */
    private class OpenNowClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            Navigator.openUpgrade(activity)
        }
    }
}
