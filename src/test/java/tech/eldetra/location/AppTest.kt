package tech.eldetra.location

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tech.eldetra.location.service.LocationService
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of the tests that run the program from its start: one backend replacement per test
 * class, set up before the program's Application starts; one [AppHost] per test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer().start()
            System.setProperty("easyhttp.redirect", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    lateinit var host: AppHost

    @Before
    fun startHost() {
        host = AppHost(server)
        host.prepareServices(LocationService::class.java)
    }

    @After
    fun closeHost() = host.close()

    /** The roots a user sees: the top activity's window and the dialogs over it, top last. */
    private fun roots(): List<View> = listOf(host.top.window.decorView) + host.dialogs().map { it.window!!.decorView }

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The shown views with this text (or, for an empty field, this hint), topmost first. */
    private fun withText(text: String): List<View> = roots().reversed().flatMap { views(it) }.filter {
        it is TextView && (it.text.toString() == text || (it is EditText && it.text.isEmpty() && it.hint?.toString() == text))
    }

    private fun missing(text: String) = AssertionError("no \"$text\" on ${host.top.javaClass.simpleName}: ${host.texts()}")

    /** The shown view with this text (or, for an empty field, this hint), topmost first. */
    fun view(text: String): View = withText(text).firstOrNull() ?: throw missing(text)

    /** Taps the shown view with this text, then lets the program run for [ms]. */
    fun tap(text: String, ms: Long = 300) {
        view(text).performClick()
        host.pump(ms)
    }

    /** Types [value] into the shown field whose hint is [hint]. */
    fun type(hint: String, value: String) {
        (view(hint) as EditText).setText(value)
    }

    /** Taps the view just before the one with this text in its row (an unlabelled check image). */
    fun tapBefore(text: String, ms: Long = 300) {
        val v = view(text)
        val row = v.parent as ViewGroup
        row.getChildAt(row.indexOfChild(v) - 1).performClick()
        host.pump(ms)
    }

    /** Taps the nearest view around the one with this text that takes clicks (rows, tabs). */
    fun tapRow(text: String, ms: Long = 500) {
        withText(text).firstNotNullOfOrNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
            ?.performClick() ?: throw missing(text)
        host.pump(ms)
    }

    /** Taps the shown view described (contentDescription) by [text]: unlabelled image buttons. */
    fun tapDescribed(text: String, ms: Long = 500) {
        val found = ArrayList<View>()
        host.top.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single { it.isShown }.performClick()
        host.pump(ms)
    }

    /** The shown text fields, the top activity's first. */
    fun fields(): List<EditText> = roots().flatMap { views(it) }.filterIsInstance<EditText>()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Starts the program and agrees to the privacy policy; returns on the screen it goes on to. */
    fun startAndAgree() {
        host.launch(500)
        tap("同意", 3000)
    }

    /** Registers [phone] through the program's own register screen, starting from the login screen. */
    fun register(phone: String, password: String = "secret12") {
        tap("注册账号")
        type("请输入手机号", phone)
        type("请输入密码", password)
        tapBefore("我已阅读并同意")
        tap("注册", 3000)
    }

    /** Answers the main screen's nickname prompt. */
    fun setNickname(name: String) {
        type("请输入昵称", name)
        tap("确定", 1500)
    }

    /** Logs in on the login screen, whose fields may hold the last account. */
    fun login(phone: String, password: String = "secret12") {
        val f = fields()
        f[0].setText(phone)
        f[1].setText(password)
        tapBefore("我已阅读并同意")
        tap("登录", 3000)
    }

    /** The user centre, reached from the Mine tab's header. */
    fun openUserCenter() {
        tapRow("我的", 1000)
        host.top.findViewById<View>(R.id.header).performClick()
        host.pump(1000)
    }

    /** Logs out in the user centre; the program ends its process there. */
    fun logout() {
        openUserCenter()
        tap("退出登录")
        host.until { host.exitStatus != null }
    }

    /** A second start of the program in the same test: the phone's new process (the Application and MMKV stay). */
    fun restart(ms: Long = 3000) {
        host.close()
        while (shadowOf(host.app).nextStartedActivity != null) Unit
        host = AppHost(server)
        host.prepareServices(LocationService::class.java)
        host.launch(ms)
    }

    /** Calls the backend replacement directly, as another phone would (no token unless given); its JSON answer. */
    fun backend(path: String, body: Any?, token: String? = null): JSONObject {
        val c = URL(server.baseUrl() + "/app.service.example/locationApp" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("token", it) }
        c.outputStream.use { it.write(JSON.toJSONString(body).toByteArray()) }
        return JSON.parseObject(c.inputStream.use { String(it.readBytes()) })
    }
}
