package tech.eldetra.location

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tech.eldetra.location.service.LocationService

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

    /** The shown view with this text (or, for an empty field, this hint), topmost first. */
    fun view(text: String): View = roots().reversed().flatMap { views(it) }.firstOrNull {
        it is TextView && (it.text.toString() == text || (it is EditText && it.text.isEmpty() && it.hint?.toString() == text))
    } ?: throw AssertionError("no \"$text\" on ${host.top.javaClass.simpleName}: ${host.texts()}")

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
}
