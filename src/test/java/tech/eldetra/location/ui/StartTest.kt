package tech.eldetra.location.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import tech.eldetra.location.AppTest
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.main.MainActivity

class StartTest : AppTest() {
    @Test
    fun firstStartAgreeRegisterReachesMain() {
        startAndAgree()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        register("13800138000")
        assertEquals(MainActivity::class.java, host.top.javaClass)
    }
}
