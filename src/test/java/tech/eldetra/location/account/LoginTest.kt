/*
 * Login-screen tests on top of AccountTest's shared steps and the test backend. One test registers
 * an account, logs out, fails once with a wrong password and logs in again, checking the push
 * alias, the stored session and the auto-login flag at each stage. The other walks the form's
 * checks in the order the screen applies them, opens both policy links and leaves with Back.
 */
package tech.eldetra.location.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ui.common.activity.WebViewActivity
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.Utils

class LoginTest : AccountTest() {
    /** Taps 登录 and returns the message of the dialog it brings, closing that dialog. */
    private fun loginMessage(): String {
        tap("登录", 2000)
        // The dialog's message is taken as the last visible text other than its 确定 button.
        val msg = host.texts().last { it != "确定" }
        tap("确定")
        return msg
    }

    @Test
    fun registeredAccountLogsOutAndLogsInAgain() {
        val phone = "13800138201"
        registerToMain(phone)
        val id = server.userId(phone)
        assertEquals(id, pushAlias())
        openUserCenter()
        tap("退出登录", 1000)
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertNull(AppUtils.loginRespData)
        // Logging out clears both the session data and the push alias.
        assertNull(pushAlias())
        // the next start has no auto-login; the form keeps the saved phone
        restart()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().contains("[$phone]"))
        // After the restart the password field shows secret12; it is replaced with a wrong value
        // to get the server's refusal.
        type("secret12", "wrong-password")
        // Ticks the agreement; without it the form stops at the agreement message instead of
        // calling the server.
        tapBefore("我已阅读并同意")
        assertEquals("用户名或密码错误", loginMessage())
        type("wrong-password", "secret12")
        tap("登录", 2000)
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertEquals(id, AppUtils.loginRespData!!.id)
        assertEquals("secret12", AppUtils.password)
        assertTrue(MyApplication.mmkv().decodeBool("auto_login"))
    }

    @Test
    fun formChecksLinksAndBack() {
        startAndAgree()
        assertEquals("请输入手机号", loginMessage())
        // An empty phone is checked first, then an empty password, then the phone format (12345
        // fails it), then the agreement.
        type("请输入手机号", "12345")
        assertEquals("请输入密码", loginMessage())
        type("请输入密码", "secret12")
        assertEquals("手机号格式不正确", loginMessage())
        type("12345", "13800138202")
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", loginMessage())
        tap("隐私政策")
        assertEquals(WebViewActivity::class.java, host.top.javaClass)
        assertEquals(Utils.policyUrl, host.top.intent.getStringExtra("url"))
        host.top.onBackPressed()
        host.pump()
        tap("用户协议")
        assertEquals("https://www.location-app.example/user-agreement.html", host.top.intent.getStringExtra("url"))
        host.top.onBackPressed()
        host.pump()
        // an account the server does not know: the server's msg
        tapBefore("我已阅读并同意")
        assertEquals("用户不存在", loginMessage())
        host.top.onBackPressed()
        host.pump()
        // Back on the login screen ends the process with status 0.
        assertEquals(0, host.exitStatus)
    }
}
