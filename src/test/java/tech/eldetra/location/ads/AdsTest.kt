package tech.eldetra.location.ads

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import cn.wandersnail.adprovider.AdProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tech.eldetra.location.AppTest
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.mine.restartProgram
import tech.eldetra.location.mine.tapId
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.splash.SplashAdActivity
import tech.eldetra.location.util.AppUtils
import java.time.Duration

/** MyApplication reads the phone's clock, so the test can let minutes pass. */
@Config(instrumentedPackages = ["tech.eldetra.location.MyApplication"])
class AdsTest : AppTest() {
    companion object {
        /** The operator's ad account and a free (ad-paid) app, in place before the phone starts the program. */
        @BeforeClass
        @JvmStatic
        fun configure() = configure("bytedance")

        fun configure(platform: String?) {
            val posids = mapOf("splash" to "887000001", "native" to "946000001", "rewardVideo" to "945000001", "instl" to "", "banner" to "")
            server.setAdControl("common", "adAccounts", listOf(mapOf("index" to 1, "adPlatform" to platform, "accountName" to "test",
                "appName" to "location", "appid" to "5000001", "posids" to posids)))
            server.setAppConfig(AppUtils.packageName, "isCharge", false)
        }
    }

    private fun adLog(text: String) = ShadowLog.getLogsForTag("AdDebug").any { it.msg.contains(text) }

    private fun sos() {
        tapId(R.id.ivMore)
        tapRow("紧急求助", 1000)
    }

    @Test
    fun adsLoadThroughTheProviderAndEachCallerGoesOnWithoutAd() {
        startAndAgree()
        register("13400000001")
        setNickname("Ann")
        tap("拒绝")
        // first start: agreed only now, so no ad SDK yet; the SOS screen opens without a video
        sos()
        assertTrue(host.texts().contains("SOS"))
        tap("关闭")

        // next start: the provider found by ARouter starts with the operator's account
        // (a debuggable build, so the program logs what its ads do)
        host.app.applicationInfo.flags = host.app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        restartProgram()
        val provider = MyApplication.instance.adProvider as AdProviderImpl
        assertTrue(provider.isInitialized())
        // splash: no ad, the program goes on to the main screen
        assertTrue(adLog("ByteDanceSplashAd onSplashLoadFail"))
        assertEquals(MainActivity::class.java, host.top.javaClass)
        // native card on the location tab: no ad, the card stays empty
        assertTrue(adLog("ByteDanceNativeAd onError"))
        assertEquals(0, host.top.findViewById<FrameLayout>(R.id.nativeAdContainer).childCount)
        // reward video before SOS: asked, no ad (the load gives up after its 10 s wait), SOS opens all the same
        sos()
        assertTrue(host.texts().contains("观看一段视频即可使用此功能"))
        tap("观看")
        host.until(12000) { host.texts().contains("SOS") }
        assertTrue(adLog("ByteDanceRewardVideoAd onPlayedError"))
        tap("关闭")

        // back to the program after three minutes away: the splash ad screen, which closes without an ad
        val started = mutableListOf<Class<*>>()
        host.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { started += a.javaClass }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        host.home()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        host.comeBack()
        host.pump(2000)
        assertEquals(listOf<Class<*>>(SplashAdActivity::class.java), started)
        assertEquals(MainActivity::class.java, host.top.javaClass)
        // a short absence shows none
        host.home()
        host.comeBack()
        host.pump(1000)
        assertEquals(1, started.size)
    }

    @Test
    fun anAccountWithoutPlatformStartsTheByteDanceSdkItsAdsFallBackTo() {
        configure(null)
        try {
            startAndAgree()
            // this start fetches the account without a platform; the next one applies it
            restartProgram()
            restartProgram()
            assertNull(MyApplication.instance.netInfo.adAccount!!.adPlatform)
            // a provider as ARouter makes it, started with the program's own controller
            val provider = AdProviderImpl()
            provider.initialize(host.app, MyApplication.instance)
            assertNotNull(provider.createSplashAd(host.top, FrameLayout(host.top), 800))
        } finally {
            configure()
        }
    }
}
