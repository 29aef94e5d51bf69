/*
 * Exposes the signed-in user's nickname and phone as LiveData, seeded from AppUtils when the view
 * model is created, and lets a screen change them, delete the account, log out or quit completely.
 * Both profile edits go through one private request that always sends the full record. The request
 * fills the field not being changed from AppUtils. The new value is copied into AppUtils and the
 * LiveData only after the server answers with code 0. The loading flag is raised before each
 * request and cleared in both callbacks, so a bound progress view covers the whole round trip.
 * Account deletion ends by calling logout, which clears the stored login state, posts a logout
 * event and opens the login screen.
 */
package tech.eldetra.location.ui.center

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alibaba.fastjson.JSONObject
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.service.LocationService
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class UserInfoViewModel : BaseViewModel() {

    /**
     * The value is read once, at construction. Later changes to AppUtils made elsewhere do not
     * reach it; only successful updates made through this class do.
     */
    val nickname: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = AppUtils.loginRespData?.nickName
    }

    val phone: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = AppUtils.username
    }

    val loading = MutableLiveData(false)

    /**
     * 完全退出按钮的文字
     */
    val fullExitText: MutableLiveData<String> = MutableLiveData(
        getString(R.string.exit_app_completely)
    )

    /**
     * Callers pass one of the two arguments per call. If both are given, only the nickname is
     * applied locally on success, because the nickname branch wins the if/else.
     */
    private fun updateUserInfo(newNickname: String? = null, newPhone: String? = null) {
        loading.value = true
        val json = JSONObject()
        json["appPkgName"] = AppUtils.packageName
        // The field not being edited falls back to the stored value. For example, updatePhone("x")
        // still sends the current nickname, so the record keeps it.
        json["nickName"] = newNickname ?: AppUtils.loginRespData?.nickName
        json["id"] = AppUtils.loginRespData?.id
        json["username"] = newPhone ?: AppUtils.username

        HttpUtil.postJsonBody(
            "/user/update/info",
            json.toJSONString(),
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onError(t: Throwable) {
                    Log.e("UserInfoViewModel", "昵称设置失败：${t.message}")
                    loading.value = false
                    ToastUtils.showShort(R.string.set_fail)
                }

                override fun onSuccess(resp: Resp) {
                    loading.value = false
                    // Only code 0 counts as success. Any other code shows the server's msg after
                    // the fail text and leaves the local values untouched.
                    if (resp.code == 0) {
                        if (newNickname != null) {
                            AppUtils.updateNickname(newNickname)
                            nickname.value = newNickname
                        } else if (newPhone != null) {
                            AppUtils.saveUsername(newPhone)
                            phone.value = newPhone
                        }
                        ToastUtils.showShort(R.string.set_success)
                    } else {
                        ToastUtils.showShort("${getString(R.string.set_fail)}：${resp.msg}")
                    }
                }
            }
        )
    }

    fun updateNickname(value: String) = updateUserInfo(newNickname = value)

    fun updatePhone(value: String) = updateUserInfo(newPhone = value)

    fun deleteAccount(v: View) {
        // 测试账号不允许注销
        if (AppUtils.username == "19900000000") {
            DefaultAlertDialog(UiUtils.getActivityByContext(v.context))
                .setMessage("测试账号不能删除!")
                .setPositiveButton(R.string.got_it, null)
                .setCancelable(false)
                .show()
            return
        }
        loading.value = true
        // The form is sent empty, so the body does not name the account to delete.
        HttpUtil.postForm(
            "/user/del",
            hashMapOf(),
            JsonResponseConverter(Resp::class.java),
            object : NetCallback<Resp>() {
                override fun onError(t: Throwable) {
                    loading.value = false
                    ToastUtils.showShort("注销失败")
                }

                override fun onSuccess(resp: Resp) {
                    loading.value = false
                    // On success the stored password and username are cleared first. Logout then
                    // runs, which also removes the auto-login flag and the cached login data.
                    val msg = if (resp.code == 0) {
                        AppUtils.clearPassword()
                        AppUtils.clearUsername()
                        logout(v)
                        "注销成功"
                    } else {
                        "注销失败: ${resp.msg}"
                    }
                    ToastUtils.showShort(msg)
                }
            }
        )
    }

    /**
     * 完全退出
     */
    fun fullExit(v: View) {
        val ac = UiUtils.getActivityByContext(v.context)
        DefaultAlertDialog(ac)
            .setTitle("警告")
            .setMessage("完全退出后将无法继续分享您的位置来守护您的安全，确定要退出吗？")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) {
                // This runs only when the user confirms. The alias is removed and the location
                // service is stopped before the activity finishes, and the posted event lets other
                // subscribers react to a full exit.
                Utils.deleteJPushAlias(v.context, AppUtils.loginRespData!!.id!!) // 取消别名
                v.context.stopService(Intent(v.context, LocationService::class.java)) // 停止服务
                ac.finish() // 关闭当前页面
                EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_COMPLETE_EXIT_APP")
            }.show()
    }

    fun goChangePassword(v: View) {
        JumpUtils.goChangePassword(v.context)
    }

    fun logout(v: View) {
        // The alias call is skipped when no login id is cached, so logout still completes if the
        // login data is already gone.
        if (AppUtils.loginRespData?.id != null) {
            // 取消别名
            Utils.deleteJPushAlias(v.context, AppUtils.loginRespData!!.id!!)
        }
        // 清除自动登录标识
        MMKV.defaultMMKV().remove("auto_login")
        // 清除用户信息
        AppUtils.clearLoginRespData()
        // 通知已退出登录
        EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_LOGOUT")
        // 跳转登录页面
        JumpUtils.goLogin(v.context)
    }
}
