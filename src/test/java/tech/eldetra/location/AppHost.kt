package tech.eldetra.location

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Plays the phone for the program under Robolectric: the backend replacement is up and the HTTP
 * redirect setting points at it, the launcher activity of the manifest is started, services that
 * the program starts or binds are created and connected, and each activity the program starts is
 * created in turn, as the system would do it.
 */
class AppHost(val server: BackendServer) {
    val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, Service>()
    private val paused = mutableSetOf<ActivityController<out Activity>>()

    /** The status the program ended its process with (exitProcess), if it did. */
    var exitStatus: Int? = null
        private set

    /** Turns the program's exitProcess into an [Exit] thrown to the host, instead of ending the JVM. */
    private class Exit(val status: Int) : SecurityException("exit $status")

    private object ExitTrap : SecurityManager() {
        @Volatile
        var on = false

        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkPermission(perm: java.security.Permission, context: Any?) {}
        override fun checkExit(status: Int) {
            if (on) throw Exit(status)
        }
    }

    init {
        @Suppress("DEPRECATION")
        if (System.getSecurityManager() !== ExitTrap) System.setSecurityManager(ExitTrap)
        ExitTrap.on = true
    }

    /** Runs [step] of the program; an exitProcess in it ends the program as a phone would. */
    private fun guarded(step: () -> Unit) {
        if (exitStatus != null) return
        try {
            step()
        } catch (e: Throwable) {
            val exit = generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull() ?: throw e
            exitStatus = exit.status
        }
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, and runs until [ms] pass. */
    fun launch(ms: Long = 3000): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        guarded { start(main.setClassName(info.packageName, info.name)) }
        pump(ms)
        return top
    }

    val top: Activity get() = stack.last { !it.get().isFinishing }.get()

    /**
     * Runs the main looper for [ms] of real time, its clock going with real time, so delayed
     * posts and network answers arrive; follows what the program starts.
     */
    fun pump(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        do {
            guarded {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                follow()
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end && exitStatus == null)
    }

    /** The user leaves the program (Home): the top activity is paused and stopped. */
    fun home() = stack.last { !it.get().isFinishing }.pause().stop()

    /** The user comes back to the program: the top activity is restarted and resumed. */
    fun comeBack() {
        guarded { stack.last { !it.get().isFinishing }.restart().resume() }
    }

    /** The user turns the phone: the top activity is recreated for the new orientation. */
    fun rotate() {
        val config = Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        guarded { stack.last { !it.get().isFinishing }.configurationChange(config) }
        pump()
    }

    /** Runs until [done] holds, or fails after [ms]. */
    fun until(ms: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; screen: ${texts()}" }
            pump(50)
        }
    }

    private fun follow() {
        val shadowApp = shadowOf(app)
        while (true) {
            val service = shadowApp.nextStartedService ?: break
            serviceFor(service).onStartCommand(service, 0, 1)
        }
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            start(intent)
        }
        // finished activities are destroyed, as the system does: each one's result goes to its
        // caller, and the one beneath comes back on top
        val finished = stack.filter { it.get().isFinishing && !it.get().isDestroyed }
        finished.forEach {
            deliverResult(it.get())
            it.pause().stop().destroy()
        }
        if (finished.isNotEmpty()) stack.lastOrNull { !it.get().isFinishing }?.let { if (paused.remove(it)) it.resume() }
    }

    /** The result of [done] goes to the activity below it, when that one started it for a result. */
    private fun deliverResult(done: Activity) {
        val caller = stack.map { it.get() }.takeWhile { it !== done }.lastOrNull { !it.isFinishing } ?: return
        val result = shadowOf(done)
        runCatching { shadowOf(caller).receiveResult(done.intent, result.resultCode, result.resultIntent) }
    }

    private fun start(intent: Intent) {
        // an outside app's screen (share sheet, dialler, browser, an installed payment app)
        if (intent.component == null || intent.component!!.packageName != app.packageName) return
        val cls = Class.forName(intent.component!!.className)
        if (!Activity::class.java.isAssignableFrom(cls)) return
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
        stack.lastOrNull { !it.get().isFinishing }?.let { if (paused.add(it)) it.pause() }
        stack += controller
        controller.setup()
    }

    /** The service named by [intent], created on first use, and bound for later bindService calls. */
    private fun serviceFor(intent: Intent): Service = services.getOrPut(intent.component!!.className) {
        val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, service.onBind(intent))
        service
    }

    /** Makes the program's services bindable before anything binds them, as the system would. */
    fun prepareServices(vararg classes: Class<out Service>) {
        classes.forEach { serviceFor(Intent(app, it)) }
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts a user sees: the top activity's, then those of the dialogs over it. */
    fun texts(): List<String> = (listOf(top.window.decorView) + dialogs().map { it.window!!.decorView })
        .flatMap { texts(it) }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is EditText -> listOf(if (v.text.isNullOrEmpty()) "[${v.hint ?: ""}]" else "[${v.text}]")
        v is TextView -> if (v.text.isNullOrBlank()) emptyList() else listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the screen (the top activity, the dialogs over it) into a PNG. */
    fun screenshot(file: File) {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in dialogs()) {
            val v = dialog.window!!.decorView
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Destroys what is still running, so nothing of it reaches the next test. */
    fun close() {
        exitStatus = null
        stack.reversed().filter { !it.get().isDestroyed }.forEach { guarded { it.pause().stop().destroy() } }
        services.values.forEach { runCatching { it.onDestroy() } }
        ExitTrap.on = false
    }
}
