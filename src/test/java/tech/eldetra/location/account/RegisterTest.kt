/*
 * Registration-screen tests covering the form's checks in order and a phone already registered
 * directly on the backend. They also cover the SMS code step, which only appears when the app
 * config's addressList holds the place the device's IP resolves to.
 */
package tech.eldetra.location.account

import com.alibaba.fastjson.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.register.RegisterActivity

class RegisterTest : AccountTest() {
    @Test
    fun formChecksAndPhoneTakenElsewhere() {
        val phone = "13800138301"
        startAndAgree()
        tap("注册账号")
        tap("注册")
        assertEquals("请输入手机号", toast())
        type("请输入手机号", "1234")
        tap("注册")
        assertEquals("请输入密码", toast())
        type("请输入密码", "secret12")
        tap("注册")
        assertEquals("手机号格式不正确", toast())
        type("1234", phone)
        tap("注册")
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toast())
        // Registers the phone on the backend first, so the app's own attempt meets the
        // taken-number message.
        backend("/user/register", mapOf("username" to phone, "password" to "other1", "confirmPassword" to "other1"))
        tapBefore("我已阅读并同意")
        tap("注册", 2000)
        assertEquals("该手机号已注册", toast())
        assertEquals(RegisterActivity::class.java, host.top.javaClass)
    }

    @Test
    fun smsCodeAskedAtAnAuditAddress() {
        val phone = "13800138302"
        // the device's IP lies in 深圳 (the IP lookup stand-in), which the app config lists
        server.setAppConfig(host.app.packageName, "addressList", JSONArray(listOf("深圳")))
        try {
            startAndAgree()
            tap("注册账号")
            type("请输入手机号", phone)
            type("请输入密码", "secret12")
            tapBefore("我已阅读并同意")
            tap("注册")
            assertEquals("请输入短信验证码", toast())
            tap("发送验证码", 500)
            // The code is read from the last SMSSDK log line, as the text after its last ": ".
            val code = ShadowLog.getLogsForTag("SMSSDK").last().msg.substringAfterLast(": ")
            // A wrong code 0 is refused before the right one is typed over it.
            type("短信验证码", "0")
            tap("注册", 500)
            assertEquals("验证码错误", toast())
            type("0", code)
            tap("注册", 3000)
            assertEquals(MainActivity::class.java, host.top.javaClass)
            assertNotNull(server.userId(phone))
        } finally {
            // Clears addressList again so later tests on the same server skip the SMS step, even
            // when an assertion fails.
            server.setAppConfig(host.app.packageName, "addressList", JSONArray())
        }
    }
}
