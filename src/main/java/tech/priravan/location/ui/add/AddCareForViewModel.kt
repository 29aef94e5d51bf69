/*
 * Backs the screen for adding a person to care for by username, and exposes its state as LiveData
 * for the view to bind. checkUsernameExists asks the server whether the typed name is registered
 * and stores the answer in userExists. onAddClick then passes the tab, sharing, ad-free and VIP
 * gates, and either sends the request through sendCareRequest or shows an invite dialog that fires
 * inviteDialogEvent. The check should finish before the click, because userExists stays false
 * until a successful reply says otherwise.
 */
package tech.priravan.location.ui.add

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
import tech.priravan.location.helper.AdHelper
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class AddCareForViewModel : BaseViewModel() {
    val username = MutableLiveData<String>()
    /**
     * True only while the existence query is in flight; both callbacks clear it.
     */
    val checking = MutableLiveData<Boolean>()
    /**
     * Set true when the typed name equals the logged-in username; errorMessage then switches to
     * the cannot-add-self text.
     */
    val hasSelfError = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val buttonEnabled = MutableLiveData<Boolean>()
    val inviteDialogEvent = MutableLiveData<Event<Unit>>()
    val loading = MutableLiveData<Boolean>()
    val confirmVisible = MutableLiveData<Boolean>()
    val accountName = MutableLiveData<String>()

    /**
     * Result of the last existence check. It is false by default and after a network error, so
     * onAddClick falls to the invite dialog.
     */
    private var userExists = false

    /**
     * Seeds every flag so bound views start from a known value rather than null.
     */
    init {
        checking.value = false
        hasSelfError.value = false
        errorMessage.value = getString(R.string.num_not_register)
        buttonEnabled.value = false
        confirmVisible.value = false
        accountName.value = SessionManager.accountName
    }

    /**
     * Posts the logged-in id, the typed username and the app package as JSON. loading is cleared
     * on both reply paths, and only a code of 0 clears the username field for the next entry.
     */
    private fun sendCareRequest() {
        loading.value = true
        val jo = JSONObject()
        val userInfo = SessionManager.loginData
        jo["id"] = userInfo?.id
        jo["username"] = username.value
        jo["appPkgName"] = SessionManager.appPkgName
        val json = jo.toJSONString()

        HttpUtil.postJson("/tutelage/request/add", json,
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun handleResponse(resp: Resp) {
                    loading.value = false
                    if (resp.code == 0) {
                        ToastUtils.showShort("请求已发送，请耐心等待对方授权")
                        username.value = ""
                        userExists = false
                    } else {
                        ToastUtils.showShort("请求发送失败：${resp.msg}")
                    }
                }

                override fun onError(t: Throwable) {
                    loading.value = false
                    Logger.e("AddCareForViewModel", "定位请求发送失败：${t.message}")
                    ToastUtils.showShort("请求发送失败：${t.message}")
                }
            }
        )
    }

    /**
     * Gates run in this order: a negative tabIndex stops with a toast. A positive tabIndex while
     * sharing shows the trial-limit dialog. Otherwise the ad-free and VIP checks decide the path.
     * For example, tabIndex 0, sharing, ad-free and not VIP gives !isVip && !isSharing = false, so
     * the request path runs.
     */
    fun onAddClick(v: View) {
        val myApplication = MyApplication.instance
        if (myApplication.tabIndex < 0) {
            ToastUtils.showShort(R.string.init_not_complete)
            return
        }

        val activity = UiUtils.getActivityByContext(v.context)
        if (myApplication.tabIndex > 0 && myApplication.isSharing) {
            DefaultAlertDialog(activity).setMessage(R.string.trial_user_can_only_add_one)
                .setNegativeButton(R.string.think_again, null)
                .setPositiveButton(R.string.open_now, OpenSettingClickListener(activity))
                .show()
        } else {
            if (SessionManager.isAdFree) {
                // Ad-free users who are neither VIP nor sharing are sent to the VIP page instead
                // of adding.
                if (!SessionManager.isVip && !myApplication.isSharing) {
                    Navigator.openVipPage(activity)
                } else {
                    if (userExists) {
                        sendCareRequest()
                    } else {
                        DefaultAlertDialog(activity).setMessage(R.string.invite_alert_msg)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.invite_now, object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    inviteDialogEvent.value = Event(Unit)
                                }
                            })
                            .show()
                    }
                }
            } else {
                // Users without ad-free status get the same request-or-invite step, handed to
                // AdHelper.showAd as its trailing lambda. Whether and when it runs depends on that
                // helper.
                AdHelper.showAd(activity, "add_care_for", 0L) {
                    if (userExists) {
                        sendCareRequest()
                    } else {
                        DefaultAlertDialog(activity).setMessage(R.string.invite_alert_msg)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.invite_now, object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    inviteDialogEvent.value = Event(Unit)
                                }
                            })
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Compares the typed name with the session username first, so a self-add never reaches the
     * server. On that path userExists is reset to false.
     */
    fun checkUsernameExists() {
        if (SessionManager.username == username.value) {
            errorMessage.value = getString(R.string.cannot_add_self)
            hasSelfError.value = true
            userExists = false
        } else {
            hasSelfError.value = false
            checking.value = true
            val params = JSONObject()
            params["appPkgName"] = SessionManager.appPkgName
            // Expects username.value to be set here; the !! throws on null.
            params["username"] = username.value!!
            HttpUtil.postForm("/user/queryUserName/exist", params,
                    JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
                override fun handleResponse(resp: Resp) {
                    checking.value = false
                    //0表示查询数据一个都没有，说明未注册
                    userExists = resp.code != 0
                }

                // A failed query is treated the same as an unregistered name.
                override fun onError(t: Throwable) {
                    checking.value = false
                    userExists = false
                }
            }
            )
        }
    }

    /**
     * Positive button of the trial-limit dialog; despite its name, it opens the VIP page for the
     * captured activity.
     */
    private class OpenSettingClickListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View) {
            Navigator.openVipPage(activity)
        }
    }
}
