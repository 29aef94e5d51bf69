package tech.eldetra.location.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tech.eldetra.location.AppTest
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.splash.SplashActivity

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
}
