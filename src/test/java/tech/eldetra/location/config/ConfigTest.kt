package tech.eldetra.location.config

import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tech.eldetra.location.AppTest
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ads.NetConfigHandler
import tech.eldetra.location.mine.restartProgram
import tech.eldetra.location.mine.userElsewhere
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.util.AppUtils

class ConfigTest : AppTest() {
    companion object {
        /** The operator's settings, in place before the phone starts the program. */
        @BeforeClass
        @JvmStatic
        fun configure() {
            server.setAdControl(AppUtils.channel, "canShow", false)
            server.setAdControl("common", "showInterval", mapOf("splash" to 30000L, "banner" to 1L, "instl" to 2L, "native" to 3L, "rewardVideo" to 4L))
            server.setAppConfig(AppUtils.packageName, "isCharge", false)
        }
    }

    private val netInfo get() = MyApplication.instance.netInfo

    @Test
    fun startUpAppliesAdControlAppConfigAndIpLocation() {
        startAndAgree()
        host.until { netInfo.available }
        assertFalse(netInfo.canShowAd)
        assertEquals(30000L, netInfo.showInterval!!.splash)
        assertEquals("local", netInfo.adAccount!!.accountName)
        host.until { MyApplication.instance.ipGeoAddress.isNotEmpty() }
        host.pump(1000)
        assertEquals("广东省深圳市", MyApplication.instance.ipGeoAddress)
        // the app config the splash pulled: no charge, so the Mine tab offers no customer service
        register("13500000001")
        setNickname("Ann")
        tap("拒绝")
        tapRow("我的", 1000)
        assertFalse(AppUtils.isCharge())
        assertTrue(host.texts().contains("关于我们"))
        assertFalse(host.texts().contains("联系客服"))
    }

    @Test
    fun adControlRules() {
        val account = { i: Int -> mapOf("index" to i, "adPlatform" to "tencent$i", "accountName" to "a$i", "appid" to "id$i") }
        fun apply(channel: Map<String, Any?>?, common: Map<String, Any?>?) = NetConfigHandler.applyNetConfig(
            JSONObject(mapOf("adCtrl" to JSONObject(mapOf(AppUtils.channel to channel, "common" to common)))).toJSONString())

        // a listed hidden version equal to this build turns ads off; a bad entry is skipped
        apply(mapOf("canShow" to true, "hideVersions" to "x,${AppUtils.versionCode}"), null)
        assertFalse(netInfo.canShowAd)
        apply(mapOf("canShow" to true, "hideVersions" to "1,2"), null)
        assertTrue(netInfo.canShowAd)
        // a channel without canShow counts as off; a missing channel leaves it as it was
        apply(mapOf("hideVersions" to ""), null)
        assertFalse(netInfo.canShowAd)
        apply(null, null)
        assertFalse(netInfo.canShowAd)
        // the account named by availableAds is taken with its platform; an unknown index keeps the old one
        apply(null, mapOf("availableAds" to "2", "adAccounts" to listOf(account(1), account(2))))
        assertEquals("a2", netInfo.adAccount!!.accountName)
        assertEquals("tencent2", netInfo.adPlatform)
        apply(null, mapOf("availableAds" to "3", "adAccounts" to listOf(account(1), account(2))))
        assertEquals("a2", netInfo.adAccount!!.accountName)
        // a broken config changes nothing
        NetConfigHandler.applyNetConfig("{adCtrl:")
        assertEquals("a2", netInfo.adAccount!!.accountName)
    }

    @Test
    fun aNewNoticeShowsOnce() {
        userElsewhere("13500000002", "Ann")
        startAndAgree()
        login("13500000002")
        assertEquals(MainActivity::class.java, host.top.javaClass)
        // the operator publishes a notice: the next start shows it
        server.setNotice(JSONObject(mapOf("title" to "维护公告", "msg" to "今晚22点维护")))
        restartProgram()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("维护公告", "今晚22点维护")))
        tap("关闭")
        assertFalse(host.texts().contains("今晚22点维护"))
        // the same notice at the next start: not shown again
        restartProgram()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertFalse(host.texts().contains("今晚22点维护"))
        // a new one is
        server.setNotice(JSONObject(mapOf("title" to "维护公告", "msg" to "维护已延期")))
        restartProgram()
        assertTrue(host.texts().contains("维护已延期"))
        server.setNotice(null)
    }
}
