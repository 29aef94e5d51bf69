package tech.eldetra.location.mine

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import tech.eldetra.location.AppHost
import tech.eldetra.location.AppTest
import tech.eldetra.location.MyApplication
import tech.eldetra.location.service.LocationService

// Steps of the Mine / tools / push / config tests, played as the user, another phone or the phone itself.

/** Taps the row or tab that holds the view with this text (the click listener sits on the row). */
fun AppTest.tapRow(text: String, ms: Long = 500) {
    (view(text).parent as View).performClick()
    host.pump(ms)
}

/** Taps the top activity's view with this id. */
fun AppTest.tapId(id: Int, ms: Long = 500) {
    host.top.findViewById<View>(id).performClick()
    host.pump(ms)
}

/** Taps the top activity's view described (contentDescription) by [text]. */
fun AppTest.tapDescribed(text: String, ms: Long = 500) {
    val found = ArrayList<View>()
    host.top.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    found.single().performClick()
    host.pump(ms)
}

/** Answers the program's nickname prompt on the main screen and closes the location-permission ask. */
fun AppTest.setNickname(name: String) {
    type("请输入昵称", name)
    tap("确定", 1500)
    tap("拒绝")
}

/** Logs in through the program's login screen. */
fun AppTest.login(phone: String, password: String = "secret12") {
    type("请输入手机号", phone)
    type("请输入密码", password)
    tapBefore("我已阅读并同意")
    tap("登录", 3000)
}

/** Calls the backend replacement directly, as another phone of the user would. */
fun AppTest.backend(path: String, body: Map<String, Any?>, token: String? = null): JSONObject {
    val request = Request.Builder().url(AppTest.server.baseUrl() + "/app.service.example/locationApp" + path)
        .post(RequestBody.create(MediaType.get("application/json"), JSON.toJSONString(body)))
    token?.let { request.header("token", it) }
    OkHttpClient().newCall(request.build()).execute().use { return JSON.parseObject(it.body()!!.string()) }
}

/**
 * A user made on another phone: registered, named [nick], and with [vip] a month of VIP paid
 * (the payment confirmed by the test); returns the login data there.
 */
fun AppTest.userElsewhere(phone: String, nick: String, vip: Boolean = false): JSONObject {
    val pkg = host.app.packageName
    backend("/user/register", mapOf("username" to phone, "password" to "secret12", "confirmPassword" to "secret12", "appPkgName" to pkg))
    var me = backend("/user/login", mapOf("username" to phone, "password" to "secret12", "appPkgName" to pkg)).getJSONObject("data")
    backend("/user/update/info", mapOf("appPkgName" to pkg, "nickName" to nick, "id" to me["id"], "username" to phone), me.getString("token"))
    if (vip) {
        val goods = backend("/home/query/app/waresList", mapOf("appPkgName" to pkg), me.getString("token")).getJSONArray("data")
        val order = backend("/pay/order", mapOf("appPkgName" to pkg, "goodsId" to goods.getJSONObject(0)["id"], "payMethod" to 0, "sandbox" to false), me.getString("token"))
        check(AppTest.server.confirmPayment(order.getJSONObject("data").getString("orderId")))
        me = backend("/user/login", mapOf("username" to phone, "password" to "secret12", "appPkgName" to pkg)).getJSONObject("data")
    }
    return me
}

/**
 * The phone ends the program's process and the user starts it again from the launcher. Robolectric
 * keeps one Application object, so it is created anew over the stored data: its callbacks are
 * taken off and its onCreate runs again.
 */
fun AppTest.restartProgram() {
    host.close()
    val app = host.app as MyApplication
    app.unregisterActivityLifecycleCallbacks(app)
    app.onCreate()
    host = AppHost(AppTest.server)
    host.prepareServices(LocationService::class.java)
    host.launch(4000)
}
