package tech.eldetra.location.path

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.MapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.eldetra.location.AppTest
import tech.eldetra.location.RoadGeocoder
import tech.eldetra.location.MyApplication
import tech.eldetra.location.data.source.DataSourceManager
import tech.eldetra.location.data.source.local.AppDatabase
import tech.eldetra.location.ui.main.MainActivity

/** Phone actions the location tests share. */
@Config(shadows = [RoadGeocoder::class])
abstract class LocationTestBase : AppTest() {
    private var fixes = 0

    /** Each test starts with an empty local store, as a fresh install would (Room's manager outlives a test). */
    @Before
    fun freshDatabase() {
        val cls = DataSourceManager::class.java
        val db = cls.getDeclaredField("database").apply { isAccessible = true }
        (db.get(DataSourceManager) as AppDatabase?)?.close()
        for (name in listOf("database", "latlngPointDataSource", "notUploadedPointDataSource")) {
            cls.getDeclaredField(name).apply { isAccessible = true }.set(DataSourceManager, null)
        }
    }

    fun grantLocation() = shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The GPS reports a fix taken at [time]; fixes are a minute apart on the device clock. */
    fun fix(lat: Double, lng: Double, time: Long, ms: Long = 1000) {
        val manager = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            this.time = time
            accuracy = 5f
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + ++fixes * 60_000_000_000L
        })
        host.pump(ms)
    }

    fun mapView(): MapView = views(host.top.window.decorView).filterIsInstance<MapView>().single { it.isShown }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun queued(userId: String) = runBlocking(Dispatchers.IO) {
        DataSourceManager.getNotUploadedPointDataSource(host.app).findList(userId, 50)
    }
}

class LocationServiceTest : LocationTestBase() {
    @Test
    fun fixesReachServerOwnMapAndOwnEntry() {
        grantLocation()
        startAndAgree()
        register("13910000001")
        setNickname("甲")
        val id = server.userId("13910000001")!!
        val time = System.currentTimeMillis() - 1000
        fix(31.2304, 121.4737, time)
        host.until { server.points(id).isNotEmpty() }
        val point = server.points(id).single()
        assertEquals(31.2304, point.getDoubleValue("lat"), 1e-9)
        assertEquals(121.4737, point.getDoubleValue("lng"), 1e-9)
        assertEquals(time, point.getLongValue("time"))
        // the service keeps the fix with its city and address
        val main = host.top as MainActivity
        val address = RoadGeocoder.addressLine(31.2304, 121.4737)
        assertEquals(address, main.locationService!!.myLocation!!.address)
        assertEquals("上海市", MyApplication.instance.currentCity)
        // tab 2 (shown first): the map's own location, the camera on it
        val map = mapView().map
        assertEquals(31.2304, map.myLocation.latitude, 1e-9)
        assertEquals(121.4737, map.cameraPosition.target.longitude, 1e-9)
        // tab 0: the own entry shows the address
        tapRow("定位", 1000)
        host.until { address in host.texts() }
        assertTrue(queued(id).isEmpty())
    }

    @Test
    fun failedUploadIsKeptAndSentWithTheNextFix() {
        grantLocation()
        startAndAgree()
        register("13910000002")
        setNickname("乙")
        val id = server.userId("13910000002")!!
        val now = System.currentTimeMillis()
        System.setProperty("easyhttp.redirect", "http://127.0.0.1:1")  // the backend can't be reached
        try {
            fix(31.2304, 121.4737, now - 2000, 2000)
        } finally {
            System.setProperty("easyhttp.redirect", server.baseUrl())
        }
        assertTrue(server.points(id).isEmpty())
        assertEquals(listOf(now - 2000), queued(id).map { it.time })
        fix(31.2305, 121.4738, now - 1000)
        host.until { server.points(id).size == 2 }
        assertEquals(listOf(now - 2000, now - 1000), server.points(id).map { it.getLongValue("time") })
        host.until { queued(id).isEmpty() }
    }
}
