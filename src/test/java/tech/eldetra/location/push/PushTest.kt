package tech.eldetra.location.push

import android.view.View
import android.view.ViewGroup
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.eldetra.location.AppTest
import tech.eldetra.location.RoadGeocoder
import tech.eldetra.location.R
import tech.eldetra.location.jpush.PushMessageReceiver
import tech.eldetra.location.mine.userElsewhere
import tech.eldetra.location.ui.login.LoginActivity
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale

@Config(shadows = [RoadGeocoder::class])
class PushTest : AppTest() {
    /** The receiver the manifest declares for cn.jpush.android.intent.RECEIVE_MESSAGE, as the system registered it. */
    private fun receiver() = shadowOf(host.app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<PushMessageReceiver>().single()

    /** The push SDK hands a custom message with these extras to the receiver. */
    private fun push(text: String, extras: Map<String, Any?>) {
        receiver().onMessage(host.app, CustomMessage().apply {
            messageId = "m${System.nanoTime()}"
            message = text
            extra = JSONObject(mapOf("extras" to extras)).toJSONString()
        })
        host.pump()
    }

    /** The red dot of the messages tab: the view after the tab bar's guide line. */
    private fun newMsgDot(): Boolean {
        val guide = host.top.findViewById<View>(R.id.guideLine)
        val bar = guide.parent as ViewGroup
        return bar.getChildAt(bar.indexOfChild(guide) + 1).visibility == View.VISIBLE
    }

    @Test
    fun pushesReachTheScreensTheyConcern() {
        val pkg = host.app.packageName
        val me = userElsewhere("13600000001", "Ann", vip = true)
        // Ann watches Cat; Bob asks to watch Ann
        val cat = userElsewhere("13600000002", "Cat")
        backend("/tutelage/request/add", mapOf("id" to me["id"], "username" to "13600000002", "appPkgName" to pkg), me.getString("token"))
        backend("/tutelage/agree/add", mapOf("inTutelageId" to cat["id"], "tutelageId" to me["id"]), cat.getString("token"))
        val bob = userElsewhere("13600000003", "Bob")
        backend("/tutelage/request/add", mapOf("id" to bob["id"], "username" to "13600000001", "appPkgName" to pkg), bob.getString("token"))
        startAndAgree()
        login("13600000001")
        tap("拒绝")

        // new request: the messages tab gets its dot; opened, it lists the request, which the user grants
        push("Bob(13600000003)请求获取您的位置信息", mapOf("msgType" to "1", "id" to bob["id"]))
        assertTrue(newMsgDot())
        tapRow("消息", 1500)
        assertTrue(host.texts().contains("Bob(13600000003)请求获取您的位置信息"))
        tap("同意", 1500)
        val watchers = backend("/tutelage/list/tutelage/person", mapOf("id" to me["id"]), AppUtils.token)
        assertEquals("13600000003", watchers.getJSONArray("data").getJSONObject(0).getString("username"))

        // relation removed (seen from another tab): no dot
        tapRow("定位", 1500)
        push("Bob解除了绑定", mapOf("msgType" to "6", "tutelageId" to bob["id"]))
        assertTrue(!newMsgDot())

        // realtime point of Cat: her row on the location tab shows its time and address
        val time = System.currentTimeMillis()
        push("", mapOf("msgType" to "7", "content" to mapOf("userId" to cat["id"], "lat" to 22.54, "lng" to 113.95, "time" to time)))
        host.pump(1000)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Cat", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(time))))
        assertTrue(host.texts().toString(), host.texts().any { it.contains(RoadGeocoder.addressLine(22.54, 113.95)) })

        // the user opens a notification: the main screen on the messages tab
        receiver().onNotifyMessageOpened(host.app, NotificationMessage())
        host.pump(1000)
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertTrue((host.top as MainActivity).supportFragmentManager.findFragmentByTag("MAIN_MSG")!!.isVisible)

        // logged in on another phone: the next push makes this one find out and go to the login screen
        backend("/user/login", mapOf("username" to "13600000001", "password" to "secret12", "appPkgName" to pkg))
        push("", mapOf("msgType" to "10"))
        host.pump(1500)
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }
}
