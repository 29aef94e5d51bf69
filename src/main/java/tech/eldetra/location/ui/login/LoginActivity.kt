/*
 * Runs the login screen: on creation it binds LocationService to seed the view model's city, turns
 * the view model's LiveData into dialogs and navigation, and, when started with
 * EXTRA_FORCED_OFFLINE set, offers a one-tap relogin. Leaving with the back button sets
 * completeExit, so onDestroy stops the service and ends the whole process. Finishing after a
 * successful login skips that and keeps the process alive.
 */
package tech.eldetra.location.ui.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter

import androidx.core.content.ContextCompat

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import kotlin.system.exitProcess

import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.databinding.LoginActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.service.LocationService
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class LoginActivity : BaseBindingActivity<LoginViewModel, LoginActivityBinding>(), ServiceConnection {
    private val loadDialog by lazy { LoadingDialog(this) }
    /**
     * Only onBackPressed sets this. Both login paths call finish() without it, so reaching the
     * main screen does not kill the process.
     */
    private var completeExit = false

    override fun useFullScreenMode() = true

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBackPressed() {
        completeExit = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        //绑定定位服务
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        // The relogin button runs HttpUtil.tryAutoLogin behind the loading dialog. On success it
        // navigates exactly like a normal login; on failure it toasts errMsg and leaves the form
        // open for manual entry.
        if (intent.getBooleanExtra(EXTRA_FORCED_OFFLINE, false)) {
            DefaultAlertDialog(this)
                    .setMessage(R.string.forced_offline_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.relogin) {
                        loadDialog.show()
                        HttpUtil.tryAutoLogin { success, errMsg ->
                            loadDialog.dismiss()
                            if (success) {
                                JumpUtils.goMain(this)
                                finish()
                            } else {
                                ToastUtils.showShort(errMsg)
                            }
                        }
                    }.show()
        }
        // Caps typed input at 11 characters; the format check itself happens in the view model's
        // login.
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(11))
        // Validation failures, server messages and network errors from login all arrive here and
        // are shown in an OK-only dialog.
        viewModel.errorEvent.observe(this, EventObserver {
            DefaultAlertDialog(this)
                    .setMessage(it)
                    .setPositiveButton(R.string.ok, null)
                    .show()
        })
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        viewModel.loginSuccessEvent.observe(this, EventObserver {
            JumpUtils.goMain(this)
            finish()
        })
        // The initial value comes from the stored password, so it does not clear anything at
        // first. Any edit that makes the field differ from the stored password clears the saved
        // copy, and a later successful login saves the new one.
        viewModel.password.observe(this) {
            if (AppUtils.getPassword() != it) {
                AppUtils.clearPassword()
            }
        }
        // Starts the agreement image grayed to match the view model's agree flag, which starts
        // false; onAgreeChange keeps the two in step.
        binding.agreeImage.setColorFilter(ContextCompat.getColor(this, R.color.gray))
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(this)
        // The service is stopped and the application hook runs before exitProcess, because nothing
        // after exitProcess executes.
        if (completeExit) {
            stopService(Intent(this, LocationService::class.java))
            MyApplication.instance.onKillProcess()
            //退出
            exitProcess(0)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type casts to null, leaving city untouched. City is only filled while
        // still null, so a value already set by a location event is not overwritten.
        val locationService: LocationService? = (service as? LocationService.MyBinder)?.service
        if (locationService != null && viewModel.city == null) {
            viewModel.city = locationService.myLocation?.city
        }
        Logger.d("LoginActivity", "LocationService bound：$locationService")
    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }

    companion object {
        const val EXTRA_FORCED_OFFLINE = "forced_offline"
    }
}
