/*
 * Runs the app's startup screen. It starts a config fetch and the location service, builds a
 * permission list from the API level and stored flags, and requests any missing permissions,
 * explaining them once first. After that it shows the splash ad if one was created, then tries an
 * auto-login and opens the main or login screen before finishing. Two MMKV flags persist across
 * launches and shape later runs: whether the explanation was shown and whether READ_PHONE_STATE
 * was refused.
 */
package tech.priravan.location.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.SplashAd
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.tencent.mmkv.MMKV

import tech.priravan.location.ViewIds
import tech.priravan.location.ad.AdHelper
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.service.LocationService
import tech.priravan.location.ui.widget.dialog.LoadingDialog
import tech.priravan.location.util.Navigator
import tech.eldetra.location.R

class SplashActivity : AppCompatActivity() {
    /**
     * Stays null when AdHelper creates no ad, and showSplashAd then skips straight to
     * navigateToMain.
     */
    private var splashAd: SplashAd? = null
    private val permissionRequester by lazy { PermissionsRequester(this) }
    private val viewModel by lazy {
        ViewModelProvider(this).get(SplashViewModel::class.java)
    }
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * The flag is written before the dialog appears, so later launches request directly without
     * explaining again; when everything is already granted the ad path runs at once.
     */
    private fun checkPermissions(permissions: ArrayList<String>) {
        if (!permissionRequester.hasPermissions(permissions)) {
            if (MMKV.defaultMMKV().decodeBool("permission_desc_shown")) {
                permissionRequester.checkAndRequest(permissions)
            } else {
                MMKV.defaultMMKV().encode("permission_desc_shown", true)
                DefaultAlertDialog(this).setTitle(R.string.request_permissions).setMessage(R.string.permissions_declaration)
                    .setPositiveButton(R.string.got_it, {
                        permissionRequester.checkAndRequest(permissions)
                    }).setCancelable(false).show()
            }
        } else {
            showSplashAd()
        }
    }

    /**
     * Cancel continues without the permissions, and a refused READ_PHONE_STATE is remembered so
     * onCreate stops asking for it. Retry requests only the denied ones, and the result returns
     * through the same callback.
     */
    private fun showLackPermissionsDialog(permissions: ArrayList<String>) {
        DefaultAlertDialog(this).setMessage(R.string.lack_permissions).setNegativeButton(R.string.cancel, {
            if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                MMKV.defaultMMKV().encode("deny_read_phone_state_permission", true)
            }
            showSplashAd()
        }).setPositiveButton(R.string.request_permission, {
            permissionRequester.checkAndRequest(permissions)
        }).setCancelable(false).show()
    }

    /**
     * Finishing after navigation keeps the splash screen out of the back stack, whichever screen
     * autoLogin picks.
     */
    private fun navigateToMain() {
        loadDialog.show()
        viewModel.autoLogin {
            loadDialog.dismiss()
            if (it) {
                Navigator.toMain(this)
            } else {
                Navigator.toLogin(this)
            }
            finish()
        }
    }

    /**
     * Both branches end in navigateToMain; with an ad, that happens only when the ad's show
     * callback fires.
     */
    private fun showSplashAd() {
        if (splashAd == null) {
            navigateToMain()
        } else {
            splashAd!!.show {
                navigateToMain()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HttpUtil.fetchAppConfig(true)
        startService(Intent(this, LocationService::class.java))
        setContentView(R.layout.activity_splash)
        viewModel.observeLifecycle(lifecycle)
        viewModel.setContext(this)
        // Example: on API 29 with coarse location already granted, the list is
        // WRITE_EXTERNAL_STORAGE and ACCESS_BACKGROUND_LOCATION, plus READ_PHONE_STATE unless it
        // was refused earlier.
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // On Q and above, foreground location is requested only while coarse location is missing.
        // Background location is requested with it on Q, and on R and above only once foreground
        // location is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!permissionRequester.hasPermissions(arrayListOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (!MMKV.defaultMMKV().decodeBool("deny_read_phone_state_permission")) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        // The ad must exist before checkPermissions, because a fully granted start calls
        // showSplashAd immediately and reads splashAd.
        splashAd = AdHelper.createSplashAd(
            this,
            findViewById<FrameLayout>(ViewIds.id.container),
            UiUtils.getDisplayScreenHeight(),
            0L
        )
        // Set before the first request. Startup proceeds unless a required permission is denied:
        // fine location, READ_PHONE_STATE, storage below Q, or background location on Q and above.
        // Example: denying only storage proceeds on API 30 but opens the lack dialog on API 28;
        // denying only coarse location always proceeds.
        permissionRequester.setCallback { deniedPermissions ->
            if (deniedPermissions.isEmpty() || (!deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        && !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && deniedPermissions.contains(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))
                        && !deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)
                        && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && deniedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)))
            ) {
                showSplashAd()
            } else {
                // The denied list is copied because the dialog takes an ArrayList and reuses it
                // for the retry request.
                showLackPermissionsDialog(ArrayList(deniedPermissions))
            }
        }
        checkPermissions(permissions)
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    // Home and back keys are swallowed while the splash screen is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        splashAd?.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the requester, which calls the callback set in onCreate.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        splashAd?.resume()
    }
}
