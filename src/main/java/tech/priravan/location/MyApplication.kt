/*
 * Application class that sets up the app's libraries in onCreate. Most setup runs only when the
 * current process is the main one, meaning its name equals the package name, while push setup runs
 * in every process. It counts started activities to track foreground and background changes, posts
 * a string event on EventBus for each change, and shows an ad on return from the background. It
 * also answers ad queries for AdProvider from AppSettings and netInfo, which is loaded in
 * onCreate. The companion keeps the instance that onCreate sets.
 */
package tech.priravan.location

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import cn.jpush.android.api.JPushInterface
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.router.AdConfig
import cn.wandersnail.router.AdProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.greenrobot.eventbus.EventBus

import tech.priravan.location.entity.NetInfo
import tech.priravan.location.helper.AppSettings
import tech.priravan.location.helper.Navigator
import tech.priravan.location.manager.StartupManager
import tech.priravan.location.native_.NativeLib
import tech.eldetra.location.R

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, AdProvider.Controller {
    // 前台Activity数量
    private var foregroundCount = 0

    // 最后活跃时间
    private var lastActiveTime: Long = 0

    // 是否在前台
    var isForeground = true
        /**
         * Starts true, so the first activity start after launch never shows an ad; only the
         * activity callbacks below change it.
         */
        private set

    /**
     * Filled by ARouter.getInstance().inject(this) in onCreate, and only in the main process; it
     * stays null before that and in other processes.
     */
    @kotlin.jvm.JvmField
    @Autowired
    var adProvider: AdProvider? = null

    var isLoggedIn = false

    /**
     * When true, isDebugBuild reports true in any build; JPush reads it once in onCreate, so
     * setting it later only changes isDebugMode.
     */
    var debugOverride = false
    /**
     * Cached pool: it makes threads on demand and reuses idle ones; it is never shut down in this
     * class.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * 网络参数设置
     */
    val netInfo = NetInfo()

    var userToken: String? = null
    var pushId: String? = null
    var isSharing = false
    var baseUrl = ""
    var tabIndex = -1

    fun isDebugBuild(): Boolean {
        return debugOverride || SystemUtils.isRunInDebug(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the process check, so getInstance works in every process.
        instance = this
        // A null process name skips the whole block, just as another process name would.
        if(packageName == currentProcessName) {
            // 初始化MMKV
            MMKV.initialize(this)
            AppHolder.initialize(this)
            // 调试打印log日志
            var logEnableCount = MMKV.defaultMMKV().decodeInt("log_enable_count")
            if (SystemUtils.isRunInDebug(this) || logEnableCount > 0) {
                // 开启日志打印
                Logger.setPrintLevel(62)
                ARouter.openLog()
                ARouter.openDebug()
                logEnableCount--
                if (logEnableCount <= 0) {
                    MMKV.defaultMMKV().remove("log_enable_count")
                } else {
                    MMKV.defaultMMKV().encode("log_enable_count", logEnableCount)
                }
            }
            ARouter.init(this)
            // Must follow ARouter.init; it fills adProvider through the generated injector.
            ARouter.getInstance().inject(this)
            // 更新
            initBuglyAndUpgrade()
            // 添加Activity生命周期回调
            registerActivityLifecycleCallbacks(this)
            // 加载本地库
            NativeLib.initialize(this)
            // 初始化友盟统计
            initUmeng()
            netInfo.load()
            StartupManager.start()
        }
        // Outside the process check, so push is set up in every process of the app.
        JPushInterface.setDebugMode(isDebugBuild())
        JPushInterface.init(this)
    }

    private fun initBuglyAndUpgrade() {
        // Auto-init and auto-check are off, so Beta.init is called by hand after Bugly.init, and
        // one check is started at the end; both listeners are no-ops, so upgrade callbacks are
        // ignored.
        Beta.autoCheckUpgrade = false
        Beta.autoInit = false
        Beta.enableHotfix = false
        Beta.largeIconId = R.mipmap.ic_launcher
        Beta.smallIconId = R.mipmap.ic_launcher
        Beta.enableNotification = true
        val strategy = BuglyStrategy()
        strategy.appChannel = AppSettings.appChannel
        Bugly.init(this, SystemUtils.getApplicationMetaValue(this, "BUGLY_KEY"), false, strategy)
        Beta.init(this, false)
        Beta.upgradeListener = EmptyUpgradeListener
        Beta.upgradeStateListener = EmptyUpgradeStateListener()
        Beta.checkUpgrade(true, true)
    }

    /**
     * Returns null when no running process matches this pid, or the list is unavailable.
     */
    private val currentProcessName: String?
        get() {
            // Queries ActivityManager on each read; onCreate and every onActivityStarted read it.
            val pid = Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val list = manager.runningAppProcesses ?: return null
            for (info in list) {
                if (info.pid == pid) {
                    return info.processName
                }
            }
            return null
        }

    private fun initUmeng() {
        UMConfigure.init(this, SystemUtils.getApplicationMetaValue(this, "UMENG_KEY"), AppSettings.appChannel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * True only when a top activity exists, READ_PHONE_STATE is granted, and no rationale is
     * pending; with no top activity it is false.
     */
    override fun hasReadPhoneStatePermission(): Boolean {
        val activity = AppHolder.getInstance().topActivity
        return if (activity == null) {
            false
        } else ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * 是否可以显示广告
     *
     * @return
     */
    override fun canAdShow(): Boolean {
        // Ad-free wins first; next, available net parameters decide through canShowAd. Example:
        // not ad-free and netInfo unavailable gives true.
        if(AppSettings.isAdFree) {
            return false
        } else {
            // 按网络参数决定是否显示广告
            if(netInfo.available) {
                return netInfo.canShowAd
            }
        }
        // 网络参数不可用时默认显示广告
        return true
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity?) {
        if (packageName == currentProcessName) {
            // Shows an ad only when coming back from the background more than 120000 ms (2
            // minutes) after lastActiveTime; a return after 90 seconds shows none. A null activity
            // here would throw.
            if(canAdShow()) {
                // 间隔太短则不显示
                if(isForeground == false && System.currentTimeMillis() - lastActiveTime > 1000*60*2) {
                    // 从后台返回时显示广告
                    Navigator.showAd(activity!!)
                }
            }
            // Updated on every start in the main process, not only on returns from the background.
            lastActiveTime = System.currentTimeMillis()
            // Counts started but not yet stopped activities; the step from 0 to 1 marks entering
            // the foreground.
            foregroundCount++
            if (foregroundCount == 1) {
                isForeground = true
                EventBus.getDefault().post("tech.priravan.location.ACTION_ON_APP_ENTER_FOREGROUND")
            }
        }
    }

    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityStopped(activity: Activity?) {
        // Runs in every process, with no process check; the <= test also catches a count that has
        // gone negative.
        foregroundCount--
        if (foregroundCount <= 0) {
            isForeground = false
            EventBus.getDefault().post("tech.priravan.location.ACTION_ON_APP_BACK_TO_BACKGROUND")
            // Records when the app went to the background; onActivityStarted measures the
            // two-minute gap from this.
            lastActiveTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity?) {}
    fun killProcess() {
        // Only tells MobclickAgent that the process is ending; it does not end the process.
        MobclickAgent.onKillProcess(this)
    }

    override fun appChannel(): String {
        return AppSettings.appChannel
    }

    override fun adConfig(): AdConfig {
        val config = AdConfig()
        // Falls back to the default account and interval when the values from netInfo are null.
        config.account = netInfo!!.adAccount?:netInfo!!.defaultAdAccount
        config.showInterval = netInfo!!.adShowInterval?:netInfo!!.defaultAdShowInterval
        return config
    }

    override fun isDebugMode(): Boolean {
        return isDebugBuild()
    }

    companion object {
        private var instance: MyApplication? = null

        fun getInstance(): MyApplication {
            // Throws NullPointerException if onCreate has not yet run.
            return instance!!
        }
    }
}
