package tech.eldetra.location.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.AppTest
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.splash.SplashActivity
import java.time.Duration

/** The program's first start with no backend up: privacy dialog, then on "agree" the login screen. */
class StartTest : AppTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backendDown() = server.stop()
    }

    @Test
    fun firstStartShowsPrivacyDialogThenLoginWithNoBackend() {
        host.launch(500)
        assertEquals(SplashActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().containsAll(listOf("用户协议和隐私政策", "《隐私政策》", "不同意", "同意")))
        tap("同意")
        host.until { host.top is LoginActivity }
        assertTrue(host.texts().containsAll(listOf("登录", "注册账号")))
    }

    @Test
    fun loginOverBeforeTheAdCheckStillLeavesTheSplash() {
        host.launch(500)
        tap("同意", 0)
        // the 2-second login post comes due before the IP wait and the ad check end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        host.until { host.top is LoginActivity }
    }
}
