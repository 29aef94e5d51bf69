/*
 * Checks forced logout: the account logs in on another device between registration and the
 * nickname prompt. Confirming the nickname then leaves the app on the login screen with the
 * forced-offline notice, auto-login off and no push alias.
 */
package tech.eldetra.location.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ui.login.LoginActivity

class SessionTest : AccountTest() {
    @Test
    fun loginOnAnotherDeviceForcesOffline() {
        val phone = "13800138501"
        startAndAgree()
        register(phone)
        assertEquals(0, loginElsewhere(phone, "secret12").getIntValue("code"))
        type("请输入昵称", "Bob")
        tap("确定", 1500)
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertTrue(host.top.intent.getBooleanExtra(LoginActivity.EXTRA_FORCED_OFFLINE, false))
        assertTrue(host.texts().contains("您的账号已在其他设备登录，您已被迫下线。如非本人操作，请尽快修改密码。"))
        assertFalse(MyApplication.mmkv().decodeBool("auto_login"))
        assertNull(pushAlias())
    }
}
