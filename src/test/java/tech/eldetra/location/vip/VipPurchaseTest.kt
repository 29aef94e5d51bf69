package tech.eldetra.location.vip

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.AppTest
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.vip.SelectVipActivity
import tech.eldetra.location.ui.vip.SelectVipViewModel
import tech.eldetra.location.util.AppUtils

/** VIP purchase from the Mine tab: goods, pay method, order, Alipay / WeChat Pay, status poll. */
class VipPurchaseTest : AppTest() {
    private val pkg = "tech.eldetra.location"

    /** Registers [phone], passes the first-start prompts and opens the VIP screen from the Mine tab. */
    private fun openVipAs(phone: String) {
        startAndAgree()
        register(phone)
        type("请输入昵称", "Tester")
        tap("确定", 1000)
        tap("拒绝", 1000)
        (view("我的").parent as View).performClick()  // the tab's click is on its row
        host.pump(1000)
        val found = ArrayList<View>()
        host.top.window.decorView.findViewsWithText(found, "开通会员", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first { it.isShown }.performClick()
        host.until { host.top is SelectVipActivity && "月度会员" in host.texts() }
    }

    private val vm get() = ViewModelProvider(host.top as ViewModelStoreOwner)[SelectVipViewModel::class.java]

    /** Taps the buy button; returns the id of the order the server made. */
    private fun buy(): String {
        val before = vm.orderCreateSuccess.value
        tap("立即开通", 1000)
        host.until { vm.orderCreateSuccess.value !== before }
        return vm.orderCreateSuccess.value!!.peekContent().orderId!!
    }

    /** The phone has WeChat: its package, with the signature and pay entry the OpenSDK checks. */
    private fun installWeChat() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.Pay") }
            }
        })
    }

    /** Plays WeChat returning to the program: its pay response sent to WXPayEntryActivity. */
    private fun weChatReturns(errCode: Int) {
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(host.app, MMessageActV2.Args().apply {
            targetPkgName = pkg
            targetClassName = "$pkg.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=${MyApplication.instance.wxpayAppId}"
            this.bundle = bundle
        })
        host.pump(1000)
    }

    @Test
    fun alipayPurchaseOfNewUserEndsUnpaid() {
        server.setAppConfig(pkg, "wechatPay", 0)
        openVipAs("13900000001")
        assertTrue(vm.goods.value!![0].checked)
        assertTrue("支付宝支付" in host.texts())
        assertFalse("微信支付" in host.texts())
        val order = buy()
        host.until { vm.loading.value == false }  // PayTask answers on this JVM: resultStatus 4000
        assertEquals("支付失败", toast())
        assertEquals("unpaid", server.orderStatus(order))
        assertFalse(AppUtils.isVip())
        host.top.onBackPressed()
        host.pump(1000)
        assertFalse(host.texts().any { it.startsWith("会员剩余") })
    }

    @Test
    fun weChatPaidPurchaseMakesUserVip() {
        server.setAppConfig(pkg, "wechatPay", 1)
        installWeChat()
        openVipAs("13900000002")
        assertTrue("微信支付" in host.texts())
        assertFalse("支付宝支付" in host.texts())
        val adsBefore = MyApplication.instance.canAdShow()
        val order = buy()
        assertTrue(vm.loading.value!!)  // PayReq handed to WeChat
        assertTrue(server.confirmPayment(order))
        weChatReturns(BaseResp.ErrCode.ERR_OK)
        host.until { host.top is MainActivity }
        assertEquals("success", server.orderStatus(order))
        assertTrue(AppUtils.isVip())
        assertTrue(host.texts().containsAll(listOf("会员剩余30天", "续费")))
        assertTrue(adsBefore && !MyApplication.instance.canAdShow())  // ads stop
    }

    @Test
    fun weChatCancelClosedAndRefundEndWithoutVip() {
        server.setAppConfig(pkg, "wechatPay", 1)
        installWeChat()
        openVipAs("13900000003")
        val first = buy()
        weChatReturns(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户取消支付", toast())
        assertEquals(false, vm.loading.value)

        val closed = buy()
        assertTrue(server.closeOrder(closed))
        weChatReturns(BaseResp.ErrCode.ERR_COMM)
        host.until { toast() == "交易已取消" }

        val refunded = buy()
        assertTrue(server.confirmPayment(refunded) && server.refundOrder(refunded))
        weChatReturns(BaseResp.ErrCode.ERR_OK)
        host.until { toast() == "已退款" }
        assertEquals(false, vm.loading.value)
        assertEquals("unpaid", server.orderStatus(first))
        assertTrue(host.top is SelectVipActivity)
        assertFalse(AppUtils.isVip())
    }

    @Test
    fun unpaidOrderPollStopsAtLimit() {
        server.setAppConfig(pkg, "wechatPay", 1)
        installWeChat()
        openVipAs("13900000004")
        val order = buy()
        weChatReturns(BaseResp.ErrCode.ERR_OK)  // WeChat says paid, the server never got the payment
        host.until(45000) { host.texts().any { it.startsWith("支付结果查询失败") } }  // 10 polls, 3 s apart
        assertEquals("unpaid", server.orderStatus(order))
        tap("确定", 1000)
        assertTrue(host.top is MainActivity)
        assertFalse(AppUtils.isVip())
        assertFalse(host.texts().any { it.startsWith("会员剩余") })
    }
}
