package galbedex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.github.commons.util.PackageUtils
import com.github.router.ad.LogHelper

object MarketUtil {

    /**
     * 判断一个应用是否为系统应用
     */
    fun isSysApp(context: Context, packageName: String): Boolean {
        return try {
            // A store counts only when FLAG_SYSTEM is set. A missing package gives
            // NameNotFoundException, and a null package info ends in the elvis; both yield false.
            context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_GIDS)
                ?.let { it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 } ?: false
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 判断是否为 RealMeUI 定制的系统
     */
    private fun isRealMeUI(context: Context): Boolean {
        // True only when this store package is installed as a system app, so a copy the user
        // installed does not count.
        return isSysApp(context, "com.heytap.market")
    }

    /**
     * This list is scanned in order and the first installed entry wins, so its order sets the
     * priority among stores.
     */
    private val knownMarkets = arrayOf(
        "com.hihonor.appmarket",
        "com.huawei.appmarket",
        "com.xiaomi.market",
        "com.bbk.appstore",
        "com.oppo.market",
        "com.tencent.android.qqdownloader",
        "com.baidu.appsearch",
        "com.qihoo.appstore",
        "com.pp.assistant",
        "com.wandoujia.phoenix2",
        "com.lenovo.leos.appstore"
    )

    /**
     * 根据当前设备型号获取默认的应用市场
     */
    fun getMarketPackageName(context: Context): String? {
        var marketPackage: String? = null
        // Branch order settles overlaps, so a device passing several ROM checks gets the first
        // matching store. When isHarmonyOS() is true, the isHonor branch is skipped and the device
        // can reach the isEmui/isHuawei branch.
        if (RomUtil.isLenovo() || RomUtil.isMotolora()) {
            marketPackage = "com.lenovo.leos.appstore"
        } else if (RomUtil.isHonor() && !isHarmonyOS()) {
            marketPackage = "com.hihonor.appmarket"
        } else if (RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark()) {
            marketPackage = "com.xiaomi.market"
        } else if (RomUtil.isVivo()) {
            marketPackage = "com.bbk.appstore"
        } else if (RomUtil.isOppo()) {
            marketPackage = "com.oppo.market"
        } else if (isRealMeUI(context)) {
            marketPackage = "com.heytap.market"
        } else if (RomUtil.isOnePlus()) {
            marketPackage = "com.oneplus.market"
        } else if (RomUtil.isEmui() || RomUtil.isHuawei()) {
            marketPackage = "com.huawei.appmarket"
        }
        // The installed-package scan runs only when no ROM rule matched. A ROM match is returned
        // even if that store is not installed, and the caller checks installation.
        if (marketPackage == null) {
            for (pkg in knownMarkets) {
                if (PackageUtils.isAppInstalled(context, pkg)) {
                    return pkg
                }
            }
        }
        return marketPackage
    }

    /**
     * 是否为鸿蒙系统
     */
    fun isHarmonyOS(): Boolean {
        // Any Throwable from the class lookup, method lookup or invoke is swallowed, so the result
        // is false whenever they are absent or fail.
        try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            val osBrand = clz.getMethod("getOsBrand").invoke(clz)
            return "harmony".equals(osBrand?.toString(), ignoreCase = true)
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * 跳转到应用市场
     *
     * 如果找不到应用市场，则跳转至小米应用市场
     */
    fun navigateToAppMarket(activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val pkg = getMarketPackageName(activity)
            intent.data = Uri.parse("market://details?id=${activity.packageName}")
            if (pkg != null && PackageUtils.isAppInstalled(activity, pkg)) {
                intent.setPackage(pkg)
            }
            activity.startActivity(intent)
        } catch (e: Throwable) {
            // 如果找不到任何一个应用市场，则跳转至小米应用市场
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://app.mi.com/details?id=${activity.packageName}&ref=search")
                activity.startActivity(intent)
            } catch (ignore: Throwable) {}
        }
    }

    /**
     * 跳转到应用市场
     *
     * 优先跳转至与当前设备品牌一致且在上级应用市场中的应用市场，否则跳转至上级应用市场中第一个已安装的应用市场
     * 上级应用市场可包含：huawei、honor、xiaomi、vivo、oppo、tencent、baidu、wandoujia、qihu360、pp、lenovo
     * 包名或上级应用市场为空，或者跳转失败时，跳转至详情页
     */
    fun navigateToAppMarket(
        context: Context,
        packageName: String?,
        publishedMarkets: String,
        detailUrl: String?
    ) {
        try {
            // Empty input is turned into an exception so that the catch block's detailUrl fallback
            // handles it.
            if (packageName.isNullOrEmpty() || publishedMarkets.isEmpty()){
                throw Exception("包名或上级应用市场为空")
            }

            val intent = Intent(Intent.ACTION_VIEW)
            // publishedMarkets is matched by substring, and a ROM's store is chosen only if its
            // keyword appears. For example, "huawei,xiaomi" on a device passing isMiui() picks
            // com.xiaomi.market. The oppo keyword covers three stores.
            var pkg = if (RomUtil.isHonor() && !isHarmonyOS() && (publishedMarkets.contains("honor") || publishedMarkets.contains("huawei"))) {
                "com.hihonor.appmarket"
            } else if ((RomUtil.isEmui() || RomUtil.isHuawei()) && publishedMarkets.contains("huawei")) {
                "com.huawei.appmarket"
            } else if ((RomUtil.isMiui() || RomUtil.isXiaomi() || RomUtil.isBlackShark()) && publishedMarkets.contains("xiaomi")) {
                "com.xiaomi.market"
            } else if (RomUtil.isVivo() && publishedMarkets.contains("vivo")) {
                "com.bbk.appstore"
            } else if (RomUtil.isOppo() && publishedMarkets.contains("oppo")) {
                "com.oppo.market"
            } else if (isRealMeUI(context) && publishedMarkets.contains("oppo")) {
                "com.heytap.market"
            } else if (RomUtil.isOnePlus() && publishedMarkets.contains("oppo")) {
                "com.oneplus.market"
            } else if ((RomUtil.isLenovo() || RomUtil.isMotolora()) && publishedMarkets.contains("lenovo")) {
                "com.lenovo.leos.appstore"
            } else {
                null
            }
            // With no ROM match, candidates are collected in keyword order and the first installed
            // one wins. For example, "tencent,huawei" tries the huawei stores first because huawei
            // is checked first. The duplicate from huawei plus honor is harmless because
            // firstOrNull stops at the first hit.
            if (pkg == null) {
                val list = ArrayList<String>()
                if (publishedMarkets.contains("huawei")) {
                    list.add("com.huawei.appmarket")
                    list.add("com.hihonor.appmarket")
                }
                if (publishedMarkets.contains("honor")) {
                    list.add("com.hihonor.appmarket")
                }
                if (publishedMarkets.contains("xiaomi")) {
                    list.add("com.xiaomi.market")
                }
                if (publishedMarkets.contains("vivo")) {
                    list.add("com.bbk.appstore")
                }
                if (publishedMarkets.contains("oppo")) {
                    list.add("com.oppo.market")
                    list.add("com.heytap.market")
                    list.add("com.oneplus.market")
                }
                if (publishedMarkets.contains("tencent")) {
                    list.add("com.tencent.android.qqdownloader")
                }
                if (publishedMarkets.contains("baidu")) {
                    list.add("com.baidu.appsearch")
                }
                if (publishedMarkets.contains("wandoujia")) {
                    list.add("com.wandoujia.phoenix2")
                }
                if (publishedMarkets.contains("pp")) {
                    list.add("com.pp.assistant")
                }
                if (publishedMarkets.contains("lenovo")) {
                    list.add("com.lenovo.leos.appstore")
                }
                if (publishedMarkets.contains("qihu360")) {
                    list.add("com.qihoo.appstore")
                }
                pkg = list.firstOrNull {
                    PackageUtils.isAppInstalled(context, it)
                }
            }
            intent.data = Uri.parse("market://details?id=$packageName")
            // A ROM-chosen pkg was never checked for installation, so it is checked here; if it is
            // absent, the intent stays implicit.
            if (pkg != null && PackageUtils.isAppInstalled(context, pkg)) {
                intent.setPackage(pkg)
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            // Every failure above, including the empty-input exception, is logged with its message
            // or class name before the detailUrl is opened. A failure to open detailUrl is only
            // logged.
            LogHelper.appendAndLog(StringBuilder("跳转应用市场异常："), e.message ?: e.javaClass.name, "MarketUtil")
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(detailUrl)
                intent.data = uri
                context.startActivity(intent)
            } catch (e: Throwable) {
                LogHelper.appendAndLog(StringBuilder("跳转详情页异常："), e.message ?: e.javaClass.name, "MarketUtil")
            }
        }
    }
}
