/*
 * Sets up the app process once in onCreate: storage, logging, ARouter routing with reflective
 * route registration and injection of the ad provider, privacy-gated SDK consent, remote config
 * and push, then several concurrent IP geolocation lookups. The lookups feed ipAddressList and
 * ipGeoAddress through callbacks, and getClientIpGeo lets callers wait up to two seconds for an
 * address. As the AdProvider.Controller, the class answers ad and privacy queries from netInfo,
 * agreePolicy and that address. As its own activity lifecycle listener, it counts started
 * activities to track foreground state and to show the splash ad after a long absence.
 */
package tech.eldetra.location

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.wandersnail.commons.base.AppHolder
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.router.AdConfig
import cn.wandersnail.router.AdProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.google.gson.Gson
import com.mob.MobSDK
import com.tencent.mmkv.MMKV
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import tech.eldetra.location.data.DataSourceManager
import tech.eldetra.location.entity.NetInfo
import tech.eldetra.location.ads.NetConfigHandler
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.IPGeoUtil
import tech.eldetra.location.util.JumpUtils

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, AdProvider.Controller {
    /**
     * Set by the ARouter injector during onCreate's inject call and null until then.
     */
    @Autowired
    @JvmField
    var adProvider: AdProvider? = null
    /** 已经同意原隐私政策 */
    var agreePolicy = false
    /**
     * Reads true when set explicitly or when SystemUtils reports a debug run, so setting false
     * cannot override a debug build.
     */
    var debug = false
        get() = field || SystemUtils.isRunInDebug(this)
    /**
     * 获取应用程序是否处于前台
     *
     * @return true处于前台，否则处于后台
     */
    var isOnForeground = true
        /**
         * Written only by the activity start and stop callbacks; it starts true before any
         * activity has started.
         */
        private set
    /** 线程池 */
    val executorService: ExecutorService = Executors.newCachedThreadPool()
    val netInfo = NetInfo()
    var wxpayAppId = ""
    /** 地理位置 */
    var currentAddress: String? = null
    /**
     * Empty until the first non-empty address arrives, then grows through appendIpGeoAddress as
     * lookup callbacks report.
     */
    var ipGeoAddress = ""
        private set
    /**
     * Each valid IP from any lookup is appended, so the same IP from different services appears
     * more than once.
     */
    val ipAddressList = ArrayList<String>()
    var currentCity: String? = null
    var careforSize = -1
    var onTrial: Boolean = false

    companion object {
        /**
         * Set in onCreate; reading instance before then throws through the !! operator.
         */
        private var inst: MyApplication? = null
        val instance: MyApplication
            get() = inst!!
        /**
         * Valid only after MMKV.initialize has run in onCreate.
         */
        fun mmkv(): MMKV {
            return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
        }

        /** JSON of the older screens (a friend handed to the path screen, path points). */
        val gson = Gson()
    }

    /**
     * Started but not yet stopped activities, kept by onActivityStarted and onActivityStopped.
     */
    private var foregroundCount = 0
    /**
     * Compared against a two-minute gap before the splash ad is shown on return.
     */
    private var leftForegroundTime = 0L

    /**
     * Ignores null, empty or already contained text; replaces the current value when the new text
     * contains it, so the first address is taken as is because an empty string is always
     * contained; otherwise appends unless the current text, with 省, 市 and spaces stripped, already
     * holds the stripped new text. Example: current 广东省深圳市, new 深圳 is contained and skipped; new
     * 广东深圳 strips to 广东深圳, found in 广东深圳, skipped.
     */
    private fun appendIpGeoAddress(address: String?) {
        if (!address.isNullOrEmpty() && !ipGeoAddress.contains(address)) {
            if (address.contains(ipGeoAddress)) {
                ipGeoAddress = address
            } else {
                val address1 = address.replace("省", "").replace("市", "").replace(" ", "")
                val address2 = ipGeoAddress.replace("省", "").replace("市", "").replace(" ", "")
                if (!address2.contains(address1)) {
                    ipGeoAddress += address
                }
            }
            Logger.d("Api", "IP定位：$ipGeoAddress")
        }
    }

    /**
     * Polls ipGeoAddress every 100 ms on the pool for at most 2000 ms, then runs the callback on
     * that pool thread whether or not an address arrived; it starts no lookup itself.
     */
    fun getClientIpGeo(callback: (() -> Unit)? = null) {
        executorService.execute {
            val startTime = System.currentTimeMillis()
            // 最多等待2秒获取IP定位结果
            while (ipGeoAddress.isEmpty() && System.currentTimeMillis() - startTime < 2000) {
                try {
                    // An interrupt is swallowed and polling continues until the deadline.
                    Thread.sleep(100)
                } catch (e: Throwable) {
                }
            }
            callback?.invoke()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so instance works for code called during the rest of onCreate.
        inst = this
        MMKV.initialize(this)
        AppHolder.initialize(this)
        // The older screens' local store; the database opens on first use.
        DataSourceManager.initDatabase(this)
        agreePolicy = mmkv().decodeBool("privacy_policy_shown")
        // Counts launches left with verbose logging; each such launch uses one and the key is
        // removed at zero. Example: stored 2, this launch logs and stores 1; the next launch logs
        // and removes the key.
        var count = mmkv().decodeInt("log_enable_count")
        if (SystemUtils.isRunInDebug(this) || count > 0) {
            Logger.setPrintLevel(62)
            ARouter.openLog() // 打印日志
            ARouter.openDebug() //开启调试模式
            if (--count <= 0) {
                mmkv().remove("log_enable_count")
            } else {
                mmkv().encode("log_enable_count", count)
            }
        }
        // ARouter must be initialized before the route classes are registered and before inject
        // looks up services.
        ARouter.init(this)
        // No dex files to scan on a JVM: register the route classes as the ARouter Gradle plugin's
        // generated code does, ARouter's own services first.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        // Each suffix is appended to the routes prefix, e.g. Root$$app gives
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
        for (name in arrayOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$name")
        }
        // Runs the generated injector, which sets adProvider.
        ARouter.getInstance().inject(this)
        registerActivityLifecycleCallbacks(this)
        // Consent stored by an earlier run reapplies the SDK grants; otherwise collection stays
        // unauthorized until onPolicyAgree is called.
        if (agreePolicy) {
            onPolicyAgree()
        } else {
            JCollectionAuth.setAuth(this, false)
        }
        netInfo.load()
        NetConfigHandler.fetchNetConfig(null)
        // 设置关闭自动唤起其他应用
        JCollectionAuth.enableAutoWakeup(this, false)
        JPushInterface.setDebugMode(SystemUtils.isRunInDebug(this))
        JPushInterface.init(this) //初始化jpush

        // 获取当前公网IP地址
        handleGetIpGeoAddress()
    }

    fun onKillProcess() {
    }

    /**
     * 同意隐私政策
     */
    fun onPolicyAgree() {
        // Persists consent so every later onCreate calls this method again, and grants the push,
        // Mob and map SDKs.
        agreePolicy = true
        JCollectionAuth.setAuth(this, true)
        mmkv().encode("privacy_policy_shown", true)
        MobSDK.submitPolicyGrantResult(true)
        //地图隐私初始化
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        val processName = getCurrentProcessName(this)
        // From API 28, a process whose name differs from packageName gets its own WebView data
        // directory suffix; an unknown name skips this.
        if (Build.VERSION.SDK_INT >= 28 && processName != null && packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    @Suppress("SameParameterValue")
    private fun getCurrentProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null on some devices; the name is then unknown.
        for (process in manager.runningAppProcesses ?: return null) {
            // Matches this process by pid among the running app processes.
            if (process.pid == Process.myPid()) {
                return process.processName
            }
        }
        return null
    }

    /**
     * Starts five lookups. Four of their callbacks add a valid IP and merge any address;
     * getClientIp instead adds its IP without the validity check and passes it to a Baidu lookup.
     * Callbacks arrive in no fixed order, so the merged address depends on arrival order.
     */
    private fun handleGetIpGeoAddress() {
        IPGeoUtil.getGeoCip("") { ip, address ->
            if (isIPValid(ip)) {
                ipAddressList.add(ip!!)
            }
            appendIpGeoAddress(address)
        }
        IPGeoUtil.getClientIp { ip ->
            ip?.let {
                ipAddressList.add(ip)
                handleIpGeoAddress(ip)
            }
        }
        IPGeoUtil.getGeoPconline("") { ip, address ->
            if (isIPValid(ip)) {
                ipAddressList.add(ip!!)
            }
            appendIpGeoAddress(address)
        }
        IPGeoUtil.getGeoUseragentInfo("") { ip, address ->
            if (isIPValid(ip)) {
                ipAddressList.add(ip!!)
            }
            appendIpGeoAddress(address)
        }
        IPGeoUtil.getGeoIpApi("") { ip, address ->
            if (isIPValid(ip)) {
                ipAddressList.add(ip!!)
            }
            appendIpGeoAddress(address)
        }
    }

    private fun handleIpGeoAddress(ip: String) {
        IPGeoUtil.getGeoBaidu(ip) { address ->
            appendIpGeoAddress(address)
        }
    }

    private fun isIPValid(ip: String?): Boolean {
        return ip != null && ip.isNotEmpty() && ip != "127.0.0.1" && ip != "0.0.0.0"
    }

    /**
     * Each field falls back to the netInfo default when the configured value is null.
     */
    override fun adConfig(): AdConfig {
        val config = AdConfig()
        config.account = if (netInfo.adAccount == null) netInfo.getDefaultAdAccount() else netInfo.adAccount
        config.showInterval =
            if (netInfo.showInterval == null) netInfo.getDefaultShowInterval() else netInfo.showInterval
        return config
    }

    override fun appChannel(): String = AppUtils.channel
    /**
     * Runs before onCreate, so MultiDex is installed before any other startup code.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Ads need a non-VIP user on a non-auditor IP, and then either unavailable netInfo or a
     * netInfo that allows ads. Example: non-VIP, available config with canShowAd false gives
     * false.
     */
    override fun canAdShow(): Boolean {
        // 个人尊享版会员、审核设置下不显示广告
        val result = (!AppUtils.isVip && !AppUtils.isAuditorIP) && (!netInfo.available || netInfo.canShowAd)
        Logger.d("AdDebug", "是否可显示：$result")
        return result
    }

    /**
     * Reading the app list, MAC address and Android ID and using storage all follow the privacy
     * consent.
     */
    override fun canReadAppList(): Boolean {
        return agreePolicy
    }

    /**
     * Location counts as readable only once a current address is set.
     */
    override fun canReadLocation(): Boolean {
        return !currentAddress.isNullOrEmpty()
    }

    override fun canReadMacAddress(): Boolean {
        return agreePolicy
    }

    /**
     * Phone state and device identifiers (IMEI, MAC, OAID) are never provided.
     */
    override fun canReadPhoneState(): Boolean {
        return false
    }

    override fun canUseAndroidId(): Boolean {
        return agreePolicy
    }

    override fun canUseStorage(): Boolean {
        return agreePolicy
    }

    override fun geoAddress(): String = ipGeoAddress

    override fun getImei(): String? {
        return null
    }

    override fun getMacAddress(): String? {
        return null
    }

    override fun getOaid(): String? {
        return null
    }

    /**
     * Needs a top activity; true only when READ_PHONE_STATE is granted and no rationale is due.
     */
    override fun hasReadPhoneStatePermission(): Boolean {
        val top = AppHolder.getInstance().topActivity
        return top != null && ContextCompat.checkSelfPermission(
            top, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
            top, Manifest.permission.READ_PHONE_STATE
        )
    }

    override fun isDebugMode(): Boolean = debug
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // 从后台返回时显示开屏广告，间隔太短则不显示
        if (canAdShow() && !isOnForeground && System.currentTimeMillis() - leftForegroundTime > 1000 * 60 * 2) JumpUtils.goSplashAd(activity)
        // Also updated on every start, so the next return is measured from whichever came later,
        // the last start or the move to background.
        leftForegroundTime = System.currentTimeMillis()
        ++foregroundCount
        // Only the first started activity flips the state and posts the foreground event.
        if (foregroundCount == 1) {
            isOnForeground = true
            EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_APP_ENTER_FOREGROUND")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --foregroundCount
        // Uses <= 0, so a count driven below zero still marks the app as backgrounded.
        if (foregroundCount <= 0) {
            isOnForeground = false
            EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_APP_BACK_TO_BACKGROUND")
            leftForegroundTime = System.currentTimeMillis()
        }
    }

    /**
     * Multi-process support and HTTPS are both reported off.
     */
    override fun supportMultiProcess(): Boolean {
        return false
    }

    @Suppress("ConstantConditionIf")
    override fun useHttps(): Boolean {
        return false
    }
}
