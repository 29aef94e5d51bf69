/*
 * Tests watching other people's locations end to end against the shared backend. The app is driven
 * through its screens, while Phone objects act as other users directly on the backend with their
 * own tokens, registering, requesting, agreeing and uploading points. ContactsBook answers contact
 * queries and RoadGeocoder replaces the geocoder, so shown addresses are predictable. Each test
 * first sets the app config's isCharge flag, which decides whether adding, SOS and addresses need
 * VIP. Results are read back from the screen, toasts, the share sheet and the server's recorded
 * points and events.
 */
package tech.eldetra.location.carefor

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tech.eldetra.location.AppTest
import tech.eldetra.location.RoadGeocoder
import tech.eldetra.location.ui.add.AddCareForActivity
import tech.eldetra.location.ui.vip.SelectVipActivity
import tech.eldetra.location.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** The phone's contacts: contact id -> (name, numbers as stored). */
class ContactsBook : ContentProvider() {
    companion object {
        /**
         * Contact 1 has only 12345; contact 2 has it too, plus 138 0013-8203, which the add screen
         * must turn into 13800138203.
         */
        val contacts = mapOf("1" to ("Carl" to listOf("12345")), "2" to ("Dora" to listOf("12345", "138 0013-8203")))
    }

    override fun onCreate() = true
    /**
     * Answers by the URI's first path segment. A contacts URI gives the id and name row of the
     * contact whose id ends the URI. Anything else gives the phone numbers of the contact whose id
     * is the first selection argument. An unknown id gives an empty cursor.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        if (uri.pathSegments[0] == "contacts") {
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply {
                contacts[uri.lastPathSegment]?.let { addRow(arrayOf(uri.lastPathSegment, it.first)) }
            }
        } else {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                contacts[args!![0]]?.second?.forEach { addRow(arrayOf(it)) }
            }
        }

    /**
     * Read-only: inserts, deletes and updates change nothing.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * RoadGeocoder replaces the Geocoder, so every shown address is RoadGeocoder.addressLine of its
 * point.
 */
@Config(shadows = [RoadGeocoder::class])
class CareForTest : AppTest() {
    private val pkg = "tech.eldetra.location"

    /** Another phone on the same backend, with its own session: sets up the other side of a job. */
    private inner class Phone(val phone: String, nick: String) {
        val id: String
        private val token: String

        /**
         * Login must come before the nickname call, because call uses the token taken from the
         * login reply.
         */
        init {
            post("/user/register", null, "username" to phone, "password" to "pw", "confirmPassword" to "pw", "appPkgName" to pkg)
            val data = post("/user/login", null, "username" to phone, "password" to "pw", "appPkgName" to pkg).getJSONObject("data")
            id = data.getString("id")
            token = data.getString("token")
            call("/user/update/info", "appPkgName" to pkg, "nickName" to nick, "id" to id, "username" to phone)
        }

        fun call(path: String, vararg body: Pair<String, Any?>): JSONObject = post(path, token, *body)

        /**
         * Sends the point as a one-element JSON list rather than an object, through the list
         * parameter of post.
         */
        fun upload(lat: Double, lng: Double, time: Long) =
            post("/home/upload/location", token, null, listOf(mapOf("userId" to id, "lat" to lat, "lng" to lng, "time" to time)))
    }

    /**
     * Builds the request object from the pairs and passes no list.
     */
    private fun post(path: String, token: String?, vararg body: Pair<String, Any?>) = post(path, token, JSONObject(mapOf(*body)), null)

    /**
     * Sends obj when given, else list, and fails the test with the path and reply unless code is
     * 0.
     */
    private fun post(path: String, token: String?, obj: JSONObject?, list: Any?): JSONObject =
        backend(path, obj ?: list, token).also { assertEquals("$path: $it", 0, it.getIntValue("code")) }

    /** Registers through the app, sets the nickname it asks for, and answers the location prompt. */
    private fun signUp(phone: String, nick: String, grantLocation: Boolean = false) {
        register(phone)
        setNickname(nick)
        settle(grantLocation)
    }

    private fun settle(grantLocation: Boolean) {
        // Permissions are granted before 授权 is tapped, so the program's request finds them already
        // held.
        if (grantLocation) shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The prompt is answered only when it is on screen.
        if (host.texts().contains("授权")) tap(if (grantLocation) "授权" else "拒绝", 500)
    }

    /** Logs out on the Mine tab (the program then ends its process) and starts the program again. */
    private fun logoutAndRestart() {
        logout()
        assertEquals(0, host.exitStatus)
        restart()
    }

    /** Logs out, starts again and logs in as [phone] on the login screen. */
    private fun switchTo(phone: String, grantLocation: Boolean = false) {
        logoutAndRestart()
        login(phone)
        settle(grantLocation)
    }

    /** Types a phone on the Find tab and, once the app has checked it, taps "add", as the user does. */
    private fun addOnFindTab(phone: String) {
        tapRow("查找")
        fields().first().setText(phone)
        // Waits until the program has checked the number and shows the add button. The toast log
        // is cleared so toast() reports what this tap brings.
        host.until { host.texts().contains("添加关心") }
        ShadowToast.reset()
        tap("添加关心", 1500)
    }

    /** Taps [button] in the list row that shows [text]. */
    private fun inRow(text: String, button: String, ms: Long = 1500) {
        // The button must be a sibling of the text; single fails when the row holds none or
        // several such buttons.
        val row = view(text).parent as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.single { (it as? android.widget.TextView)?.text == button }.performClick()
        host.pump(ms)
    }

    private fun request(from: Phone, to: String) = from.call("/tutelage/request/add", "id" to from.id, "username" to to, "appPkgName" to pkg)

    /**
     * The watched user agrees by its own id, naming the watcher by the watcher's user id.
     */
    private fun agree(watched: Phone, watcher: String) = watched.call("/tutelage/agree/add", "inTutelageId" to watched.id, "tutelageId" to watcher)

    /** Taps [text] and returns the text the program handed to the system share sheet. */
    private fun shared(text: String): String {
        view(text).performClick()
        // The next started activity must be the chooser; the shared text sits in the intent it
        // wraps.
        val chooser = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun watchSomeoneFromRequestToRevoke() {
        // Free mode, so adding and watching need no VIP.
        server.setAppConfig(pkg, "isCharge", false)
        startAndAgree()
        // B: a fix reaches the backend through LocationService; tab 0 shows it as B's own entry
        signUp("13800138102", "Bob", grantLocation = true)
        val bob = server.userId("13800138102")
        (host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            // A GPS fix at 31.2, 121.4; the test then waits until the server holds a point for
            // Bob.
            shadowOf(it).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 31.2; longitude = 121.4; time = System.currentTimeMillis(); accuracy = 5f
            })
        }
        host.until { server.points(bob).isNotEmpty() }
        tapRow("定位", 1000)
        // Bob's own entry is labelled 我自己 and shows RoadGeocoder's line for that fix.
        assertTrue(host.texts().containsAll(listOf("我自己", RoadGeocoder.addressLine(31.2, 121.4))))

        // A asks to watch B; a repeat says the same
        logoutAndRestart()
        signUp("13800138101", "Ann")
        addOnFindTab("13800138102")
        assertEquals("请求已发送，请耐心等待对方授权", toast())
        addOnFindTab("13800138102")
        // A repeated request brings the same toast.
        assertEquals("请求已发送，请耐心等待对方授权", toast())

        // B agrees on tab 1
        switchTo("13800138102", grantLocation = true)
        tapRow("消息", 1500)
        tap("同意", 1500)
        // With the only request agreed, the message list is empty.
        assertTrue(host.texts().contains("暂无消息"))

        // A sees B on tab 0 with the time of B's latest point (its address is for VIPs while ads
        // may show); a realtime request goes to B
        switchTo("13800138101")
        tapRow("定位", 2000)
        val ann = server.userId("13800138101")
        // The expected time comes from Bob's stored point, formatted as the tab shows it; single
        // also checks that exactly one point was uploaded.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(server.points(bob).single().getLongValue("time"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Bob", time, "VIP可查看详细地址")))
        // Showing Bob on tab 0 records a realtime event from Ann to Bob on the server.
        assertTrue(server.events().any { it["type"] == "realtime" && it["from"] == ann && it["to"] == bob })

        // B revokes A on "My authorisations"
        switchTo("13800138102", grantLocation = true)
        tapRow("我的")
        tapRow("我的授权", 1500)
        assertTrue(host.texts().containsAll(listOf("Ann", "13800138101")))
        tap("取消授权")
        tap("确定", 1500)
        assertFalse(host.texts().contains("Ann"))
        host.top.finish()
        // Reopening the list loads it again, which shows the revocation reached the server.
        tapRow("我的授权", 1500)
        assertFalse(host.texts().contains("Ann"))
    }

    @Test
    fun addingFromTheFindTabAndFromContacts() {
        server.setAppConfig(pkg, "isCharge", false)
        // Dora is registered before the app starts, under the number contact 2 holds.
        val dora = Phone("13800138203", "Dora")
        Robolectric.setupContentProvider(ContactsBook::class.java, ContactsContract.AUTHORITY)
        startAndAgree()
        signUp("13800138201", "Eve")
        // own number: no add button
        tapRow("查找")
        // Typed directly rather than through addOnFindTab, because no add button appears for one's
        // own number.
        fields().first().setText("13800138201")
        host.pump(500)
        assertTrue(host.texts().contains("不能添加自己"))
        assertFalse(host.texts().contains("添加关心"))
        // a number not registered: the invite dialog, then the share sheet with my invite code
        addOnFindTab("13800138299")
        assertTrue(host.texts().contains("对方还没有注册，邀请对方下载注册后才能查看对方的位置"))
        // The invite text carries this user's invite code as the i parameter.
        assertTrue(shared("立即邀请").contains("i=${AppUtils.loginRespData!!.inviteCode}"))

        // the add screen from tab 0, the number picked from contacts
        tapRow("定位")
        tapDescribed("添加关心的人", 1000)
        assertEquals(AddCareForActivity::class.java, host.top.javaClass)
        // contacts refused: the picker stays closed
        tap("通讯录")
        val ask = shadowOf(host.top).lastRequestedPermission
        host.top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Drains every activity started for a result and checks that none of them is the contacts
        // picker.
        assertFalse(generateSequence { shadowOf(host.top).nextStartedActivityForResult }.any { it.intent.action == Intent.ACTION_PICK })
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        tap("通讯录")
        val pick = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Contact 1's only number is 12345, which yields the not-found toast.
        shadowOf(host.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")))
        host.pump(300)
        assertEquals("未找到该联系人的手机号", toast())
        shadowOf(host.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "2")))
        host.pump(300)
        // From contact 2 the field gets 13800138203: 12345 is passed over, and the spaces and dash
        // are dropped.
        assertEquals("13800138203", fields().first().text.toString())
        host.until { host.texts().contains("发送定位请求") }
        tap("发送定位请求", 1500)
        assertEquals("请求已发送，请耐心等待对方授权", toast())
        // Dora's request list on the server shows Eve's number as the requester.
        assertEquals("13800138201", dora.call("/tutelage/request/list", "id" to dora.id).getJSONArray("data").getJSONObject(0).getString("username"))
    }

    @Test
    fun chargeModeSendsNonVipToTheVipScreen() {
        server.setAppConfig(pkg, "isCharge", true)
        // Finn exists only so the number is registered; in charge mode, a non-VIP adding him is
        // sent to SelectVipActivity.
        Phone("13800138302", "Finn")
        startAndAgree()
        signUp("13800138301", "Gus")
        addOnFindTab("13800138302")
        assertEquals(SelectVipActivity::class.java, host.top.javaClass)
        host.top.finish()
        tapRow("定位")
        // In charge mode, SOS also leads a non-VIP to the VIP screen.
        tapDescribed("SOS")
        assertEquals(SelectVipActivity::class.java, host.top.javaClass)
    }

    @Test
    fun inviteFriendsSharesAndCopiesTheCode() {
        server.setAppConfig(pkg, "isCharge", true)
        startAndAgree()
        signUp("13800138351", "Hal")
        val code = AppUtils.loginRespData!!.inviteCode.toString()
        tapRow("我的")
        tapRow("邀请好友")
        assertTrue(host.texts().contains("我的邀请码：$code"))
        tap("复制")
        assertEquals("邀请码已复制", toast())
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the bare code, while the share text holds a register link with the
        // package and code.
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(shared("立即邀请").contains("https://invite.example/#/pages/register?f=$pkg&i=$code"))
    }

    @Test
    fun messagesFollowTheServerAndSosReachesTheWatcher() {
        server.setAppConfig(pkg, "isCharge", false)
        val xia = Phone("13800138402", "Xia")
        val yan = Phone("13800138403", "Yan")
        startAndAgree()
        signUp("13800138401", "Mia")
        val mia = server.userId("13800138401")
        request(xia, "13800138401")
        // Both requests are made on the backend, so the tab must fetch them when shown.
        request(yan, "13800138401")
        tapRow("消息", 1500)
        val fromXia = "Xia(13800138402)请求获取您的位置信息"
        val fromYan = "Yan(13800138403)请求获取您的位置信息"
        assertTrue(host.texts().containsAll(listOf(fromXia, fromYan)))
        // refusing drops the request on the server: shown again, the tab lists Yan alone, once
        inRow(fromXia, "拒绝")
        // Switching away and back reloads the tab; the exact list shows the refused request gone
        // and Yan's not doubled.
        tapRow("定位")
        tapRow("消息", 1500)
        assertEquals(listOf(fromYan), host.texts().filter { it.endsWith("请求获取您的位置信息") })
        // agreeing makes Yan a watcher
        inRow(fromYan, "同意")
        assertTrue(host.texts().contains("暂无消息"))
        // Yan's list of watched people now starts with Mia.
        assertEquals(mia, yan.call("/tutelage/list/Intutelage/person", "id" to yan.id).getJSONArray("data").getJSONObject(0).getString("id"))
        // a new request shows when the tab is shown again
        request(Phone("13800138404", "Zed"), "13800138401")
        tapRow("定位")
        tapRow("消息", 1500)
        assertTrue(host.texts().contains("Zed(13800138404)请求获取您的位置信息"))

        // SOS (no reward ad to watch), then "I'm safe": each reaches the watcher
        tapRow("定位")
        tapDescribed("SOS")
        // 求助 sends the SOS; the next SOS screen offers 发送 for the safe notice.
        tap("求助", 1000)
        tapDescribed("SOS")
        tap("发送", 1000)
        val notices = server.events().filter { it["from"] == mia }.map { it["type"] to it["to"] }
        // Only events from Mia, in order: the SOS and then the safe notice, both to Yan, her one
        // watcher.
        assertEquals(listOf("sos" to yan.id, "safe" to yan.id), notices)
    }

    @Test
    fun vipWatcherSeesTheNewestPointWithItsAddress() {
        server.setAppConfig(pkg, "isCharge", true)
        val xia = Phone("13800138502", "Xia")
        val now = System.currentTimeMillis()
        // Two points from Xia, an hour and a minute old; only the newer one should be shown.
        xia.upload(30.1, 120.1, now - 3_600_000)
        xia.upload(30.2, 120.2, now - 60_000)
        startAndAgree()
        signUp("13800138501", "Wes")
        // VIP bought (the payment confirmed by the test), seen by the app at its next login
        val token = AppUtils.loginRespData!!.token
        val goods = post("/home/query/app/waresList", token, "appPkgName" to pkg).getJSONArray("data").getJSONObject(0).getString("id")
        // Orders the first listed ware in sandbox mode; the next line marks the order paid on the
        // server.
        val order = post("/pay/order", token, "channel" to AppUtils.channel, "appPkgName" to pkg, "goodsId" to goods, "payMethod" to 0, "sandbox" to true)
        assertTrue(server.confirmPayment(order.getJSONObject("data").getString("orderId")))
        // Logging in again is what lets the app see the VIP status.
        switchTo("13800138501")
        assertTrue(AppUtils.isVip())

        addOnFindTab("13800138502")
        assertEquals("请求已发送，请耐心等待对方授权", toast())
        // Xia agrees on the backend, naming Wes by his user id.
        agree(xia, server.userId("13800138501"))
        tapRow("定位", 2000)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(now - 60_000)
        // As VIP, Wes sees the newer point's time and its address instead of the VIP hint.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Xia", time, RoadGeocoder.addressLine(30.2, 120.2))))
        // Opening tab 0 also asks Xia for a realtime location.
        assertTrue(server.events().any { it["type"] == "realtime" && it["to"] == xia.id })
    }
}
