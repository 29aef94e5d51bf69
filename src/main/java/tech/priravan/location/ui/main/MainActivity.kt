/*
 * Hosts the app's four-tab main screen: it builds or restores tagged fragments and shows one
 * whenever the view model's tabIndex changes. It also binds LocationService so other code can
 * reach it through locationService. On creation it runs a chain of prompts in order: notification
 * permission, then battery optimization, then auto-launch. onResume and onActivityResult pick the
 * chain up again after the user returns from system settings. EventBus events trigger a full
 * process exit and set the view model's dialogShown flag.
 */
package tech.priravan.location.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.wandersnail.commons.util.BatteryOptimizationsUtils
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.RomUtils
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.alibaba.fastjson.JSON
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV

import kotlin.system.exitProcess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.Notice
import tech.priravan.location.databinding.MainActivityBinding
import tech.priravan.location.entity.Msg
import tech.priravan.location.jpush.PushManager
import tech.priravan.location.service.LocationService
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.BaseFragment
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.priravan.location.ui.common.dialog.NoticeDialog
import tech.priravan.location.ui.location.LocationFragment
import tech.priravan.location.ui.msg.MsgFragment
import tech.priravan.location.util.AppSettings
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.eldetra.location.R

class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>(), ServiceConnection {
    /**
     * Set only when the user leaves for notification settings; onResume then continues with the
     * battery check once, and checkBatteryOptimization clears it.
     */
    private var returningFromSettings = false
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so callers must handle
     * null, for example just after onCreate before the bind completes.
     */
    var locationService: LocationService? = null
        private set
    /**
     * Set by the exit event so that onDestroy ends the whole process rather than only closing this
     * screen.
     */
    private var exitAppRequested = false
    /**
     * The slot position is the tab index used by tabIndex and showFragment: 0 location, 1
     * messages, 2 locate, 3 mine.
     */
    private val fragments: Array<BaseFragment?> = arrayOfNulls(4)
    /**
     * Created on the first loading change, because the observer calls show or dismiss on it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId() = R.layout.main_activity

    override fun getViewModelClass() = MainViewModel::class.java

    override fun isImmersive() = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the user chose in the battery settings, the chain moves on to the auto-launch
        // check.
        if (requestCode == REQUEST_BATTERY_OPTIMIZATION) {
            checkAutoLaunch()
        }
    }

    /**
     * Moves the app to the home screen instead of finishing, so the activity and its service
     * binding survive a back press.
     */
    override fun onBackPressed() {
        MyApplication.instance.isSharing = false
        UiUtils.showDesktop(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // BIND_AUTO_CREATE starts the service if needed; the reference only arrives later, in
        // onServiceConnected.
        bindService(Intent(this, LocationService::class.java), this, BIND_AUTO_CREATE)
        // The array must be filled before showFragment runs, because showFragment requires every
        // slot to be non-null.
        initFragments(savedInstanceState)
        viewModel.tabIndex.observe(this, {
            showFragment(it)
            // Opening the messages tab clears the flag that onMsgEvent raises for new messages.
            if (it == 1) {
                viewModel.dialogShown.value = false
            }
        })
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        checkNotificationPermission()
        registerPush()
        promptForNickname()
        viewModel.loading.observe(this, {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        })
        // decodeLong returns 0 when no prompt was ever recorded. The upgrade dialog appears only
        // when the upgrade info reports a versionCode newer than the installed one and
        // DateUtils.isSame says the last prompt is not in the same period as now.
        val lastPromptTime = MMKV.defaultMMKV().decodeLong("last_update_prompt_time")
        val upgradeInfo = Beta.getUpgradeInfo()
        if (upgradeInfo != null && upgradeInfo.versionCode > AppSettings.versionCode()
            && !DateUtils.isSame(
                5, lastPromptTime, System.currentTimeMillis()
            )
        ) {
            PhoneValidator.UpgradeDialog.show(this)
        } else if (!TextUtils.isEmpty(AppSettings.loginData()?.nickName)) {
            showNoticeIfNeeded()
        }
        val channel = AppSettings.channel()
        // A one-time reminder for a single channel value. first_time_run is written only inside
        // this branch, so it stays true on every other channel.
        if (MMKV.defaultMMKV().decodeBool("first_time_run", true) && !AppSettings.hasShownVivoTip() && channel == "vivo") {
            AlertDialog.Builder(this).setTitle("重要提醒").setMessage(
                """
                    1. 获取对方位置信息需要对方安装APP，并获得对方授权方能使用，对方有权拒绝分享位置。

                    2. 在"我的" -> "我的授权"页面中，可取消位置分享授权。
                """.trimIndent()
            ).setPositiveButton(R.string.got_it, null).setCancelable(false).show()
            MMKV.defaultMMKV().encode("first_time_run", false)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        unbindService(this)
        if (exitAppRequested) {
            MyApplication.instance.killProcess()
            exitProcess(0)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent carrying a non-negative tab index switches tabs; for example, tab_index=3
        // shows the mine tab, and an intent without the extra leaves the current tab.
        val tabIndex = intent?.getIntExtra(EXTRA_TAB_INDEX, -1) ?: -1
        if (intent != null && tabIndex >= 0) {
            viewModel.tabIndex.value = intent.getIntExtra(EXTRA_TAB_INDEX, 2)
        }
    }

    override fun onResume() {
        super.onResume()
        if (returningFromSettings) {
            checkBatteryOptimization()
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // as? gives null for any other binder type, which leaves locationService null.
        locationService = (service as? LocationService.LocationBinder)?.getService()
        Logger.d("MainActivity", "LocationService bound：$locationService")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        this.locationService = null
    }

    private fun showNoticeIfNeeded() {
        val app = MyApplication.instance
        val info = app.getNetInfo()
        val msg = MMKV.defaultMMKV().decodeString("last_notice")
        // When nothing is stored, a default Notice is serialized and parsed back, so the
        // comparison below is against an empty notice.
        val lastNotice =
            JSON.parseObject(msg ?: JSON.toJSONString(Notice()), Notice::class.java)
        val lastNoticeShowTime = MMKV.defaultMMKV().decodeLong("last_notice_show_time")
        // Nothing is shown when the notice has neither text nor image, which includes a null
        // notice.
        if ((info.notice?.msg.isNullOrEmpty() && info.notice?.imgUrl.isNullOrEmpty())) {
            return
        }
        // Because && binds tighter than ||, this shows a notice that differs from the stored one,
        // or a repeatable one again once more than 3,600,000 ms (one hour) have passed since it
        // was last shown.
        if (info.notice != lastNotice || info.notice?.repeatable == true && System.currentTimeMillis() - lastNoticeShowTime > 60 * 60 * 1000) {
            // The show time is recorded before the ad check, so a blocked ad still restarts the
            // hour, while last_notice stays unchanged.
            MMKV.defaultMMKV().encode("last_notice_show_time", System.currentTimeMillis())
            if (info.notice?.type == "ad" && !app.canAdShow()) {
                return
            }
            NoticeDialog(this).show()
            MMKV.defaultMMKV().encode("last_notice", JSON.toJSONString(info.notice))
        }
    }

    private fun initFragments(savedInstanceState: Bundle?) {
        // On a fresh start all four fragments are added in one transaction. After recreation the
        // fragment manager has already restored them, so they are looked up by tag instead of
        // being added twice.
        if (savedInstanceState == null) {
            fragments[0] = LocationFragment()
            fragments[1] = MsgFragment()
            fragments[2] = MainLocateFragment()
            fragments[3] = MineFragment()
            val transaction = supportFragmentManager.beginTransaction()
            addFragment(transaction, fragments[0], "MAIN_LOCATION")
            addFragment(transaction, fragments[1], "MAIN_MSG")
            addFragment(transaction, fragments[2], "MAIN_SEARCH")
            addFragment(transaction, fragments[3], "MAIN_MINE")
            transaction.commit()
        } else {
            fragments[0] = supportFragmentManager.findFragmentByTag("MAIN_LOCATION") as BaseFragment?
            fragments[1] = supportFragmentManager.findFragmentByTag("MAIN_MSG") as BaseFragment?
            fragments[2] =
                supportFragmentManager.findFragmentByTag("MAIN_SEARCH") as BaseFragment?
            fragments[3] = supportFragmentManager.findFragmentByTag("MAIN_MINE") as BaseFragment?
        }
        // When the intent has no tab_index the default tab is 2, and this also runs after
        // recreation.
        viewModel.tabIndex.value = intent.getIntExtra(EXTRA_TAB_INDEX, 2)
    }

    private fun checkAutoLaunch() {
        // decodeBool returns false for a missing key, so setAutoLaunch(false) runs until
        // check_auto_launch is stored as true.
        if (!MMKV.defaultMMKV().decodeBool("check_auto_launch")) {
            Navigator.AutoLaunchHelper.setAutoLaunch(this, false)
        }
    }

    private fun registerPush() {
        val loginData = AppSettings.loginData()
        // Only a logged-in user with an id is registered for push.
        if (loginData?.id != null) {
            val request = PushManager.PushRequest()
            request.type = 2
            // The shared sequence is incremented before sending, so each request carries a new
            // number.
            PushManager.requestSeq++

            request.userId = loginData.id
            request.needAck = true
            PushManager.getInstance().sendRequest(
                applicationContext, PushManager.requestSeq, request
            )
        }
    }

    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every slot is either shown or hidden in the same transaction, which leaves exactly one
        // fragment visible.
        fragments.forEachIndexed { i, baseFragment ->
            if (i == index) {
                transaction.show(baseFragment!!)
            } else {
                transaction.hide(baseFragment!!)
            }
        }
        // commitAllowingStateLoss lets a tab change that arrives after onSaveInstanceState go
        // through without throwing.
        transaction.commitAllowingStateLoss()
    }

    private fun addFragment(
        transaction: FragmentTransaction,
        fragment: Fragment?,
        tag: String?
    ) {
        // Null fragments are skipped rather than added.
        fragment?.let { transaction.add(R.id.contentContainer, it, tag) }
    }

    /**
     * 检测电池优化
     */
    private fun checkBatteryOptimization() {
        // Clearing the flag first means later resumes do not reopen this dialog.
        returningFromSettings = false
        // The prompt appears only on the listed ROM families, on API 23 or higher, when the app is
        // not already exempt; otherwise the chain goes straight to the auto-launch check.
        if ((RomUtils.isSamsung() || RomUtils.isVivoOS() || RomUtils.isMIUI() || RomUtils.isEMUI() || RomUtils.isOppoOS()) && Build.VERSION.SDK_INT >= 23 && !BatteryOptimizationsUtils.isIgnoringBatteryOptimizations(
                this
            )
        ) {
            DefaultAlertDialog(this).setMessage(
                getString(
                    R.string.req_add_to_bat_optimizations, AppSettings.appName()
                )
            ).setNegativeButton(
                R.string.talk_later, null
            ).setPositiveButton(R.string.set_now) {
                // The result returns through onActivityResult under REQUEST_BATTERY_OPTIMIZATION.
                BatteryOptimizationsUtils.requestIgnoreBatteryOptimizations(
                    this, REQUEST_BATTERY_OPTIMIZATION
                )
            }.show()
        } else {
            checkAutoLaunch()
        }
    }

    /**
     * 当前昵称为空，提示去完善UI
     */
    private fun promptForNickname() {
        // The dialog cannot be cancelled, and setClickDismiss(false) keeps it open after OK; it
        // closes only when updateNickname reports success.
        if (TextUtils.isEmpty(AppSettings.loginData()?.nickName)) {
            val contentView = layoutInflater.inflate(R.layout.edittext, null) as EditText
            contentView.setHint(R.string.please_input_nickname)
            val padding0 = UiUtils.dp2px(10F)
            val padding20 = UiUtils.dp2px(20F)
            val dialog = DefaultAlertDialog(this)
            dialog.setTitle(R.string.set_nickname).setContentView(contentView).setContentViewPadding(
                padding0, padding20, padding0, padding20
            ).setClickDismiss(false)
                .setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPositiveButton(R.string.ok) {
                    // Empty input shows a toast and leaves the dialog open.
                    if (TextUtils.isEmpty(contentView.text.toString())) {
                        ToastUtils.showShort(R.string.please_input_nickname)
                    } else {
                        viewModel.updateNickname(contentView.text.toString()) {
                            if (it) dialog.dismiss()
                        }
                    }
                }.setCancelable(false).show()
        }
    }

    private fun checkNotificationPermission() {
        // Choosing later continues the chain at once. Going to settings sets the flag so that
        // onResume continues the chain on return.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            DefaultAlertDialog(this).setMessage(
                getString(R.string.open_notification_alert_msg, AppSettings.appName())
            ).setNegativeButton(R.string.talk_later) {
                checkBatteryOptimization()
            }.setPositiveButton(R.string.go_open) {
                returningFromSettings = true
                SystemUtils.goNotificationSetting(this)
            }.setCancelable(false).show()
        } else {
            checkBatteryOptimization()
        }
    }

    @Subscribe
    fun onExitAppEvent(action: String) {
        // Any other String posted on the bus is ignored.
        if (action == "tech.priravan.location.ACTION_ON_COMPLETE_EXIT_APP") {
            exitAppRequested = true
            finish()
        }
    }

    @Subscribe
    fun onMsgEvent(msg: Msg) {
        // Message types "10", "7" and "6" leave the flag unchanged. Any other message sets
        // dialogShown to true unless the messages tab is showing. postValue is used because
        // EventBus delivers on the posting thread by default.
        val urgent = msg.msgType == "10" || msg.msgType == "7" || msg.msgType == "6"
        if (!urgent) {
            viewModel.dialogShown.postValue(viewModel.tabIndex.value != 1)
        }
    }

    companion object {
        /**
         * This request code is matched in onActivityResult.
         */
        private const val REQUEST_BATTERY_OPTIMIZATION = 110
        const val EXTRA_TAB_INDEX = "tab_index"
    }
}
