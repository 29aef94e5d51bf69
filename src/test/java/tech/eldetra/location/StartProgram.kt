package tech.eldetra.location

import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tech.eldetra.location.service.LocationService
import java.io.File

/**
 * The README's start command: the backend replacement up, the launcher started as a phone
 * would, the main looper run; prints the screen reached and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun up() {
            server = BackendServer().start()
            System.setProperty("easyhttp.redirect", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun down() = server.stop()
    }

    @Test
    fun start() {
        val host = AppHost(server)
        host.prepareServices(LocationService::class.java)
        host.launch(4000)
        println("Screen reached: " + host.top.javaClass.name)
        host.texts().forEach { println("  $it") }
        val png = File(System.getProperty("user.dir"), "../target/screen.png").canonicalFile
        host.screenshot(png)
        println("Saved $png")
        host.close()
    }
}
