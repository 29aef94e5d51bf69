/*
 * Backs the screen where the user enters a phone number to request that person's location.
 * checkExists should run for the entered number first: it asks the server about the number and
 * stores the answer in the private exists flag, which add(View) later reads to choose between
 * sending a request and offering an invitation. add(View) works through login, initialization and
 * trial checks, then either requires VIP or trial status in charge mode or goes through a notice
 * or a reward ad, before the private add() posts the request. Results reach the UI through the
 * LiveData fields and toasts.
 */
package tech.eldetra.location.ui.main

import app.util.text.logErrorWithBuilder
import app.util.text.newBuilderWith

import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.alibaba.fastjson.JSONObject

import java.util.Calendar

import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.ads.AdHelper
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.entity.Event
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class MainLocateViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val existQuerying = MutableLiveData(false)
    val self = MutableLiveData(false)
    val desc = MutableLiveData(getString(R.string.num_not_register))
    val phoneValid = MutableLiveData(false)
    val showInvite = MutableLiveData<Event<Unit>>()
    val loading = MutableLiveData<Boolean>()
    val charge = MutableLiveData(AppUtils.isCharge())
    /**
     * Written only by the checkExists callbacks and kept until the next query finishes, so
     * add(View) acts on whichever number was checked last.
     */
    private var exists = false

    /**
     * Posts the request for phone.value with the logged-in id and package name. Code 0 and the
     * server's already-requested message both count as sent, and the input is then cleared; other
     * responses show msg, and network errors are only logged.
     */
    private fun add() {
        val obj = JSONObject()
        obj["id"] = AppUtils.getLoginRespData()?.id
        obj["username"] = phone.value
        obj["appPkgName"] = AppUtils.getPackageName()
        val body = obj.toJSONString()
        HttpUtil.postJsonBody(
            "/tutelage/request/add", body,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    if (resp.code == 0 || "已经存在请求" == resp.msg) {
                        ToastUtils.showShort("请求已发送，请耐心等待对方授权")
                        phone.value = ""
                    } else {
                        ToastUtils.showShort("发送失败：${resp.msg}")
                    }
                }

                override fun onError(t: Throwable) {
                    logErrorWithBuilder(t, newBuilderWith(t, "t", "定位请求发送失败："), "MainLocateViewModel")
                }
            })
    }

    /**
     * The checks run in a fixed order: no login goes to the login page, a careforSize below zero
     * means initialization is unfinished, and a trial user with one entry already gets the upgrade
     * dialog. Branches either return early or build dlg, which is shown at the end.
     */
    fun add(v: View) {
        if (!AppUtils.isLoggedIn()) {
            JumpUtils.goLogin(v.context)
            return
        }
        val app = MyApplication.instance
        if (app.careforSize < 0) {
            ToastUtils.showShort(R.string.init_not_complete)
            return
        }
        val act = UiUtils.getActivityByContext(v.context)
        if (app.careforSize > 0 && app.onTrial) {
            DefaultAlertDialog(act).setMessage(R.string.trial_user_can_only_add_one)
                .setNegativeButton(R.string.think_again, null)
                .setPositiveButton(R.string.open_now) { JumpUtils.goSelectVip(act) }.show()
            return
        }
        // In charge mode, a user who is neither VIP nor on trial goes to the VIP page, and a
        // number known to exist is requested at once. An unknown number gets the invite dialog as
        // dlg.
        val dlg = if (AppUtils.isCharge()) {
            if (!AppUtils.isVip() && !app.onTrial) {
                JumpUtils.goSelectVip(act)
                return
            }
            if (exists) {
                add()
                return
            }
            DefaultAlertDialog(act).setMessage(R.string.invite_alert_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.invite_now) { showInvite.value = Event(Unit) }
        } else {
            // Example: 21:59 gives 1319 minutes, which is inside the window, while 8:30 gives 510,
            // which is outside.
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val minuteOfDay = hour * 60 + minute
            // The window is compared in minutes of the day: after 8:30 and before 22:00, so
            // 22:00 itself is excluded.
            if ("vivo" == AppUtils.getChannel() && (minuteOfDay < 22 * 60 && minuteOfDay > 8 * 60 + 30) && AppUtils.isAuditorAddress()
            ) {
                // vivo 渠道在该时段且处于审核地址时，先提示需要对方授权
                DefaultAlertDialog(act).setMessage("获取对方位置信息需要对方安装APP，并获得对方授权方能使用，对方有权拒绝分享位置。")
                    .setPositiveButton(R.string.got_it) {
                        // The notice cannot be cancelled, so it closes only through this button.
                        // The button then runs the same exists check as the charge path.
                        if (exists) {
                            add()
                        } else {
                            DefaultAlertDialog(act).setMessage(R.string.invite_alert_msg)
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.invite_now) { showInvite.value = Event(Unit) }
                                .show()
                        }
                    }.setCancelable(false)
            } else {
                // Every other non-charge case calls showRewardVideoAd and passes it a callback
                // that sends the request or shows the invite dialog. It returns early because this
                // path shows its own dialogs and leaves nothing for dlg.
                AdHelper.showRewardVideoAd(UiUtils.getActivityByContext(v.context), "add_care_for", 0L) {
                    if (exists) {
                        add()
                    } else {
                        DefaultAlertDialog(act).setMessage(R.string.invite_alert_msg)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.invite_now) { showInvite.value = Event(Unit) }.show()
                    }
                }
                return
            }
        }
        dlg.show()
    }

    /**
     * Entering one's own number sets self and desc without a network call. Otherwise existQuerying
     * stays true until either callback runs. A failed query counts as not existing, so add(View)
     * then offers an invitation. phone.value must be non-null because of the !!.
     */
    fun checkExists() {
        if (AppUtils.getUsername() == phone.value) {
            desc.value = getString(R.string.cannot_add_self)
            self.value = true
            return
        }
        self.value = false
        existQuerying.value = true
        val map = JSONObject()
        map["appPkgName"] = AppUtils.getPackageName()
        map["username"] = phone.value!!
        HttpUtil.postForm(
            "/user/queryUserName/exist", map,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onSuccess(resp: Resp) {
                    existQuerying.value = false
                    // 返回码非0即视为号码已存在
                    exists = resp.code != 0
                }

                override fun onError(t: Throwable) {
                    existQuerying.value = false
                    exists = false
                }
            })
    }
}
