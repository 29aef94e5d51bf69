/*
 * Nickname setting against a backend whose tokens expire after LIFETIME_MS. The first attempt
 * after expiry fails, then the retry succeeds after an unseen re-login.
 */
package tech.eldetra.location.account

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import tech.eldetra.location.AppTest

/** Runs against a backend whose tokens live [LIFETIME_MS]. */
class TokenExpiryTest : AccountTest() {
    companion object {
        const val LIFETIME_MS = 5000L

        @BeforeClass
        @JvmStatic
        fun shortTokens() {
            // Replaces the shared server before any test runs and points easyhttp.redirect at the
            // new one, so the app's calls reach it.
            AppTest.server.stop()
            AppTest.server = BackendServer(0, LIFETIME_MS).start()
            System.setProperty("easyhttp.redirect", AppTest.server.baseUrl())
        }
    }

    @Test
    fun expiredTokenLogsInSilentlyAndTheRetrySucceeds() {
        val phone = "13800138601"
        startAndAgree()
        register(phone)
        // Lets 5500 ms pass so the token from registration has expired.
        host.pump(LIFETIME_MS + 500)
        type("请输入昵称", "Cat")
        tap("确定", 1500)
        assertEquals("设置失败", toast())
        assertTrue(host.texts().contains("设置昵称"))
        tap("确定", 1500)
        assertEquals("设置成功", toast())
        assertEquals("Cat", loginElsewhere(phone, "secret12").getJSONObject("data").getString("nickName"))
    }
}
