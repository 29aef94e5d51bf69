/*
 * Builds the user-center screen: it binds the view model and wires the back, refund,
 * profile-update and account-deletion actions. A profile update has two stages. A WeChat
 * authorization runs through WXLogin, and its success callback sends the returned nickname and
 * avatar to updateUserInfo, then writes the nickname into the view model. Account deletion asks
 * for confirmation and calls deleteAccount; on success it logs out, navigates away, finishes this
 * screen and posts an action string on the default EventBus. One lazily built loading dialog is
 * shared by both flows, and every callback path dismisses it.
 */
package tech.eldetra.location.ui.main.mine

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.github.dormedor.auth.LoginCallback
import com.github.dormedor.auth.WXLogin
import com.github.commons.util.ToastUtil
import com.github.pelrivio.login.LoginManager
import tech.eldetra.location.ui.common.dialog.LoadingDialog as LoadDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.TencentLoginReq
import galbedex.lib.entity.UserInfo
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import tech.eldetra.location.R
import tech.eldetra.location.databinding.UserCenterActivityBinding
import tech.eldetra.location.utils.ActivityNavigator

/**
 * 个人中心 Activity
 */
class UserCenterActivity : BaseBindingActivity<UserCenterViewModel, UserCenterActivityBinding>() {
    override fun getViewModelClass(): Class<UserCenterViewModel> = UserCenterViewModel::class.java

    override fun getLayoutId(): Int = R.layout.user_center_activity

    /**
     * Created on first use; the update and deletion flows both reuse and relabel this single
     * instance.
     */
    private val loadDialog by lazy { LoadDialog(this) }

    @Suppress("SpellCheckingInspection")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding.titleBar.backIcon.setOnClickListener {
            finish()
        }
        binding.titleBar.titleText.text = "个人中心"

        // Assigning the view model lets the layout's bindings read its LiveData fields.
        binding.viewModel = viewModel

        binding.refundText.setOnClickListener {
            ActivityNavigator.startActivity(this, RefundActivity::class.java)
        }

        // 取微信开放平台配置的AppKey
        val appKey = AppUtils.getAppInfo()?.let { info ->
            info.openPlatformApps?.firstOrNull { it.platform == "WeiXin" }?.appKey
        }

        // With no WeiXin entry or an empty appKey, wxLogin stays null and the update button does
        // nothing.
        val wxLogin = if (!appKey.isNullOrEmpty()) {
            WXLogin(this, appKey)
        } else null

        // Each authorization outcome either dismisses the loading dialog shown by the update
        // button or relabels it and keeps it open.
        val loginCallback = object : LoginCallback.TencentLoginCallback {
            override fun onCancel() {
                loadDialog.dismiss()
                ToastUtil.show("授权取消")
            }

            override fun onError(code: Int, message: String?) {
                loadDialog.dismiss()
                ToastUtil.show("用户信息拉取失败")
            }

            override fun onSuccess(req: TencentLoginReq) {
                loadDialog.setMessage("更新中...")
                val httpApi = MKMP.getInstance().api()
                // Only nickname and figureUrl are set on a fresh UserInfo before it is sent.
                val userInfo = UserInfo()
                userInfo.nickname = req.nickname
                userInfo.figureUrl = req.figureUrl
                httpApi.updateUserInfo(userInfo, object : RespDataCallback<UserInfo> {
                    // Dismisses the dialog; sets the nickname and shows the success toast only
                    // when the update succeeded.
                    override fun onResponse(success: Boolean, code: Int, msg: String, t: UserInfo?) {
                        loadDialog.dismiss()
                        if (!success) {
                            ToastUtil.show("更新失败")
                            return
                        }
                        // The nickname written here comes from the authorization result, not from
                        // the UserInfo returned by the server.
                        viewModel.nickname.value = req.nickname
                        ToastUtil.show("更新成功")
                    }
                })
            }
        }

        binding.updateInfoText.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("昵称与头像是从第三方平台(微信、QQ)获取的，如第三方资料已更新，可点击下方”更新“按钮重新授权获取更新，" +
                        "通常在修改4小时后我们可以拉取到修改的信息。如点击更新后仍是旧的昵称与头像，可尝试重新登录第三方授权平台" +
                        "(重新登录一下微信或QQ，非本应用)，然后再次拉取更新")
                .setPositiveButton("更新") { _, _ ->
                    wxLogin?.login(this, loginCallback)
                    // Shown after login is started; skipped when wxLogin is null since no callback
                    // would arrive to dismiss it.
                    if (wxLogin != null) {
                        loadDialog.setMessage("请求授权...")
                        loadDialog.show()
                    }
                }.setNegativeButton("取消", null).show()
        }
        binding.cancelAccountText.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("注销账号将删除当前账号并清除所有数据，数据删除后无法恢复！确定注销吗？")
                .setPositiveButton("确定") { _, _ ->
                    loadDialog.setMessage("正在注销...")
                    // The dialog is shown before the request starts; LogoutCallback dismisses it
                    // on either result.
                    loadDialog.show()
                    val httpApi = MKMP.getInstance().api()
                    httpApi.deleteAccount(LogoutCallback())
                }.setNegativeButton("取消", null).show()
        }
    }

    /**
     * An inner class so it can reach loadDialog and the enclosing activity instance.
     */
    inner class LogoutCallback : RespCallback {
        override fun onResponse(success: Boolean, code: Int, msg: String) {
            loadDialog.dismiss()
            if (success) {
                // Local logout runs first, then navigation, then this activity finishes and the
                // action string is posted for any EventBus subscribers.
                LoginManager.logout()
                ActivityNavigator.onLoggedOut(this@UserCenterActivity)
                finish()
                EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_FINISH_MAIN_ACTIVITY")
                ToastUtil.show("注销成功")
            } else {
                ToastUtil.show("注销失败")
            }
        }
    }
}
