package galbedex.lib

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.tencent.mmkv.MMKV
import galbedex.lib.impl.MKMPImpl
import galbedex.lib.iter.InitDataProvider
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starts [mkmp] for [app] as an app would; its native part (api-lib) is not in the tree, so that
 * last step fails.
 */
fun startLibrary(app: Application, mkmp: MKMP = MKMP.getInstance()): MKMP {
    try {
        mkmp.initialize(app, "key", object : InitDataProvider {
            override fun mmkv(): MMKV = MMKV.defaultMMKV()
            override fun versionCode() = 0
            override fun buildVersion() = ""
            override fun channel() = ""
            override fun versionName() = ""
            override fun needServerProvideIpGeo() = false
        })
    } catch (e: LinkageError) {
        // api-lib is not in the tree
    }
    return mkmp
}

/**
 * Base of the galbedex library's tests. The live program does not start the library, so each
 * test starts it as an app would: `initialize` with the app's data, which goes as far as the
 * native api-lib (not in the tree). IP lookups go to the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class LibraryTest {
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

    val app: Application = RuntimeEnvironment.getApplication()

    fun start(mkmp: MKMP = MKMP.getInstance()): MKMP = startLibrary(app, mkmp)

    @Before
    fun startLibrary() {
        MMKV.initialize(app)
        start()
    }

    /** Runs the main looper until [done] or [ms] pass. */
    fun until(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun newMkmp(): MKMPImpl = start(MKMPImpl()) as MKMPImpl
}
