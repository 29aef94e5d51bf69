package tech.eldetra.location.account

import android.view.View
import cn.jpush.android.api.JPushInterface
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.AppHost
import tech.eldetra.location.AppTest
import tech.eldetra.location.R
import tech.eldetra.location.service.LocationService
import java.net.HttpURLConnection
import java.net.URL

/** Steps shared by the start-up and account tests. */
abstract class AccountTest : AppTest() {
    /** A second start of the program in the same test: the phone's new process (the Application and MMKV stay). */
    fun restart(ms: Long = 3000) {
        host.close()
        while (shadowOf(host.app).nextStartedActivity != null) Unit
        host = AppHost(server)
        host.prepareServices(LocationService::class.java)
        host.launch(ms)
    }

    /** First start, registration of [phone] and the nickname prompt answered: the main screen. */
    fun registerToMain(phone: String, password: String = "secret12", nickname: String = "Tom") {
        startAndAgree()
        register(phone, password)
        type("请输入昵称", nickname)
        tap("确定", 1500)
    }

    /** Taps a tab of the main screen (its label's row takes the tap). */
    fun tapTab(label: String) {
        (view(label).parent as View).performClick()
        host.pump()
    }

    /** The user centre, reached from the Mine tab's header. */
    fun openUserCenter() {
        tapTab("我的")
        host.top.findViewById<View>(R.id.header).performClick()
        host.pump(500)
    }

    /** Another device calls the backend (no token unless given); the answer's JSON. */
    fun otherDevice(path: String, body: Map<String, Any>, token: String? = null): JSONObject {
        val c = URL(server.baseUrl() + "/app.service.example/locationApp" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(JSON.toJSONString(body).toByteArray()) }
        return JSON.parseObject(c.inputStream.use { String(it.readBytes()) })
    }

    fun loginElsewhere(phone: String, password: String) =
        otherDevice("/user/login", mapOf("username" to phone, "password" to password, "appPkgName" to host.app.packageName))

    /** The alias the program last gave the push stand-in (null once deleted). */
    fun pushAlias(): String? = shadowOf(host.app).broadcastIntents
        .last { it.getStringExtra(JPushInterface.EXTRA_OPERATION) == JPushInterface.OPERATION_ALIAS }
        .getStringExtra(JPushInterface.EXTRA_ALIAS)
}
