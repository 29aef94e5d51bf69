package galbedex.lib

import com.github.router.ad.AdData
import com.github.router.ad.CustomAdController
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppInfo
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.UserInfo
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MKMPTest : LibraryTest() {
    private fun showAds(showAd: Boolean, canShow: Boolean) {
        AppUtils.saveAppConfig(AppConfig().apply { this.showAd = showAd })
        AppUtils.saveAppInfo(AppInfo().apply { ad = AdData().apply { this.canShow = canShow; accounts = emptyList() } })
    }

    @Test
    fun adsShowByConfigForNonVipsAndTheProviderComesAfterThePolicy() {
        val mkmp = newMkmp()
        AppUtils.clearLoginRespData()
        showAds(showAd = true, canShow = false)
        assertFalse(mkmp.canAdShow())
        showAds(showAd = false, canShow = true)
        assertFalse(mkmp.canAdShow())
        showAds(showAd = true, canShow = true)
        assertTrue(mkmp.canAdShow())
        // a VIP sees none
        AppUtils.saveLoginRespData(LoginRespData().apply { userInfo = UserInfo().apply { vipExpires = System.currentTimeMillis() + 86_400_000 } })
        assertFalse(mkmp.canAdShow())
        // a controller that overrides the show control decides alone
        mkmp.setCustomAdController(object : CustomAdController {
            override fun adShowCtrl() = object : CustomAdController.AdShowHook {
                override fun override() = true
                override fun canShow() = true
            }
        })
        assertTrue(mkmp.canAdShow())

        // nothing ad-related is built before the privacy policy is agreed
        mkmp.createAdProvider()
        Thread.sleep(300)
        assertNull(mkmp.getAdProvider())
        mkmp.submitPolicyAgreed(true)
        mkmp.createAdProvider()
        until { mkmp.getAdProvider() != null }
        assertNotNull(mkmp.getAdProvider())
    }

    @Test
    fun ipRegionIsLookedUpOncePerDayAndCachedPerIp() {
        // the public IP that the library fetches at its start (the backend replacement sees 127.0.0.1)
        AppUtils.currentIp = null
        var mkmp = newMkmp()
        until { AppUtils.currentIp != null }
        assertEquals("127.0.0.1", AppUtils.currentIp)
        // the region is looked up once the policy is agreed
        AppUtils.currentIpCity = null
        mkmp.submitPolicyAgreed(true)
        until { AppUtils.currentIpCity != null }
        assertEquals("广东省深圳市", AppUtils.currentIpCity)
        // within a day the cached region stands: no new lookup
        AppUtils.currentIpCity = null
        mkmp.locateByIp()
        until(1000) { AppUtils.currentIpCity != null }
        assertNull(AppUtils.currentIpCity)
        // a new start shows the cached region of its IP at once
        mkmp = newMkmp()
        until { AppUtils.currentIpCity != null }
        assertEquals("广东省深圳市", AppUtils.currentIpCity)
    }
}
