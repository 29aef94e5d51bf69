package tech.eldetra.location

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resources() {
        val c = RuntimeEnvironment.getApplication()
        assertEquals("Location", c.getString(R.string.app_name))
    }
}
