/*
 * Tests, under Robolectric, that the WeChat entry activity posts each response it receives as an
 * EventBus result and then finishes, and that the WeChat and QQ logins report an error through
 * their callback when neither app is installed. The test class subscribes to the bus itself and
 * collects the posted results in arrival order.
 */
package com.github.dormedor

import android.os.Looper
import com.github.dormedor.auth.LoginCallback
import com.github.dormedor.auth.QQLogin
import com.github.dormedor.auth.WXLogin
import com.github.dormedor.entity.WXAuthResult
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import galbedex.lib.LibraryTest
import galbedex.lib.entity.TencentLoginReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** WeChat's entry screen and the WeChat and QQ sign-ins, on a phone without either app. */
class SignInTest : LibraryTest() {
    /**
     * Filled only while the first test has this object registered, in the order the results are
     * posted.
     */
    private val results = ArrayList<Any>()

    @Subscribe
    fun onPay(result: WXPayResult) {
        results += result
    }

    @Subscribe
    fun onAuth(result: WXAuthResult) {
        results += result
    }

    @Test
    fun theEntryScreenHandsWeChatsAnswerOnAndCloses() {
        // Registration has to come before any onResp call, or the results posted by it are not
        // collected.
        EventBus.getDefault().register(this)
        val entry = Robolectric.buildActivity(DefaultWXEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals(listOf(WXPayResult(BaseResp.ErrCode.ERR_USER_CANCEL)), results)
        assertTrue(entry.isFinishing)
        val auth = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c" }
        // A fresh entry activity handles the auth response, because the first one is already
        // finishing; its result is the second entry, after the pay result.
        Robolectric.buildActivity(DefaultWXEntryActivity::class.java).setup().get().onResp(auth)
        assertEquals(WXAuthResult(auth), results[1])
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun signingInWithoutTheAppsReportsAnError() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val errors = ArrayList<Int>()
        val callback = object : LoginCallback.TencentLoginCallback {
            override fun onCancel() {}
            override fun onError(code: Int, message: String?) {
                errors += code
            }
            override fun onSuccess(req: TencentLoginReq) {}
        }
        WXLogin(activity, "wx-app").login(activity, callback)
        QQLogin(activity, "qq-app").login(activity, callback)
        // Idles the main looper so that callbacks posted to it run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // One code of -1 for each login: WeChat first, then QQ.
        assertEquals(listOf(-1, -1), errors)
    }
}
