package tech.eldetra.location.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.main.MainActivity

class SplashTest : AccountTest() {
    private fun agreed() = MyApplication.mmkv().decodeBool("privacy_policy_shown")

    @Test
    fun privacyRefusedClosesAgreedIsStoredAndSkipped() {
        host.launch(500)
        assertTrue(host.texts().contains("用户协议和隐私政策"))
        tap("不同意")
        assertTrue(runCatching { host.top }.isFailure)
        assertFalse(agreed())
        // second start: asked again; agreeing goes on without credentials to the login screen
        host.launch(500)
        tap("同意", 3000)
        assertTrue(agreed())
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        // Back on the login screen ends the process; the next start skips the dialog
        host.top.onBackPressed()
        host.pump()
        assertEquals(0, host.exitStatus)
        restart()
        assertFalse(host.texts().contains("用户协议和隐私政策"))
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }

    @Test
    fun savedCredentialsLogInRefusedOnesOpenLogin() {
        val phone = "13800138101"
        registerToMain(phone)
        host.top.onBackPressed()
        host.pump()
        tap("退出")
        assertEquals(0, host.exitStatus)
        restart()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        host.top.onBackPressed()
        host.pump()
        tap("退出")
        // the password changed on another device: the saved credentials are refused
        val token = loginElsewhere(phone, "secret12").getJSONObject("data").getString("token")
        backend("/user/modify/Password", mapOf("id" to server.userId(phone)!!, "oldPassword" to "secret12", "password" to "newpass1"), token)
        restart()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }
}
