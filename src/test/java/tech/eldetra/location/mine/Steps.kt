package tech.eldetra.location.mine

import android.view.View
import com.alibaba.fastjson.JSONObject
import tech.eldetra.location.AppHost
import tech.eldetra.location.AppTest
import tech.eldetra.location.MyApplication
import tech.eldetra.location.service.LocationService

// Steps of the Mine / tools / push / config tests, played as the user, another phone or the phone itself.

/** Taps the top activity's view with this id. */
fun AppTest.tapId(id: Int, ms: Long = 500) {
    host.top.findViewById<View>(id).performClick()
    host.pump(ms)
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
