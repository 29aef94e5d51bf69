/*
 * Profile tests from the user centre. Nickname, phone and password are edited through their
 * screens and checked against the server. Account deletion is cancelled once, then carried out,
 * and is refused for the fixed test account 19900000000.
 */
package tech.eldetra.location.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tech.eldetra.location.ui.center.EditInfoActivity
import tech.eldetra.location.ui.center.UserInfoActivity
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.util.AppUtils

class ProfileTest : AccountTest() {
    @Test
    fun nicknamePhoneAndPasswordChangedOnTheServer() {
        val phone = "13800138701"
        val newPhone = "13800138702"
        registerToMain(phone)
        openUserCenter()
        assertTrue(host.texts().containsAll(listOf("Tom", phone)))
        tap("昵称")
        assertEquals(EditInfoActivity::class.java, host.top.javaClass)
        // The edit screen's field opens holding the current nickname.
        type("Tom", "Jerry")
        tap("确定", 1500)
        assertEquals(UserInfoActivity::class.java, host.top.javaClass)
        assertEquals("设置成功", toast())
        tap("手机号")
        type(phone, "123")
        tap("确定")
        // An invalid phone brings only a toast; the edit stays open for the corrected number.
        assertEquals("手机号格式不正确", toast())
        type("123", newPhone)
        tap("确定", 1500)
        assertTrue(host.texts().containsAll(listOf("Jerry", newPhone)))
        tap("修改密码")
        type("请输入原密码", "nope")
        type("请输入新密码", "newpass1")
        type("再次输入新密码", "newpass1")
        tap("确定", 1500)
        assertEquals("修改失败，原密码错误", toast())
        // Only the old-password field is corrected; the new password typed twice is kept.
        type("nope", "secret12")
        tap("确定", 1500)
        assertEquals("修改成功", toast())
        assertEquals(UserInfoActivity::class.java, host.top.javaClass)
        assertEquals("newpass1", AppUtils.password)
        // A fresh login with the new phone and password shows the nickname the server stored.
        assertEquals("Jerry", loginElsewhere(newPhone, "newpass1").getJSONObject("data").getString("nickName"))
    }

    @Test
    fun deleteAccountAndTheTestAccountKept() {
        val phone = "13800138703"
        registerToMain(phone)
        openUserCenter()
        tap("注销账号")
        // Cancelling with 我再想想 leaves the account on the server.
        tap("我再想想")
        assertNotNull(server.userId(phone))
        tap("注销账号")
        tap("确定注销", 1500)
        assertEquals("注销成功", toast())
        assertNull(server.userId(phone))
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertNull(AppUtils.username)
        // the test account: the code refuses to delete it
        restart()
        register("19900000000")
        // No setNickname here: the nickname prompt that register leaves open is answered directly.
        type("请输入昵称", "Test")
        tap("确定", 1500)
        openUserCenter()
        tap("注销账号")
        tap("确定注销", 1500)
        assertTrue(host.texts().contains("测试账号不能删除!"))
        assertNotNull(server.userId("19900000000"))
    }
}
