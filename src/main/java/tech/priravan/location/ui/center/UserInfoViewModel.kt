/*
 * Backs the user-center screen by exposing the nickname, account, a loading flag and an exit label
 * as LiveData seeded from SessionManager, and by turning UI actions into server calls or session
 * changes. Profile edits go through updateInfo, which posts the whole profile and writes the new
 * value into SessionManager and the LiveData only after a zero response code, so the screen shows
 * only values the server accepted. Account deletion and logout share one exit path: a successful
 * deletion clears stored login data and settings, then calls logout, which unbinds the device,
 * drops the auto-login key, clears the session and opens the login page.
 */
package tech.priravan.location.ui.center

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alibaba.fastjson.JSONObject
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.service.LocationService
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class UserInfoViewModel : BaseViewModel() {
    /**
     * These are read once at construction; after that they change only in updateInfo's success
     * branch and are not re-read from SessionManager.
     */
    val nickName = MutableLiveData(SessionManager.getLoginData()?.nickName)
    val account = MutableLiveData(SessionManager.getUsername())
    val loading = MutableLiveData(false)
    val exitText = MutableLiveData(getString(R.string.exit_app_completely))

    // Only one of the two values is expected to be non-null; the other keeps its stored value
    private fun updateInfo(newNickName: String? = null, newAccount: String? = null) {
        // Set before the request and reset in both callbacks, so a spinner bound to it clears on
        // success, on a rejected response and on a network error.
        loading.value = true
        val data = JSONObject()
        data["appPkgName"] = SessionManager.getPackageName()
        // The server always receives both fields, and the one left untouched is filled from the
        // session; for example, a nickname change with newAccount null still sends the stored
        // username.
        data["nickName"] = newNickName ?: SessionManager.getLoginData()?.nickName
        data["id"] = SessionManager.getLoginData()?.id
        data["username"] = newAccount ?: SessionManager.getUsername()
        val s = data.toJSONString()
        HttpUtil.postJson("/user/update/info", s, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun handleResponse(resp: Resp) {
                loading.value = false
                if (resp.code == 0) {
                    // The nickname takes precedence when both are given, so only it is saved
                    // locally even though both were sent.
                    if (newNickName != null) {
                        SessionManager.setNickName(newNickName)
                        nickName.value = newNickName
                    } else if (newAccount != null) {
                        SessionManager.setUsername(newAccount)
                        account.value = newAccount
                    }
                    ToastUtils.showShort(R.string.set_success)
                } else {
                    ToastUtils.showShort(getString(R.string.set_fail) + "：" + resp.msg)
                }
            }

            override fun onError(throwable: Throwable) {
                Logger.e("UserInfoViewModel", "昵称设置失败：" +throwable.message)
                loading.value = false
                ToastUtils.showShort(R.string.set_fail)
            }
        })
    }

    fun deleteAccount(view: View) {
        // This one fixed username gets a non-cancelable dialog and returns before any request is
        // made or loading is set.
        if (SessionManager.getUsername() == "10000000000") {
            DefaultAlertDialog(UiUtils.getActivityByContext(view.context))
                .setMessage("测试账号不能删除!")
                .setPositiveButton(R.string.got_it, null)
                .setCancelable(false)
                .show()
            return
        }
        loading.value = true
        // The form body is an empty map, and this method adds no user field to it.
        HttpUtil.postForm("/user/del", HashMap(), JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun handleResponse(resp: Resp) {
                loading.value = false
                // Only a zero code clears stored data; any other code leaves the session intact
                // and shows the server's message.
                if (resp.code == 0) {
                    ToastUtils.showShort("注销成功")
                    SessionManager.clearLoginData()
                    SessionManager.clearUserSettings()
                    logout(view)
                } else {
                    ToastUtils.showShort("注销失败: ${resp.msg}")
                }
            }

            override fun onError(throwable: Throwable) {
                loading.value = false
                ToastUtils.showShort("注销失败")
            }

        })
    }

    fun showExitDialog(view: View) {
        DefaultAlertDialog(UiUtils.getActivityByContext(view.context))
            .setTitle("警告")
            .setMessage("完全退出后将无法继续分享您的位置来守护您的安全，确定要退出吗？")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) {
                // This runs only on confirm: it unbinds this device, stops LocationService, then
                // posts a string event on the default EventBus. The double !! requires login data
                // with an id to be present.
                PhoneValidator.unbindDevice(
                    view.context,
                    SessionManager.getLoginData()!!.id!!
                )
                view.context.stopService(Intent(view.context, LocationService::class.java))
                EventBus.getDefault().post("tech.priravan.location.ACTION_ON_COMPLETE_EXIT_APP")
            }
            .show()
    }

    fun openAboutPage(view: View) {
        Navigator.openAbout(view.context)
    }

    fun logout(view: View) {
        // Unbinding is skipped when there is no stored login id, so logout still completes on an
        // empty session.
        if (SessionManager.getLoginData()?.id != null) {
            PhoneValidator.unbindDevice(view.context, SessionManager.getLoginData()!!.id!!)
        }
        // Removing the auto_login key from the default MMKV store means a later read of that key
        // finds nothing.
        MMKV.defaultMMKV().remove("auto_login")
        SessionManager.clearSession()
        Navigator.openLogin(view.context)
    }

    /**
     * These thin wrappers choose the single field that updateInfo changes.
     */
    fun updateNickName(nickName: String) {
        updateInfo(newNickName = nickName)
    }

    fun updateAccount(account: String) {
        updateInfo(newAccount = account)
    }
}
