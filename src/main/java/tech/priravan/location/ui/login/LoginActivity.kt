/*
 * Runs the login screen, binding the location service for the user's city and wiring the view
 * model's error, loading and success outputs to dialogs and navigation. When started with the
 * forced-offline extra, it first offers a dialog that retries the stored login automatically.
 * Success from either path opens the main screen and finishes this activity. A back press marks
 * the activity so that its destruction stops the location service and ends the whole process.
 */
package tech.priravan.location.ui.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import tech.priravan.location.MyApplication
import tech.priravan.location.databinding.LoginActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.service.LocationService
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R
import kotlin.system.exitProcess

/**
 * 登录界面
 */
class LoginActivity : BaseBindingActivity<LoginViewModel, LoginActivityBinding>(), ServiceConnection {
    /**
     * Lazy so that one dialog instance is shared by the relogin flow and the loading observer, and
     * it is only built if one of them needs it.
     */
    private val loadingDialog by lazy{LoadingDialog(this)}
    /**
     * 是否用户按了返回键要退出
     */
    private var exitRequested = false

    override fun getLayoutId() = R.layout.login_activity

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun isImmersive() = true

    override fun onBackPressed() {
        // Set before super, so the destruction that follows the back press already sees the flag.
        exitRequested = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bindViewModel(viewModel)
        // The connection stays open until onDestroy unbinds it and is only used to read the
        // service's last known city.
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        if (intent.getBooleanExtra(EXTRA_FORCED_OFFLINE, false)) {
            DefaultAlertDialog(this).setMessage(R.string.forced_offline_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.relogin) {
                    loadingDialog.show()
                    // On success the main screen opens and this activity finishes. On failure only
                    // a toast with the server message is shown, and the user stays here.
                    HttpUtil.instance.tryAutoLogin { success, errMsg ->
                        loadingDialog.dismiss()
                        if (success) {
                            Navigator.toMain(this)
                            finish()
                        } else {
                            ToastUtils.showShort(errMsg)
                        }
                    }
                }.show()
        }
        // Each error event opens its own alert with a single OK button.
        viewModel.errorMessage.observe(this, EventObserver {
            DefaultAlertDialog(this).setMessage(it)
                .setPositiveButton(R.string.ok, null).show()
        })
        // Both null and false dismiss the dialog, so only an explicit true shows it.
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
        viewModel.loginSuccess.observe(this, EventObserver {
            Navigator.toMain(this)
            finish()
        })
        // This clears the stored user whenever the password value changes. Because the value
        // already holds the saved password, it also fires once when the activity starts observing.
        viewModel.password.observe(this, ClearUserObserver)
        binding.ivAgreement.setColorFilter(ContextCompat.getColor(this, R.color.gray))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate.
        unbindService(this)
        //如果用户按了返回键，退出APP
        if (exitRequested) {
            // The order is to stop the service, then let the application kill its process, then
            // exit the JVM with status 0.
            stopService(Intent(this, LocationService::class.java))
            MyApplication.instance.killProcess()
            exitProcess(0)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val locationService = (service as? LocationService.LocationBinder)?.service
        // This only fills a missing city, so a value already set by a location event wins. A null
        // location leaves the city null.
        if (locationService != null && viewModel.city == null) {
            viewModel.city = locationService.location?.city
        }
        Logger.d("LoginActivity", "LocationService bound：$locationService")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    /**
     * A stateless singleton, so one instance can serve as the observer without capturing the
     * activity.
     */
    private object ClearUserObserver : Observer<String> {
        override fun onChanged(t: String?) {
            SessionManager.clearUser()
        }
    }

    companion object {
        const val EXTRA_FORCED_OFFLINE = "forced_offline"
    }

}
