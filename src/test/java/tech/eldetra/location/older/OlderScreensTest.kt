/*
 * Opens screens and a dialog of the older generation one at a time and checks what they do with
 * sound, volume, web pages, policy links and the phone form. Setup starts the library, gives every
 * media source a 3000 ms length, and sets the music stream to 3, so tests can assert that a screen
 * which raised the volume puts it back to 3. Media players are read from the activities' private
 * fields by reflection, both to inspect their state and to check that leaving the screen sets the
 * field to null. Each screen is started from the application context through open and then pumped
 * for 500 ms.
 */
package tech.eldetra.location.older

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import galbedex.lib.startLibrary
import galbedex.lib.entity.AppInfo
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import span.ClickSpan
import tech.eldetra.location.AppTest
import tech.eldetra.location.R
import tech.eldetra.location.ui.WebViewActivity
import tech.eldetra.location.ui.login.BindPhoneActivity
import tech.eldetra.location.ui.login.PhoneLoginActivity
import tech.eldetra.location.ui.mock.MockCallActivity
import tech.eldetra.location.ui.splash.PolicyDialog
import tech.eldetra.location.ui.warn.WarnActivity

/**
 * The older generation's screens that need no galbedex request, opened from their intents as the
 * system would (nothing in the program starts them). Its library is started as an app would; its
 * server API can't be reached (native api-lib missing).
 */
class OlderScreensTest : AppTest() {
    /**
     * Looked up on each use from host.app, the same service the screens change.
     */
    private val audio get() = host.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun startOlderGeneration() {
        startLibrary(host.app)
        // the phone's media player knows the program's sound files
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // A known starting volume below the maximum, so raising it and giving it back can both be
        // seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
    }

    private fun open(intent: Intent) {
        // NEW_TASK is needed because the activity is started from the application, not from
        // another activity.
        host.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.pump(500)
    }

    private fun open(cls: Class<*>) = open(Intent(host.app, cls))

    private fun music() = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

    private fun maxMusic() = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    @Test
    fun warnActivityTogglesTheAlarmAtFullVolumeAndGivesTheVolumeBack() {
        open(WarnActivity::class.java)
        val screen = host.top
        // The player is read from the activity's field "player" by reflection.
        val player: MediaPlayer = ReflectionHelpers.getField(screen, "player")
        assertTrue(host.texts().containsAll(listOf("警报器", "开启警报")))
        assertFalse(player.isPlaying)

        tap("开启警报")
        assertTrue(player.isPlaying && player.isLooping)
        assertEquals(R.raw.heavy_alarm, shadowOf(player).sourceResId)
        // While the alarm plays, the music stream is at its maximum.
        assertEquals(maxMusic(), music())

        tap("停止警报")
        assertFalse(player.isPlaying)
        // Stopping rewinds the player to 0 and gives back the volume of 3 set in setup.
        assertEquals(0, player.currentPosition)
        assertEquals(3, music())

        // The alarm is started again, so leaving by the back icon must stop a playing player, null
        // the field and give back the volume.
        tap("开启警报")
        screen.findViewById<View>(R.id.ivBack).performClick()
        host.pump()
        assertTrue(screen.isDestroyed)
        assertNull(ReflectionHelpers.getField(screen, "player"))
        assertEquals(3, music())
    }

    @Test
    fun mockCallRingsAtSeventyPercentUntilRefused() {
        open(MockCallActivity::class.java)
        val screen = host.top
        val ring: MediaPlayer = ReflectionHelpers.getField(screen, "mediaPlayer")
        assertTrue(ring.isPlaying && ring.isLooping)
        assertEquals(R.raw.phone_ring, shadowOf(ring).sourceResId)
        // The ring volume is 70% of the maximum, cut down by toInt; for a maximum of 15, that is
        // 10.5, so 10.
        assertEquals((maxMusic() * 0.7).toInt(), music())

        // The refuse button is found by its content description.
        tapDescribed("拒绝")
        assertTrue(screen.isDestroyed)
        assertNull(ReflectionHelpers.getField(screen, "mediaPlayer"))
        assertEquals(3, music())
    }

    @Test
    fun policyDialogLinksBothDocumentsAndReportsTheAnswer() {
        // the app info the library keeps (it comes from its server at start)
        AppUtils.saveAppInfo(AppInfo().apply { agreementUrl = "https://app.service.example/agreement" })
        // the dialog over a screen of the same generation (its splash screen is not in the tree)
        open(WarnActivity::class.java)
        // The listener records every answer, so the test can check that exactly one answer came,
        // and that it was true.
        val answers = ArrayList<Boolean>()
        val dialog = PolicyDialog(host.top)
        dialog.listener = { answers += it }
        dialog.showPolicyText("")
        dialog.show()
        host.pump()

        // The content TextView is found through the root view of the 不同意 button, which is the
        // dialog's window.
        val content = view("不同意").rootView.findViewById<TextView>(R.id.tvContent).text as Spanned
        val links = content.getSpans(0, content.length, ClickSpan::class.java)
            .associate { content.subSequence(content.getSpanStart(it), content.getSpanEnd(it)).toString() to it }
        assertEquals(setOf("《用户协议》", "《隐私政策》"), links.keys)

        // The user-agreement link opens WebViewActivity with the agreementUrl saved above.
        links.getValue("《用户协议》").onClick(view("不同意"))
        host.pump()
        assertEquals(WebViewActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("用户协议"))
        assertEquals("https://app.service.example/agreement", shadowOf(host.top.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Finishing the web page returns to the warn screen, with the dialog still over it.
        host.top.finish()
        host.pump()

        // The button is kept before the tap, so its visibility can be checked after the dialog
        // closes.
        val agree = view("同意")
        tap("同意")
        assertEquals(listOf(true), answers)
        assertFalse(agree.isShown)
    }

    @Test
    fun webViewActivityShowsThePageAndGoesBackToItBeforeLeaving() {
        open(Intent(host.app, WebViewActivity::class.java)
            .putExtra("url", "https://app.service.example/help/").putExtra("title", "帮助"))
        val screen = host.top
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        assertTrue(host.texts().contains("帮助"))
        // The trailing slash is dropped from the URL: ".../help/" is loaded as ".../help".
        assertEquals("https://app.service.example/help", web.lastLoadedUrl)
        // The one dialog shown while loading closes when the chrome client reports 100% progress.
        assertEquals(1, host.dialogs().size)
        web.webChromeClient.onProgressChanged(screen.findViewById(R.id.webView), 100)
        host.pump()
        assertTrue(host.dialogs().isEmpty())

        // a link on the page opens in the same view; back from there shows the first page again
        web.webViewClient.shouldOverrideUrlLoading(screen.findViewById(R.id.webView), "https://app.service.example/help/faq/")
        // A link on the page loads in the same WebView, with its trailing slash dropped as well.
        assertEquals("https://app.service.example/help/faq", web.lastLoadedUrl)
        screen.onBackPressed()
        host.pump()
        // The first back press goes back in the page history instead of closing the screen.
        assertFalse(screen.isFinishing)
        assertEquals("https://app.service.example/help", web.lastLoadedUrl)
        screen.onBackPressed()
        host.pump()
        // With no earlier page left, back closes the screen.
        assertTrue(screen.isDestroyed)

        // without a page there is nothing to show
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun phoneScreensCheckNumberAndPasswordBeforeAnyRequest() {
        open(PhoneLoginActivity::class.java)
        val loginButton = view("登录")
        // The number has ten digits, so the login button stays disabled even with a password.
        type("请输入手机号", "1380013800")
        type("请输入密码", "secret12")
        host.pump()
        assertFalse(loginButton.isEnabled)
        // fields() is taken as ordered: 0 is the phone number, 1 is the password; both must be
        // valid to enable login.
        fields()[0].setText("13800138000")
        fields()[1].setText("")
        host.pump()
        assertFalse(loginButton.isEnabled)
        fields()[1].setText("secret12")
        host.pump()
        assertTrue(loginButton.isEnabled)
        host.top.finish()
        host.pump()

        open(BindPhoneActivity::class.java)
        type("请输入手机号", "0380013800")
        // The 1200 ms pump gives any delayed check time to run before the assertions.
        host.pump(1200)
        // a malformed number is not checked with the server: no code is asked for, and it can't be bound
        assertFalse(view("绑定").isEnabled)
        // A number starting with 0 is rejected on the phone, so no code request shows up on
        // screen.
        assertFalse(host.texts().contains("[请输入验证码]"))
    }
}
