/*
 * Tests UpgradeHelper2 with an UpgradeInfo that points at the backend replacement. hasNew compares
 * the package and version code with the running app's. download removes a cached APK named after
 * the MD5 and reports the failed download through its callback.
 */
package galbedex.lib

import androidx.activity.ComponentActivity
import galbedex.lib.entity.UpgradeInfo
import galbedex.lib.helper.UpgradeHelper2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class UpgradeHelper2Test : LibraryTest() {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * The defaults describe version 16 of this app, one above its own 15.
     */
    private fun upgrade(packageName: String = app.packageName, versionCode: Int = 16) = UpgradeHelper2(activity, UpgradeInfo().also {
        it.packageName = packageName
        it.versionCode = versionCode
        it.apkMd5 = "0123456789abcdef0123456789abcdef"
        it.apkUrl = server.baseUrl() + "/downloads.example/app.apk"
    })

    @Test
    fun aNewerVersionOfThisAppIsNew() {
        // the app's versionCode is 15
        assertTrue(upgrade().hasNew())
        assertFalse(upgrade(versionCode = 15).hasNew())
        // Another package is not new, even at a higher version.
        assertFalse(upgrade(packageName = "other.app").hasNew())
    }

    @Test
    fun aStaleApkIsReplacedAndAFailedDownloadReported() {
        // A file in the external cache with the expected name, but content that cannot match the
        // MD5.
        val apk = File(activity.externalCacheDir, "0123456789abcdef0123456789abcdef.apk").apply { writeText("old") }
        var failure: String? = null
        upgrade().download(object : UpgradeHelper2.DownloadCallback {
            override fun onProgress(progress: Int) {}
            override fun onFail(msg: String) {
                failure = msg
            }
        })
        // download finishes asynchronously, so the looper is pumped until onFail arrives or 10 s
        // pass.
        until { failure != null }
        assertFalse(apk.exists())
        assertEquals(true, failure?.isNotEmpty())
    }
}
