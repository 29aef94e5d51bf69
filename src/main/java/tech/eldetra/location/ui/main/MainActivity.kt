/*
 * Hosts four tab fragments, binds LocationService for them to use and reacts to app-wide events
 * posted through EventBus. onCreate binds the service, creates or restores the fragments, and then
 * lets viewModel.checkedIndex decide which fragment is visible, while viewModel.loading toggles a
 * loading dialog. Logged-in users get a push alias and a nickname prompt, and both repeat when a
 * login event arrives. Pressing back asks whether to go to the background or quit; quitting makes
 * onDestroy stop the service and end the process.
 */
package tech.eldetra.location.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alibaba.fastjson.JSON
import com.github.commons.helper.PermissionRequester
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Notice
import tech.eldetra.location.databinding.MainActivityBinding
import tech.eldetra.location.entity.Msg
import tech.eldetra.location.jpush.PushManager
import tech.eldetra.location.jpush.PushManager.PushAliasRequest
import tech.eldetra.location.service.AbstractLocationService
import tech.eldetra.location.service.LocationService
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.BaseFragment
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.ui.common.dialog.NoticeDialog
import tech.eldetra.location.ui.location.LocationFragment
import tech.eldetra.location.ui.msg.MsgFragment
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import kotlin.system.exitProcess

class MainActivity : BaseBindingActivity<MainViewModel, MainActivityBinding>(), ServiceConnection {
    companion object {
        const val EXTRA_TAB_INDEX = "tab_index"
        /**
         * onActivityResult reacts to this request code by offering the auto-launch setting.
         */
        private const val REQ_CODE_BAT_OPTIMIZE = 110
    }

    /**
     * Indexed by tab: 0 location, 1 messages, 2 MainLocateFragment (tag MAIN_SEARCH), 3 mine.
     * showFrag asserts that all four are non-null.
     */
    private val frags = arrayOfNulls<BaseFragment>(4)
    /**
     * This is null until the bind completes and again after a disconnect, so callers must handle
     * null.
     */
    var locationService: LocationService? = null
        private set
    /**
     * Only the back-dialog choice to go to the background sets this. When it is true, onDestroy
     * neither stops the service nor ends the process.
     */
    private var background = false
    /**
     * A null fragment is skipped rather than added.
     */
    private fun attachFragment(ft: FragmentTransaction, fragment: Fragment?, tag: String) {
        if (fragment != null) {
            ft.add(R.id.contentContainer, fragment, tag)
        }
    }

    private val loadDialog by lazy { LoadingDialog(this) }

    /**
     * Prompts only when the stored nickname is null or empty. The dialog cannot be cancelled and
     * does not close on a button click, so it stays open until the view model reports a successful
     * save. Only then does it close and post the nickname-setup event.
     */
    private fun checkNickname() {
        val loginRespData = AppUtils.loginRespData
        if (TextUtils.isEmpty(loginRespData?.nickName)) {
            val view = layoutInflater.inflate(R.layout.edittext, null)
            val editText = view as EditText
            editText.setHint(R.string.please_input_nickname)
            val paddingH = UiUtils.dp2px(10f)
            val paddingV = UiUtils.dp2px(20f)
            val dialog = DefaultAlertDialog(this)
            dialog.setTitle(R.string.set_nickname)
                .setContentView(editText)
                .setContentViewPadding(paddingH, paddingV, paddingH, paddingV)
                .setClickDismiss(false)
                .setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPositiveButton(R.string.ok) {
                    // Empty input keeps the dialog open and shows a hint toast.
                    if (TextUtils.isEmpty(editText.text.toString())) {
                        ToastUtils.showShort(R.string.please_input_nickname)
                    } else {
                        viewModel.setNickname(editText.text.toString()) {
                            if (it) {
                                dialog.dismiss()
                                EventBus.getDefault()
                                    .post("tech.eldetra.location.ACTION_ON_NICKNAME_SETUP")
                            }
                        }
                    }
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun getViewModelClass() = MainViewModel::class.java

    override fun getLayoutId() = R.layout.main_activity

    /**
     * Shows the server notice when it has text or an image and either differs from the last one
     * shown or is repeatable and more than an hour (3600000 ms) has passed. For example, an
     * unchanged repeatable notice last shown 30 minutes ago is not shown.
     */
    private fun handleNotice() {
        val myApp = MyApplication.instance
        val netInfo = myApp.netInfo
        val lastNotice = MMKV.defaultMMKV().decodeString("last_notice")
        // With nothing stored yet, a default Notice goes through JSON, so the comparison below
        // runs against a default notice instead of null.
        val noticeOfLastShowTime =
            JSON.parseObject(lastNotice ?: JSON.toJSONString(Notice()), Notice::class.java)
        val lastShowTime = MMKV.defaultMMKV().decodeLong("last_notice_show_time")
        if (netInfo.notice?.msg?.isNotEmpty() == true || netInfo.notice?.imgUrl?.isNotEmpty() == true) {
            var canUserShowNotice = false
            if (netInfo.notice != noticeOfLastShowTime || (netInfo.notice?.repeatable == true && System.currentTimeMillis() - lastShowTime > 3600000)) {
                canUserShowNotice = true
            }
            if (canUserShowNotice) {
                // The show time is stored even when an ad notice is then held back, which restarts
                // the hour for a repeatable notice.
                MMKV.defaultMMKV()
                    .encode("last_notice_show_time", System.currentTimeMillis())
                // An ad-type notice also needs canAdShow, and only a notice that is actually shown
                // is stored as last_notice.
                if (netInfo.notice!!.type != "ad" || myApp.canAdShow()) {
                    NoticeDialog(this).show()
                    MMKV.defaultMMKV().encode("last_notice", JSON.toJSONString(netInfo.notice!!))
                }
            }
        }
    }

    /**
     * On a fresh start this creates the fragments and adds them in one transaction under fixed
     * tags. After recreation it looks them up by those tags, because the fragment manager has
     * already restored them.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            frags[0] = LocationFragment()
            frags[1] = MsgFragment()
            frags[2] = MainLocateFragment()
            frags[3] = MineFragment()
            val ft = supportFragmentManager.beginTransaction()
            attachFragment(ft, frags[0], "MAIN_LOCATION")
            attachFragment(ft, frags[1], "MAIN_MSG")
            attachFragment(ft, frags[2], "MAIN_SEARCH")
            attachFragment(ft, frags[3], "MAIN_MINE")
            ft.commit()
        } else {
            frags[0] =
                supportFragmentManager.findFragmentByTag("MAIN_LOCATION") as BaseFragment?
            frags[1] =
                supportFragmentManager.findFragmentByTag("MAIN_MSG") as BaseFragment?
            frags[2] =
                supportFragmentManager.findFragmentByTag("MAIN_SEARCH") as BaseFragment?
            frags[3] =
                supportFragmentManager.findFragmentByTag("MAIN_MINE") as BaseFragment?
        }
        // The tab comes from the intent and defaults to 2; setting it triggers the observer in
        // onCreate, which calls showFrag.
        viewModel.checkedIndex.value = intent.getIntExtra(EXTRA_TAB_INDEX, 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_BAT_OPTIMIZE) {
            reqAutoLaunch()
        }
    }

    private fun reqAutoLaunch() {
        // decodeBool returns false for a missing key, so the settings page opens until
        // check_auto_launch is stored as true.
        if (!MMKV.defaultMMKV().decodeBool("check_auto_launch")) {
            JumpUtils.goAutoLaunchSetting(this, false)
        }
    }

    /**
     * Both choices finish the activity through the default back handling. Only the background
     * choice sets the flag that keeps the process alive in onDestroy.
     */
    override fun onBackPressed() {
        MyApplication.instance.onTrial = false
        DefaultAlertDialog(this)
            .setMessage("请问退到后台，还是完全退出应用？")
            .setNegativeButton("退出") { super.onBackPressed() }
            .setPositiveButton("退到后台") {
                background = true
                super.onBackPressed()
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // BIND_AUTO_CREATE creates the service if needed, and the binder arrives later in
        // onServiceConnected.
        bindService(
            Intent(this, LocationService::class.java),
            this,
            BIND_AUTO_CREATE
        )
        initFragment(savedInstanceState)
        viewModel.checkedIndex.observe(this) { integer ->
            showFrag(integer)
            // Selecting the messages tab clears the new-message flag.
            if (integer == 1) {
                viewModel.hasNewMsg.value = false
            }
        }
        // The check is there because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        // Notices are handled only for users who already have a nickname.
        if (!TextUtils.isEmpty(AppUtils.loginRespData?.nickName)) {
            handleNotice()
        }
        if (AppUtils.isLoggedIn()) {
            setJPushAlias()
            checkNickname()
        }
    }

    /**
     * Registers the login id as the push alias. sequence is incremented before the send, so each
     * request carries a new number. Nothing is sent without an id.
     */
    private fun setJPushAlias() {
        val resp = AppUtils.loginRespData
        resp?.id?.let { aid ->
            PushAliasRequest().also {
                it.actionType = 2
                PushManager.sequence++
                it.alias = aid
                it.isSetAlias = true
                PushManager.getInstance().send(applicationContext, PushManager.sequence, it)
            }
        }
    }

    /**
     * When the user did not choose the background, this stops the service, notifies the
     * application and ends the process with status 0; a recreation for a configuration change
     * (rotation) keeps them.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        unbindService(this)
        if (!background && !isChangingConfigurations) {
            stopService(Intent(this, LocationService::class.java))
            MyApplication.instance.onKillProcess()
            exitProcess(0)
        }
    }

    /**
     * Runs on the main thread because it can finish the activity or show the nickname dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAction(action: String) {
        when (action) {
            "tech.eldetra.location.ACTION_ON_COMPLETE_EXIT_APP" -> finish()
            "tech.eldetra.location.ACTION_ON_LOGIN" -> {
                setJPushAlias()
                checkNickname()
            }
        }
    }

    /**
     * The default thread mode runs this on the posting thread, hence postValue. The flag becomes
     * true only when the messages tab is not selected. For example, msgType "3" sets it true while
     * tab 2 shows and false while tab 1 shows.
     */
    @Subscribe
    fun onMsgReceive(msg: Msg) {
        // Message types 10, 7 and 6 don't raise the new-message flag
        if (msg.msgType != "10" && msg.msgType != "7" && msg.msgType != "6") {
            viewModel.hasNewMsg.postValue(viewModel.checkedIndex.value != 1)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or a missing extra gives -1, which leaves the current tab unchanged.
        val index = intent?.getIntExtra(EXTRA_TAB_INDEX, -1) ?: -1
        if (intent != null && index >= 0) {
            viewModel.checkedIndex.value = intent.getIntExtra(EXTRA_TAB_INDEX, 2)
        }
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    /** The older screens' location service (the one utils.AppConfig2 hands out) while it runs. */
    @JvmName("olderLocationService")
    fun getLocationService(): AbstractLocationService? = AbstractLocationService.getRunning()

    /** The older screens' location service runs. */
    val serviceEnabled: Boolean
        get() = getLocationService() != null

    /** The older screens' location service runs and may locate. */
    fun isTracking(): Boolean = serviceEnabled &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Asks for the location permissions; once they are granted, the older service locates again. */
    fun requestPermission() {
        PermissionRequester(this).apply {
            setResultListener { if (it.isEmpty()) getLocationService()?.refreshState() }
        }.request(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** The older screens' drawer is where locating is allowed; this activity has none, so it asks for the permission. */
    fun showDrawer() = requestPermission()

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder of any other type leaves locationService null.
        locationService = (service as? LocationService.MyBinder)?.service
        Logger.d("MainActivity", "LocationService bound：$locationService")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        locationService = null
    }

    /**
     * Shows the fragment at index and hides the rest in one transaction, so an index outside 0..3
     * hides all of them. commitAllowingStateLoss lets this run even after the state has been
     * saved.
     */
    private fun showFrag(index: Int) {
        val ft = supportFragmentManager.beginTransaction()
        for ((i, fragment) in frags.withIndex()) {
            if (i == index) {
                ft.show(fragment!!)
            } else {
                ft.hide(fragment!!)
            }
        }
        ft.commitAllowingStateLoss()
    }
}
