/*
 * Implements MKMP as one stateful hub. Device identifiers, location and ad decisions are gated
 * behind a policy-agreed flag and can be overridden by an optional CustomAdController. initialize
 * stores the first-run time, sets up the API client, registers for EventBus string events and
 * requests AppInfo, whose IP geo data seeds AppUtils and an MMKV cache. submitPolicyAgreed unlocks
 * the identifier getters and starts IP location, and config or app-info update events build the
 * AdProvider on a cached thread pool. getMMKV, context and appFirstRunTimestamp read lateinit
 * fields, so they need initialize to have run first.
 */
package galbedex.lib.impl

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.alibaba.android.arouter.launcher.ARouter
import com.freeapi.ipgeo.IPGeo
import com.freeapi.ipgeo.MultiChannelIpGeoRequester
import com.github.commons.base.CommonsBase
import com.github.commons.util.LogUtil
import com.github.commons.util.NetworkUtil
import com.github.router.ad.AdAccount
import com.github.router.ad.AdProvider
import com.github.router.ad.AdUtil
import com.github.router.ad.CustomAdController
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import galbedex.lib.MKMP
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LocationOption
import galbedex.lib.entity.Theme
import galbedex.lib.iter.InitDataProvider
import galbedex.lib.net.Api
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.impl.ApiConfig
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.PermissionUtil
import galbedex.lib.utils.SysInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MKMPImpl : MKMP {

    /**
     * Persisted as JSON in MMKV under "ipgeoinfo_<ip>". Entries written from the server response
     * leave time null, which isIpGeoExpired reads as 0, so such entries count as expired at once.
     */
    private class IpGeoCache {
        var ip: String? = null
        var province: String? = null
        var city: String? = null
        var address: String? = null
        var time: Long? = null
    }

    private lateinit var application: Application

    /**
     * Gates almost every identifier, permission and location query. submitPolicyAgreed sets it to
     * true, and nothing in this class sets it back to false.
     */
    private var policyAgreed: Boolean = false
    private var customAdController: CustomAdController? = null
    private var adProvider: AdProvider? = null

    /**
     * For these four cached identifiers, null means not yet read and empty string means the system
     * lookup returned nothing, so that lookup is not repeated; clientId and oaid still retry their
     * SharedPreferences fallback on every call while empty.
     */
    private var macAddress: String? = null
    private var imei: String? = null
    private var oaid: String? = null
    private var clientId: String? = null

    private lateinit var initDataProvider: InitDataProvider
    private var debugMode: Boolean = false
    private var logEnabled: Boolean = false
    /**
     * Written both when the app goes to the background and when it returns, and compared against
     * now in onAppBackFromBackground.
     */
    private var lastBackgroundTime = 0L
    /**
     * Null means undetermined. hasSimCard caches its own detection here, but the provider's
     * non-null answer always takes precedence.
     */
    private var hasSim: Boolean? = null

    private val apiClient: Api = ApiConfig()

    private var theme: Theme = Theme()
    private val locationOption: LocationOption = LocationOption()

    /**
     * Starts true, so a return without a recorded background transition never triggers the splash
     * event.
     */
    private var onForeground = true

    private val ipGeoRequester = MultiChannelIpGeoRequester()

    /**
     * Creates threads on demand; runOnIoThread submits work here, which includes building the ad
     * provider.
     */
    private val ioExecutor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * The key comes from the ip field, so an entry whose ip is null is stored under
     * "ipgeoinfo_null".
     */
    private fun cacheIpGeo(ipGeo: IpGeoCache) {
        val key = "ipgeoinfo_${ipGeo.ip}"
        getMMKV().encode(key, apiClient.gson().toJson(ipGeo))
        LogUtil.d("MKMP", "缓存定位IP定位信息")
    }

    /**
     * Returns null for a missing key, an empty string or JSON that fails to parse, so callers
     * treat corrupt data the same as no cache.
     */
    private fun loadIpGeo(ip: String): IpGeoCache? {
        val key = "ipgeoinfo_$ip"
        val ipGeoJson = getMMKV().decodeString(key)
        if (ipGeoJson?.isNotEmpty() == true) {
            return try {
                apiClient.gson().fromJson(ipGeoJson, IpGeoCache::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    /**
     * Moves the synchronized build off the caller's thread; queued calls then serialize on the
     * instance lock.
     */
    private fun initAdProviderOnIoThread(app: AppInfo?, context: Application) {
        runOnIoThread { initAdProvider(app, context) }
    }

    /**
     * Synchronization plus the adProvider == null check means at most one provider is built even
     * if several update events arrive together, and this method never replaces it once built. It
     * also requires policy agreement, non-null app.ad and canAdShow() returning true.
     */
    @Synchronized
    private fun initAdProvider(app: AppInfo?, context: Application) {
        if (!policyAgreed) {
            return
        }
        if (app != null && app.ad != null && adProvider == null && canAdShow()) {
            // 排除不可用的广告账户
            val list = ArrayList(app.ad?.accounts ?: emptyList())
            var accounts: List<AdAccount>? = list
            if (app.ad?.accounts != null) {
                for (account in app.ad!!.accounts!!) {
                    // 排除不支持华为广告的设备
                    if (account.platform == "huawei" && !AdUtil.isSupportHuaweiAd(context)) {
                        list.remove(account)
                        continue
                    }
                    // 排除非当前版本支持的广告账户
                    if (AppUtils.versionCode >= (app.latestVersion ?: 0) && !isAccountSupported(
                            app,
                            account
                        )
                    ) {
                        list.remove(account)
                    }
                }
            }
            if (app.ad != null) {
                // 调试模式下使用自定义的广告账户
                if (debugMode && customAdController?.adAccountsInDebug != null) {
                    val customAccounts = customAdController!!.adAccountsInDebug
                    accounts = customAccounts
                    var availableAccounts = ""
                    if (accounts != null) {
                        for (account in accounts) {
                            if (availableAccounts.isNotEmpty()) {
                                availableAccounts += ","
                            }
                            availableAccounts += account.id ?: ""
                        }
                    }
                    app.ad?.config?.availableAccounts = availableAccounts
                }
                // 可用广告账户
                app.ad?.accounts = accounts
            }
            // Passes this instance in, so the provider can call back into the gating methods
            // defined here.
            adProvider = AdProvider(context, getMMKV(), this, app.ad!!, AppUtils.channel)
        }
    }

    /**
     * A null or empty supportedAdPlatforms means no restriction; otherwise an account passes only
     * on an exact string match of its platform.
     */
    private fun isAccountSupported(app: AppInfo, account: AdAccount): Boolean {
        val arr = app.supportedAdPlatforms
        if (arr != null && arr.isNotEmpty()) {
            for (item in arr) {
                if (item == account.platform) {
                    return true
                }
            }
            return false
        }
        return true
    }

    // 当前IP无缓存或缓存超过一天时视为过期
    private fun isIpGeoExpired(): Boolean {
        // An absent or empty current IP also counts as expired, and 86400000 ms is the 24-hour
        // limit measured from the cached time.
        val currentIp = AppUtils.currentIp
        if (!currentIp.isNullOrEmpty()) {
            val cache = loadIpGeo(currentIp)
            if (cache != null) {
                val time = cache.time ?: 0L
                return System.currentTimeMillis() - time > 86400000L
            }
        }
        return true
    }

    override fun api(): Api {
        return apiClient
    }

    override fun appFirstRunTimestamp(): Long {
        return application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
            .getLong("_first_run_time", 0L)
    }

    /**
     * The controller's override short-circuits everything. Otherwise VIP defaults to true (no ads)
     * and is looked up from AppUtils only when there is no controller, no hook, or the hook allows
     * showing. Ads then need global showAd, a non-VIP user, and a non-null ad config with canShow
     * true. For example, a hook whose canShow() is false keeps VIP true, so the result is false.
     * Any exception also yields false.
     */
    override fun canAdShow(): Boolean {
        try {
            if (customAdController?.adShowCtrl()?.override() == true) {
                return customAdController?.adShowCtrl()?.canShow() == true
            }
            var VIP = true
            val adConfiguration = AppUtils.appInfo?.ad
            val customAdShowHook =
                customAdController?.adShowCtrl()
            if (customAdController == null || customAdShowHook == null || customAdShowHook.canShow()) {
                VIP = AppUtils.isVip()
            }
            val globalConfiguration = AppUtils.appConfig
            var showAd = globalConfiguration?.showAd == true && !VIP
            if (showAd) {
                showAd = adConfiguration != null
            }
            if (showAd) {
                return adConfiguration != null && adConfiguration.canShow == true
            }
        } catch (_: Exception) {

        }
        return false
    }

    /**
     * Each can* query follows the same order: the policy gate, then the controller's answer, then
     * a local default.
     */
    override fun canReadAppList(): Boolean {
        if (!policyAgreed) {
            return false
        }
        return customAdController?.canReadAppList() ?: true
    }

    override fun canReadLocation(): Boolean {
        if (!policyAgreed) {
            return false
        }
        return customAdController?.canReadLocation()
            ?: PermissionUtil.hasLocationPermission(application)
    }

    override fun canReadMacAddress(): Boolean {
        if (!policyAgreed) {
            return false
        }
        val canReadMacAddress = customAdController?.canReadMacAddress()
        if (canReadMacAddress != null) {
            return canReadMacAddress
        }
        // Without a controller answer, API level R and above always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return false
        }
        return getMacAddress().isNullOrEmpty()
    }

    override fun canReadPhoneState(): Boolean {
        if (!policyAgreed) {
            return false
        }
        val canReadPhoneState = customAdController?.canReadPhoneState()
        if (canReadPhoneState != null) {
            return canReadPhoneState
        }
        if (!PermissionUtil.hasReadPhoneStatePermission(application)) {
            return false
        }
        // Without a controller answer, permission is required first, and API level Q and above
        // then report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false
        }
        return getImei().isNullOrEmpty()
    }

    override fun canUseAndroidId(): Boolean {
        if (!policyAgreed) {
            return false
        }
        return customAdController?.canUseAndroidId() ?: true
    }

    override fun canUseStorage(): Boolean {
        if (!policyAgreed) {
            return false
        }
        return customAdController?.canUseStorage()
            ?: PermissionUtil.hasStoragePermission(application)
    }

    override fun context(): Context {
        return application
    }

    override fun createAdProvider() {
        initAdProviderOnIoThread(AppUtils.appInfo, application)
    }

    /**
     * Falls back from the detailed address to the geo city and then to the IP city, which may be
     * null.
     */
    override fun geoAddress(): String? {
        if (AppUtils.currentAddress.isNullOrEmpty()) {
            if (AppUtils.currentGeoCity.isNullOrEmpty()) {
                return AppUtils.currentIpCity
            }
            return AppUtils.currentGeoCity
        }
        return AppUtils.currentAddress
    }

    override fun getAdProvider(): AdProvider? {
        return adProvider
    }

    override fun getAppInfoProvider(): InitDataProvider {
        return initDataProvider
    }


    /**
     * A non-empty controller id wins. Otherwise the system lookup runs once and an empty result is
     * cached, after which each call tries the SharedPreferences copy.
     */
    override fun getClientId(): String? {
        if (!policyAgreed) {
            return null
        }
        var clientId = customAdController?.getClientId()
        if (!clientId.isNullOrEmpty()) {
            return clientId
        }
        if (this.clientId == null) {
            this.clientId = SysInfoUtil.getClientId(application) ?: ""
        }
        if (this.clientId == "") {
            val clientId = SysInfoUtil.getClientIdFromSharedPreferences()
            if (clientId != null) {
                this.clientId = clientId
            }
        }
        return this.clientId
    }

    override fun getImei(): String? {
        // Both the read-phone-state permission and policy agreement must hold before any
        // controller or system value is returned.
        if (!PermissionUtil.hasReadPhoneStatePermission(application)) {
            return null
        }
        if (!policyAgreed) {
            return null
        }
        val imei = customAdController?.imei
        if (!imei.isNullOrEmpty()) {
            return imei
        }
        if (this.imei == null) {
            this.imei = SysInfoUtil.getImei(application) ?: ""
        }
        return this.imei
    }

    override fun getLatitude(): Double? {
        if (!policyAgreed) {
            return null
        }
        // Latitude, longitude and location time come only from the controller, so they are null
        // without one.
        return customAdController?.latitude
    }

    override fun getLocationOption(): LocationOption {
        return locationOption
    }

    override fun getLocationTime(): Int? {
        if (!policyAgreed) {
            return null
        }
        return customAdController?.locationTime
    }

    override fun getLongitude(): Double? {
        if (!policyAgreed) {
            return null
        }
        return customAdController?.longitude
    }

    override fun getMMKV(): MMKV {
        // Storage is owned by the provider supplied to initialize.
        return initDataProvider.mmkv()
    }

    override fun getMacAddress(): String? {
        if (!policyAgreed) {
            return null
        }
        val macAddress = customAdController?.macAddress
        if (!macAddress.isNullOrEmpty()) {
            return macAddress
        }
        if (this.macAddress == null) {
            this.macAddress = NetworkUtil.getMacAddress(application) ?: ""
        }
        return this.macAddress
    }

    override fun getOaid(): String? {
        if (!policyAgreed) {
            return null
        }
        val oaid = customAdController?.oaid
        if (!oaid.isNullOrEmpty()) {
            return oaid
        }
        if (this.oaid == null) {
            this.oaid = SysInfoUtil.getOaid(application) ?: ""
        }
        if (this.oaid == "") {
            val oaid = SysInfoUtil.getOaidFromSharedPreferences()
            if (oaid != null) {
                this.oaid = oaid
            }
        }
        // Logs the resolved value on every call, including the empty string when nothing was
        // found.
        LogUtil.d("MKMP-API", "oaid = ${this.oaid}")
        return this.oaid
    }

    override fun getTheme(): Theme {
        return theme
    }

    override fun getWxOpenId(): String? {
        if (!policyAgreed) {
            return null
        }
        return customAdController?.wxOpenId
    }

    override fun hasSimCard(): Boolean? {
        // The provider is asked on every call; local detection runs only while no cached answer
        // exists.
        val hasSim = initDataProvider.hasSim()
        if (hasSim != null) {
            return hasSim
        }
        if (this.hasSim == null) {
            val telephonyManager =
                application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (telephonyManager != null) {
                try {
                    // On API O and above, every modem slot is checked and any ready slot means
                    // true. For example, with two slots where slot 1 is absent and slot 2 is
                    // ready, the result is true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val count =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) telephonyManager.activeModemCount else telephonyManager.phoneCount
                        for (i in 0 until count) {
                            val state = telephonyManager.getSimState(i)
                            LogUtil.d("MKMP", "SIM卡${i + 1}状态：$state")
                            if (state == TelephonyManager.SIM_STATE_READY) {
                                this.hasSim = true
                            }
                        }
                        if (this.hasSim == null) {
                            this.hasSim = false
                        }
                    } else {
                        this.hasSim =
                            telephonyManager.simState == TelephonyManager.SIM_STATE_READY
                        LogUtil.d("MKMP", "SIM卡状态：" + telephonyManager.simState)
                    }
                } catch (_: Exception) {
                }
            }
        }
        return this.hasSim
    }

    override fun initialize(
        application: Application,
        key: String,
        provider: InitDataProvider
    ) {
        val sp = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        // The timestamp is written only when absent, so later initializations keep the original
        // first-run time.
        if (sp.getLong("_first_run_time", 0L) == 0L) {
            sp.edit().putLong("_first_run_time", System.currentTimeMillis()).apply()
        }
        // Assigned before any call below, because the API client, EventBus handlers and cache
        // helpers read these fields.
        this.application = application
        this.initDataProvider = provider
        CommonsBase.init(application)
        apiClient.initialize(application, key)
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiClient.getAppInfo(
            5,
            provider.needServerProvideIpGeo(),
            object : RespDataCallback<AppInfo> {
                override fun onResponse(
                    success: Boolean, status: Int, msg: String, data: AppInfo?
                ) {
                    data?.ipGeoInfo?.also { ipGeo ->
                        if (ipGeo.ip?.isNotEmpty() == true && ipGeo.province?.isNotEmpty() == true) {
                            val ip = ipGeo.ip!!
                            if (AppUtils.currentIp.isNullOrEmpty()) {
                                AppUtils.currentIp = ip
                            }
                            if (AppUtils.currentIpCity.isNullOrEmpty()) {
                                // For example, province "P" with a null city gives "P".
                                AppUtils.currentIpCity = ipGeo.province + (ipGeo.city ?: "")
                            }
                            if (loadIpGeo(ip) == null) {
                                cacheIpGeo(IpGeoCache().apply {
                                    this.ip = ip
                                    this.province = ipGeo.province!!
                                    this.city = ipGeo.city
                                    this.address = ipGeo.province + (ipGeo.city ?: "")
                                })
                            }
                        }
                    }
                }
            })
    }

    override fun isDebugMode(): Boolean {
        return debugMode
    }

    override fun isLogEnabled(): Boolean {
        return logEnabled
    }

    override fun isOnForeground(): Boolean {
        return onForeground
    }

    override fun isPersonalAdsEnabled(): Boolean {
        return customAdController?.isPersonalAdsEnabled() ?: true
    }

    override fun isPolicyAgreed(): Boolean {
        return policyAgreed
    }

    override fun isProgrammaticAdsEnabled(): Boolean {
        return customAdController?.isProgrammaticAdsEnabled() ?: true
    }

    // IP定位信息过期时才重新定位
    override fun locateByIp() {
        // Needs a current IP, policy agreement and a missing or stale cache; results arrive
        // through ipGeoCallback.
        val ip = AppUtils.currentIp ?: ""
        if (ip.isNotEmpty() && policyAgreed && isIpGeoExpired()) {
            ipGeoRequester.request(application, ip, true)
        }
    }

    override fun onAppBackFromBackground() {
        // 后台2分钟以上,从后台切回时触发开屏广告
        if (canAdShow() && !onForeground && System.currentTimeMillis() - lastBackgroundTime > 2 * 60 * 1000) {
            EventBus.getDefault().post("galbedex.lib.ACTION_ON_SHOW_SPLASH_AD")
        }
        // The time is reset on return as well, and onForeground is set to true afterwards so the
        // check above sees the background state.
        lastBackgroundTime = System.currentTimeMillis()
        onForeground = true
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_ENTER_FOREGROUND");
    }

    override fun onAppToBackground() {
        onForeground = false
        EventBus.getDefault().post("galbedex.lib.ACTION_ON_APP_BACK_TO_BACKGROUND");
        lastBackgroundTime = System.currentTimeMillis()
    }

    @Subscribe
    fun onEvent(action: String) {
        // Only config or app-info updates matter; each one queues another provider build, which
        // the null check in initAdProvider turns into a no-op after the first success.
        when (action) {
            "galbedex.lib.ACTION_ON_APP_CONFIG_UPDATED",
            "galbedex.lib.ACTION_ON_APP_INFO_UPDATED" -> {
                val appInfo = AppUtils.appInfo
                if (appInfo != null) {
                    initAdProviderOnIoThread(appInfo, application)
                }
            }
        }
    }

    override fun onInitComplete() {
        customAdController?.onInitComplete()
    }

    override fun runOnIoThread(runnable: Runnable) {
        ioExecutor.execute(runnable)
    }

    override fun setCustomAdController(controller: CustomAdController) {
        customAdController = controller
    }

    override fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode;
    }

    override fun setLogEnabled(enabled: Boolean) {
        this.logEnabled = enabled
        IPGeo.setLogEnabled(enabled)
        if (enabled) {
            LogUtil.setLogLevel(62)
        } else {
            LogUtil.setLogLevel(1)
        }
    }

    override fun setTheme(theme: Theme) {
        this.theme = theme;
    }

    override fun shakable(): Boolean {
        // A controller answer wins. Otherwise shaking is disabled for shakeShutDuration minutes
        // after the first run. For example, a duration of 30 gives 1800000 ms, so with a first run
        // 10 minutes ago there are 20 minutes left and the result is false unless debug mode is
        // on. A first-run time of 0 or missing adCtrl gives true.
        val supportShake = customAdController?.shakable()
        if (supportShake != null) {
            return supportShake
        }
        val firstRunTimestamp = appFirstRunTimestamp()
        val adConfiguration = AppUtils.appConfig?.adCtrl
        if (firstRunTimestamp > 0 && adConfiguration != null) {
            val time = (adConfiguration.shakeShutDuration?.toLong() ?: 0L) * 60 * 1000
            val current = System.currentTimeMillis()
            if (current - firstRunTimestamp < time) {
                LogUtil.warn(
                    "AdDebug",
                    "广告不支持摇一摇：距离首次安装未过关闭时长，时长 = ${time}毫秒，剩余 = ${time - (current - firstRunTimestamp)}毫秒"
                )
                if (!debugMode) {
                    return false
                }
                LogUtil.d("AdDebug", "当前为调试模式，绕过限制")
            }
        }
        return true
    }

    override fun submitPolicyAgreed(isMain: Boolean) {
        // The flag is set first so that the getters called during routing and client-id setup
        // already pass the gate.
        policyAgreed = true
        val process = AppUtils.getCurrentProcessName(application)
        LogUtil.d("MKMP-API", "初始化，当前进程：$process")
        // Router initialization runs when the caller says this is the main process or the process
        // name equals the package name; IP location additionally requires the actual process name
        // to match.
        if (isMain || process == application.packageName) {
            if (logEnabled) {
                ARouter.openLog()
            }
            if (debugMode) {
                ARouter.openDebug()
            }
            ARouter.init(application)
            // 获取ClientId
            SysInfoUtil.getClientId(application)
            if (process == application.packageName) {
                locateByIp()
            }
        }
    }

    override fun supportMultiProcess(): Boolean {
        return customAdController?.supportMultiProcess() == true
    }

    override fun useHttps(): Boolean {
        return customAdController?.useHttps() == true
    }

    override fun initTimeoutMillis(): Int {
        return 3000
    }

    private val ipGeoCallback: MultiChannelIpGeoRequester.Callback =
        object : MultiChannelIpGeoRequester.Callback {
            override fun onComplete() {
                val geos = ipGeoRequester.getResults()
                if (geos.isNotEmpty()) {
                    val geo = geos[0]
                    var address = geo.province + geo.city + (if (geo.district.isEmpty()) "" else geo.district)
                    if (geos.size >= 2) {
                        val geo1 = geos[1]
                        val city1 =
                            geo1.city.replace("市", "").replace("区", "").replace("县", "").replace("州", "")
                        val city2 =
                            geo1.district.replace("市", "").replace("区", "").replace("县", "").replace("州", "")
                        if (!address.contains(city1)) {
                            address += geo1.city
                        }
                        if (!address.contains(city2)) {
                            address += geo1.district
                        }
                    }
                    AppUtils.currentIpCity = address
                    // Unlike the server-side entry, this one records the current time, so
                    // locateByIp skips requests for the next 24 hours.
                    cacheIpGeo(IpGeoCache().apply {
                        this.ip = AppUtils.currentIp
                        this.province = geo.province
                        this.city = geo.city
                        this.address = address
                        this.time = System.currentTimeMillis()
                    })
                    LogUtil.d("MKMP", "IP定位：$address")
                }
            }
        }

    /**
     * A null IP is ignored. A cached address is shown at once, then locateByIp refreshes it only
     * when the cache is stale and the policy is agreed.
     */
    private val ipGeoSuccess: (String?) -> Unit = { ip ->
        if (ip != null) {
            AppUtils.currentIp = ip
            val cache = loadIpGeo(ip)
            if (cache != null) {
                AppUtils.currentIpCity = cache.address ?: ""
                LogUtil.d("MKMP", "从缓存加载IP定位：${cache.address}")
            }
            locateByIp()
        }
    }

    init {
        // Runs at construction, before initialize, so the IP fetch starts as soon as the instance
        // exists.
        IPGeo().fetchIp(ipGeoSuccess)
        ipGeoRequester.setCallback(ipGeoCallback)
    }
}
