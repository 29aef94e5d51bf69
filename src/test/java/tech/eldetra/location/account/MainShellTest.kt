/*
 * Covers the main screen right after registration: the nickname prompt, the four tabs switched by
 * their rows and the push alias. It also covers a rotation, going to the background and the exit
 * dialog's 退出 choice.
 */
package tech.eldetra.location.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.util.AppUtils

class MainShellTest : AccountTest() {
    @Test
    fun nicknamePromptTabsPushAliasAndExitDialog() {
        val phone = "13800138401"
        startAndAgree()
        register(phone)
        assertTrue(host.texts().contains("设置昵称"))
        tap("确定")
        // An empty nickname only brings a toast; the prompt stays open.
        assertEquals("请输入昵称", toast())
        type("请输入昵称", "Amy")
        tap("确定", 1500)
        assertEquals("设置成功", toast())
        assertFalse(host.texts().contains("设置昵称"))
        assertEquals(server.userId(phone), pushAlias())
        val main = host.top as MainActivity
        // Lists which of the four tab fragments are visible; the !! fails the test if any tag has
        // no fragment added.
        fun shown() = listOf("MAIN_LOCATION", "MAIN_MSG", "MAIN_SEARCH", "MAIN_MINE")
            .filter { !main.supportFragmentManager.findFragmentByTag(it)!!.isHidden }
        // The 查找 tab is the one shown first.
        assertEquals(listOf("MAIN_SEARCH"), shown())
        tapRow("定位")
        assertEquals(listOf("MAIN_LOCATION"), shown())
        tapRow("消息")
        assertEquals(listOf("MAIN_MSG"), shown())
        tapRow("我的")
        assertEquals(listOf("MAIN_MINE"), shown())
        assertTrue(host.texts().contains("Amy"))
        tapRow("查找")
        assertEquals(listOf("MAIN_SEARCH"), shown())
        // turning the phone recreates the screen and keeps the program
        host.rotate()
        assertNull(host.exitStatus)
        // A new MainActivity instance replaces the old one while the process keeps running.
        assertTrue(host.top is MainActivity && host.top !== main)
        // to the background keeps the process; the next start logs in with the nickname the server kept
        host.top.onBackPressed()
        host.pump()
        // Leaving through 退到后台 keeps the process, so launch() goes straight to the main screen
        // without the prompt.
        tap("退到后台")
        assertNull(host.exitStatus)
        host.launch()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertFalse(host.texts().contains("设置昵称"))
        assertEquals("Amy", AppUtils.loginRespData!!.nickName)
        host.top.onBackPressed()
        host.pump()
        tap("退出")
        assertEquals(0, host.exitStatus)
    }
}
