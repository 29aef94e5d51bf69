/*
 * Holds app startup until privacy consent, a splash ad and an auto-login attempt are done, then
 * opens the login or main screen and finishes. onCreate pulls app config and starts and binds
 * LocationService. After consent, showAd looks up client IP geo, loads the ad on an executor
 * thread and shows it on the UI thread. Meanwhile a 2-second delayed post starts login on its own
 * track. checkAndNavigate leaves only once both adShown and loginOver are true, and logining stops
 * login from running twice.
 */
package tech.eldetra.location.ui.splash

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.SplashAd
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds
import tech.eldetra.location.ads.AdHelper
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.service.LocationService
import tech.eldetra.location.ui.PrivacyPolicyDialog
import tech.eldetra.location.util.JumpUtils

class SplashActivity : AppCompatActivity(), ServiceConnection {
    /**
     * Created on first use, which is in onCreate, and scoped to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }
    private var locationService: LocationService? = null
    /**
     * Set from the login result: true when auto-login did not succeed, so the login screen is
     * opened instead of the main one.
     */
    private var needLogin = false
    private var adShown = false
    private var loginOver = false
    /**
     * Set as soon as a login starts, so the delayed post and the ad-close callback can both call
     * tryAutoLogin while only one request runs.
     */
    private var logining = false
    private var splashAd: SplashAd? = null

    /**
     * Both the ad-close and login callbacks call this, and only a call made after both have
     * finished navigates. For example, if the ad closes while login is still pending, nothing
     * happens until the login callback runs it again.
     */
    private fun checkAndNavigate() {
        if (adShown && loginOver) {
            if (needLogin) {
                JumpUtils.goLogin(this)
            } else {
                JumpUtils.goMain(this)
            }
            finish()
        }
    }

    private fun showAd() {
        MyApplication.instance.getClientIpGeo {
            MyApplication.instance.executorService.execute {
                // Runs on the executor thread, so the ad is loaded off the UI thread.
                splashAd = AdHelper.loadSplashAd(this, findViewById<FrameLayout>(ResourceIds.id.container), UiUtils.getDisplayScreenHeight(), 0L)
                runOnUiThread {
                    Logger.d("AdDebug", "splash = $splashAd")
                    // No ad counts as already shown, so navigation waits only on login, which may
                    // already be over.
                    if (splashAd == null) {
                        adShown = true
                        checkAndNavigate()
                    } else {
                        splashAd!!.show {
                            adShown = true
                            checkAndNavigate()
                            // If the ad closes before the 2-second post, login starts now instead
                            // of waiting.
                            if (!logining) {
                                findViewById<FrameLayout>(ResourceIds.id.container).removeCallbacks(null)
                                tryAutoLogin()
                            }
                        }
                    }
                }
            }
        }
        // Login starts 2 seconds after showAd whatever the ad is doing, and the guard in
        // tryAutoLogin makes a repeat call do nothing.
        findViewById<FrameLayout>(ResourceIds.id.container).postDelayed({
            tryAutoLogin()
        }, 2000)
    }

    private fun tryAutoLogin() {
        if (!logining && !loginOver) {
            logining = true
            viewModel.login {
                // The callback value is login success.
                needLogin = !it
                loginOver = true
                checkAndNavigate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HttpUtil.pullAppConfig(true)
        // Started as well as bound, so the service keeps running after this activity unbinds.
        startService(Intent(this, LocationService::class.java))
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        setContentView(R.layout.activity_splash)
        viewModel.bindLifecycle(lifecycle)
        viewModel.context = this
        if (MyApplication.instance.agreePolicy) {
            showAd()
        } else {
            val dialog = PrivacyPolicyDialog(this)
            dialog.setCallback {
                if (it) {
                    MyApplication.instance.onPolicyAgree()
                    // If the binding has not connected yet, locationService is null and init is
                    // skipped.
                    locationService?.init()
                    showAd()
                } else {
                    finish()
                }
            }
            dialog.show()
        }
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
        unbindService(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back and Home are swallowed so the user cannot leave the splash mid-flow.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pause, resume and stop are passed on to the ad while it exists.
        splashAd?.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd?.onActivityResume()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type leaves locationService null.
        locationService = (service as? LocationService.MyBinder)?.service
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onStop() {
        super.onStop()
        splashAd?.onActivityStop()
    }
}
