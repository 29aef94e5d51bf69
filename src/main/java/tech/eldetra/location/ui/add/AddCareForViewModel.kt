/*
 * Drives the screen for sending a care-for request to another account by phone number, which the
 * other side must then authorize. checkExists asks the server whether the number is registered and
 * keeps the answer in the private exists flag. add(View) checks the loading state, trial limit and
 * either VIP status or a rewarded video ad, then either posts the request through the private
 * add() or offers an invitation through showInvite. Because exists changes only in checkExists
 * callbacks, that query must finish before add(View) for the request path to be taken.
 */
package tech.eldetra.location.ui.add

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.util.text.logErrorWithBuilder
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

class AddCareForViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()// 手机号码
    val existQuerying =  MutableLiveData<Boolean>().apply { value = false }// 正在查询
    /**
     * Set only by checkExists: a response code other than 0 makes it true, and a failed query
     * resets it to false, which sends add(View) to the invite dialog instead.
     */
    private var exists = false // 是否存在
    val self =  MutableLiveData<Boolean>().apply { value = false }// 是否是自己
    /**
     * Starts as the not-registered message; checkExists overwrites it only when the entered number
     * is the user's own.
     */
    val desc =  MutableLiveData<String>().apply { value = getString(R.string.num_not_register) }// 提示信息
    val phoneValid =  MutableLiveData<Boolean>().apply { value = false }
    /**
     * A new Event is posted each time the user confirms the invite dialog in either branch of
     * add(View).
     */
    val showInvite =  MutableLiveData<Event<Unit>>()
    val loading =  MutableLiveData<Boolean>()
    /**
     * Computed once when the ViewModel is built, not again as the clock moves; true only when the
     * channel matches the literal below, the local time is inside the window and
     * AppUtils.isAuditorAddress() returns true.
     */
    val showNeedAuthTip =  MutableLiveData<Boolean>().apply {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Both bounds are strict: 8:30 gives 8.30, which equals 8.3 and fails, 8:31 gives 8.31 and
        // passes, 21:59 gives 21.59 and passes, and 22:00 gives 22.0 and fails.
        val minute = calendar.get(Calendar.MINUTE)
        // Time of day as hour.minute, minutes padded so that 8:05 reads 8.05
        value = AppUtils.channel == "vivo"  && "$hour.${minute.toString().padStart(2, '0')}".toFloat() < 22 && "$hour.${minute.toString().padStart(2, '0')}".toFloat() > 8.3 && AppUtils.isAuditorAddress()
    }
    /**
     * Copied from AppUtils once at construction.
     */
    val reqLocationLabel = MutableLiveData<String>().apply { value = AppUtils.reqLocationLabel }

    /**
     * Posts the login id, the entered phone and the package name; loading is cleared on both error
     * and success so the progress state never sticks.
     */
    private fun add() {
        loading.value = true
        val obj = JSONObject()
        obj["id"] = AppUtils.getLoginRespData()?.id
        obj["username"] = phone.value
        obj["appPkgName"] = AppUtils.getPackageName()
        HttpUtil.postJsonBody("/tutelage/request/add", obj.toJSONString(), JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                loading.value = false
                logErrorWithBuilder(t, StringBuilder().append("定位请求发送失败："), "AddCareForViewModel")
            }

            override fun onSuccess(resp: Resp) {
                loading.value = false
                // The literal message for an existing request counts as success too, so sending a
                // repeat request still shows the waiting toast and clears the input.
                if (resp.code == 0 || "已经存在请求" == resp.msg) {
                    ToastUtils.showShort("请求已发送，请耐心等待对方授权")
                    phone.value = ""
                } else {
                    ToastUtils.showShort("请求发送失败：${resp.msg}")
                }
            }
        })
    }

    /**
     * Checks run in a fixed order: data loaded, trial limit, then the paid or ad-supported branch,
     * and each failed check returns before any network call.
     */
    fun add(v: View) {
        val instance = MyApplication.instance
        // A negative count means the care-for list is not loaded yet, so only the
        // init_not_complete toast is shown.
        if (instance.careforSize < 0) {
            ToastUtils.showShort(R.string.init_not_complete)
            return
        }
        val activity = UiUtils.getActivityByContext(v.context)
        // A trial user with zero entries gets through; from the first entry on, the upgrade dialog
        // appears before the charge check is reached.
        if (instance.careforSize > 0 && instance.onTrial) {
            DefaultAlertDialog(activity)
                .setMessage(R.string.trial_user_can_only_add_one)
                .setNegativeButton(R.string.think_again, null)
                .setPositiveButton(R.string.open_now) {
                    JumpUtils.goSelectVip(activity)
                }.show()
            return
        }
        if (AppUtils.isCharge()) {
            // In paid mode a user who is neither VIP nor on trial goes straight to VIP selection
            // without seeing the invite dialog.
            if (!AppUtils.isVip() && !instance.onTrial) {
                JumpUtils.goSelectVip(activity)
                return
            }
            if (exists) {
                add()
            } else {
                DefaultAlertDialog(activity).setMessage(R.string.invite_alert_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.invite_now) {
                        showInvite.value = Event(Unit)
                    }
                    .show()
            }
        } else {
            // In free mode the rewarded ad comes first, and its callback runs the same exists test
            // as the paid branch.
            AdHelper.showRewardVideoAd(activity, "add_care_for", 0L) {
                if (exists) {
                    add()
                } else {
                    DefaultAlertDialog(activity).setMessage(R.string.invite_alert_msg)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.invite_now) {
                            showInvite.value = Event(Unit)
                        }.show()
                }
            }
        }
    }

    /**
     * The own-number check runs first and returns without a query, leaving exists as it was;
     * phone.value must be set before calling, as the non-null assertion requires.
     */
    fun checkExists() {
        val username = AppUtils.getUsername()
        if (username == phone.value) {
            desc.value = getString(R.string.cannot_add_self)
            self.value = true
            return
        }
        self.value = false
        existQuerying.value = true
        // A JSONObject serves as the mutable form map.
        val map: MutableMap<String, Any> = JSONObject()
        map["appPkgName"] = AppUtils.getPackageName()
        map["username"] = phone.value!!
        HttpUtil.postForm("/user/queryUserName/exist", map, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                existQuerying.value = false
                exists = false
            }

            override fun onSuccess(resp: Resp) {
                existQuerying.value = false
                // Here code 0 means the number is not registered, the opposite sense to add(),
                // where code 0 means success.
                exists = resp.code != 0
            }
        })
    }
}
