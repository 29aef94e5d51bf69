/*
 * Checks AppUtils's charge and refund decisions. Each local helper saves a new configuration and
 * then asks AppUtils, so every assertion reads the state saved just before it.
 */
package galbedex.lib

import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.RefundConfig
import galbedex.lib.entity.UserInfo
import galbedex.lib.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class AppUtilsTest : LibraryTest() {
    @Test
    fun chargesWhenConfiguredAndPausesOutsideAnOvernightPeriod() {
        // Saves a config with only the charge flag and the period set, then returns AppUtils's
        // verdict.
        fun charge(isCharge: Boolean?, period: String?): Boolean {
            AppUtils.saveAppConfig(AppConfig().apply { this.isCharge = isCharge; chargeTimePeriod = period })
            return AppUtils.isCharge()
        }
        assertFalse(charge(null, null))
        assertTrue(charge(true, null))
        // a malformed period charges at all hours
        assertTrue(charge(true, "25:00-26:00"))
        // "23:59-00:00" leaves out every minute but its two ends
        val now = Calendar.getInstance().let { it[Calendar.HOUR_OF_DAY] * 100 + it[Calendar.MINUTE] }
        // now packs the time as hour × 100 + minute, e.g. 23:59 → 2359 and 00:00 → 0, the only two
        // times this period charges.
        assertEquals(now == 2359 || now == 0, charge(true, "23:59-00:00"))
    }

    @Test
    fun refundsWithinTheVersionRangeForVipsOrPayers() {
        // the app's versionCode is 15
        fun refund(enabled: Boolean = true, min: Int? = null, max: Int? = null, paid: Boolean? = true) =
            AppUtils.canRefund(RefundConfig().apply { this.enabled = enabled; minVersion = min; maxVersion = max; hasSuccessOrder = paid })
        // With no login there is no VIP, so the first cases depend on the paid flag alone.
        AppUtils.clearLoginRespData()
        assertTrue(refund(min = 15, max = 15))
        assertFalse(refund(enabled = false))
        assertFalse(refund(min = 16))
        assertFalse(refund(max = 14))
        // A max of -1 still allows a refund, while 14 does not.
        assertTrue(refund(max = -1))
        assertFalse(refund(paid = null))
        // A VIP whose expiry is one minute away may refund even without a paid order.
        AppUtils.saveLoginRespData(LoginRespData().apply { userInfo = UserInfo().apply { vipExpires = System.currentTimeMillis() + 60_000 } })
        assertTrue(refund(paid = null))
        // without a config of its own, the app config's refund config counts
        AppUtils.saveAppConfig(AppConfig())
        // A null config with an empty AppConfig saved yields no refund.
        assertFalse(AppUtils.canRefund(null))
    }
}
