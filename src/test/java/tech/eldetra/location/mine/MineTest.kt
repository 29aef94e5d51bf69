/*
 * Plays the Mine tab as a user through AppTest's host. Each test makes an account on the server
 * with userElsewhere, starts the program, logs in, taps 拒绝 and switches to the Mine tab, all
 * through startOnMine. The opens helper must start and end on MainActivity, so one test can visit
 * several screens in a row. Customer service, About and the auto-launch guide are checked further:
 * the intents they start, the toasts and clipboard text they leave, the URLs their web views load,
 * and the MMKV flag the guide saves.
 */
package tech.eldetra.location.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import tech.eldetra.location.AppBuildConfig
import tech.eldetra.location.AppTest
import tech.eldetra.location.R
import tech.eldetra.location.ui.about.AboutActivity
import tech.eldetra.location.ui.autolaunchsetting.HuaWeiAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.OppoAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.SamsungAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.VivoAutoLaunchSettingActivity
import tech.eldetra.location.ui.autolaunchsetting.XiaomiAutoLaunchSettingActivity
import tech.eldetra.location.ui.center.UserInfoActivity
import tech.eldetra.location.ui.common.activity.WebViewActivity
import tech.eldetra.location.ui.customer.CustomerServiceActivity
import tech.eldetra.location.ui.feedback.FeedbackActivity
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.myauth.MyAuthActivity
import tech.eldetra.location.ui.vip.SelectVipActivity

class MineTest : AppTest() {
    /**
     * The vip flag goes to userElsewhere, which pays for a month of VIP before this phone logs in,
     * so the tab reads the membership at login.
     */
    private fun startOnMine(phone: String, vip: Boolean) {
        userElsewhere(phone, "Ann", vip)
        startAndAgree()
        login(phone)
        tap("拒绝")
        tapRow("我的", 1000)
    }

    /** Opens a screen from the current one, checks it, and goes back. */
    private fun opens(screen: Class<*>, open: () -> Unit) {
        open()
        assertEquals(screen, host.top.javaClass)
        // Back, then a pump, must bring MainActivity to the top again; otherwise the next opens
        // call would tap a row on the wrong screen.
        host.top.onBackPressed()
        host.pump()
        assertEquals(MainActivity::class.java, host.top.javaClass)
    }

    @Test
    fun mineTabShowsVipUserAndEachButtonOpensItsScreen() {
        startOnMine("13900000001", vip = true)
        val texts = host.texts()
        // "会员剩余30天" follows from the one-month purchase in userElsewhere. The list of texts is the
        // assertion message, so a failure shows what the tab displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ann", "会员剩余30天", "续费")))
        // The header is reached by id, 开通会员 by its content description, and the other rows by
        // their visible text.
        opens(UserInfoActivity::class.java) { tapId(R.id.header) }
        opens(SelectVipActivity::class.java) { tapDescribed("开通会员", 1000) }
        opens(MyAuthActivity::class.java) { tap("我的授权", 1000) }
        opens(CustomerServiceActivity::class.java) { tap("联系客服", 1000) }
        opens(AboutActivity::class.java) { tap("关于我们", 1000) }
        opens(FeedbackActivity::class.java) { tap("意见反馈", 1000) }
    }

    @Test
    fun nonVipSeesNoDaysLeft() {
        startOnMine("13900000002", vip = false)
        assertTrue(host.texts().contains("Ann"))
        // A non-VIP account shows neither a days-left line, matched by its prefix, nor the 续费
        // button.
        assertFalse(host.texts().any { it.startsWith("会员剩余") || it == "续费" })
    }

    @Test
    fun customerServiceShowsServerContactsMailsChatsAndCopies() {
        startOnMine("13900000003", vip = false)
        tap("联系客服", 1500)
        // The QQ number and mail address come from the test server; the 1500 ms pump leaves time
        // for the screen to load them.
        assertTrue(host.texts().containsAll(listOf("10000", "service@app.service.example")))
        view("发送邮件").performClick()
        // nextStartedActivity takes the oldest started intent off the application's queue, so each
        // check reads the intent from the click just before it.
        val mail = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("service@app.service.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        view("QQ在线咨询").performClick()
        // The QQ deep link carries the number from the server as its uin parameter.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(host.app).nextStartedActivity.dataString)
        // the QQ row copies the number
        tapRow("10000")
        assertEquals("QQ号已复制", toast())
        assertEquals("10000", clip())
        // no mail app on the phone: the address is copied instead
        shadowOf(host.app).checkActivities(true)
        tap("发送邮件")
        assertEquals("邮箱已复制", toast())
        assertEquals("service@app.service.example", clip())
    }

    /**
     * Reads the first item of the primary clip; the test fails here if nothing was copied.
     */
    private fun clip() = (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun aboutShowsVersionAndOpensPolicyAndAgreementInWebView() {
        startOnMine("13900000004", vip = false)
        tap("关于我们", 1000)
        // The version line is built from AppBuildConfig.VERSION_NAME, so it follows the build.
        assertTrue(host.texts().contains("版本 ${AppBuildConfig.VERSION_NAME}"))
        tap("检查更新")
        assertEquals("当前已是最新版本", toast())
        // Each pass opens a document, checks the title and the URL the web view last loaded, and
        // goes back to About, so the second pass starts where the first did.
        for ((title, url) in listOf(
            "隐私政策" to "https://www.policy-site.example/policy/location/tencent/policy.html",
            "用户协议" to "https://www.app.example/user-agreement.html"
        )) {
            tap(title, 1000)
            assertEquals(WebViewActivity::class.java, host.top.javaClass)
            assertTrue(host.texts().contains(title))
            assertEquals(url, shadowOf(host.top.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            host.top.onBackPressed()
            host.pump()
            assertEquals(AboutActivity::class.java, host.top.javaClass)
        }
    }

    @Test
    fun keepAliveGuidePicksTheBrandScreenAndSavesTheFlag() {
        startOnMine("13900000005", vip = false)
        // a phone of no known maker: no guide
        tap("定位优化")
        // The test phone's default maker matches none of the five in the list, so the tap leaves
        // MainActivity on top.
        assertEquals(MainActivity::class.java, host.top.javaClass)
        for ((maker, screen, settings) in listOf(
            Triple("HUAWEI", HuaWeiAutoLaunchSettingActivity::class.java, "com.huawei.systemmanager"),
            Triple("OPPO", OppoAutoLaunchSettingActivity::class.java, "com.coloros.safecenter"),
            Triple("Xiaomi", XiaomiAutoLaunchSettingActivity::class.java, "com.miui.securitycenter"),
            Triple("vivo", VivoAutoLaunchSettingActivity::class.java, "com.vivo.permissionmanager"),
            Triple("samsung", SamsungAutoLaunchSettingActivity::class.java, "com.samsung.android.lool")
        )) {
            // MANUFACTURER and BRAND are set together, so the guide sees the same maker whichever
            // field it reads.
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", maker)
            // The flag is removed before each tap, so the check that follows proves this pass's
            // 去设置 saved it.
            MMKV.defaultMMKV().removeValueForKey("check_auto_launch")
            tap("定位优化")
            assertEquals(screen, host.top.javaClass)
            // The guide lists numbered steps, checked by a line beginning "1. ".
            assertTrue(host.texts().any { it.startsWith("1. ") })
            view("去设置").performClick()
            // the maker's own settings page is asked for
            assertEquals(settings, shadowOf(host.app).nextStartedActivity.component!!.packageName)
            assertTrue(MMKV.defaultMMKV().decodeBool("check_auto_launch"))
            host.pump()
            // After 去设置, the guide closes and the main screen is back on top for the next maker.
            assertEquals(MainActivity::class.java, host.top.javaClass)
        }
    }
}
