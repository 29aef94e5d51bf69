package tech.eldetra.location.wxapi

import com.github.dormedor.BaseWXEntryActivity
import galbedex.lib.utils.AppUtils

class WXEntryActivity : BaseWXEntryActivity() {
    // Returns the app key of the WeiXin open platform entry, or null if none is configured
    override fun provideAppId(): String? {
        // Only the first "WeiXin" entry counts; the match is exact and case-sensitive, and missing
        // app info gives null.
        return AppUtils.getAppInfo()?.openPlatformApps?.firstOrNull {
            it.platform == "WeiXin"
        }?.appKey
    }
}
