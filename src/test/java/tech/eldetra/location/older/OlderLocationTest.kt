package tech.eldetra.location.older

import android.content.Intent
import android.view.View
import galbedex.lib.startLibrary
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LatestLocation
import galbedex.lib.entity.LoginRespData
import galbedex.lib.entity.UserInfo
import galbedex.lib.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.MyApplication
import tech.eldetra.location.RoadGeocoder
import tech.eldetra.location.data.DataSourceManager
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.path.LocationTestBase
import tech.eldetra.location.service.TencentMapService
import tech.eldetra.location.ui.main.location.LocationPathActivity
import tech.eldetra.location.ui.main.location.ViewLocationActivity
import tech.eldetra.location.utils.AppConfig2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The older generation's location service and screens, opened from their intents as the system
 * would (nothing in the program starts them). Its library is started as an app would; its server
 * API can't be reached (native api-lib missing), so the screens work on what they are handed and
 * on the local store.
 */
class OlderLocationTest : LocationTestBase() {

    @Before
    fun startOlderGeneration() {
        startLibrary(host.app)
        // a fresh local store: the data layer keeps the first database it was given, and the
        // Application of a former test is gone
        val cls = DataSourceManager::class.java
        for (name in listOf("database", "latlngPointDataSource", "notUploadedPointDataSource")) {
            cls.getDeclaredField(name).apply { isAccessible = true }.set(DataSourceManager, null)
        }
        DataSourceManager.initDatabase(host.app)
    }

    private fun open(intent: Intent) {
        host.app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.pump(500)
    }

    private fun openPath(friend: Friend) = open(Intent(host.app, LocationPathActivity::class.java)
        .putExtra(LocationPathActivity.EXTRA_FRIEND, MyApplication.gson.toJson(friend))
        .putExtra(LocationPathActivity.EXTRA_SHOW_PATH, false))

    private fun olderQueue(userId: String) = runBlocking {
        DataSourceManager.getNotUploadedPointDataSource().findList(userId, 50)
    }

    @Test
    fun tencentMapServiceStoresNewFixesForTheSignedInUser() {
        AppUtils.saveLoginRespData(LoginRespData().apply { userInfo = UserInfo().apply { id = "u1" } })
        grantLocation()
        host.app.startService(Intent(host.app, TencentMapService::class.java))
        host.pump(200)
        val service = AppConfig2.locationService() as TencentMapService
        val time = System.currentTimeMillis() - 120_000
        fix(31.2304, 121.4737, time)
        host.until { olderQueue("u1").isNotEmpty() }
        assertEquals(RoadGeocoder.addressLine(31.2304, 121.4737), service.currentLocation!!.address)
        assertEquals("上海市", MyApplication.instance.currentCity)
        // the same fix again is no new point; a later one is
        fix(31.2304, 121.4737, time)
        fix(31.2310, 121.4740, time + 60_000)
        host.until { olderQueue("u1").size >= 2 }
        val points = olderQueue("u1")
        assertEquals(listOf(time, time + 60_000), points.map { it.time })
        assertEquals(31.2310, points[1].lat, 1e-9)
        assertEquals(121.4740, points[1].lng, 1e-9)
        service.onDestroy()
        assertNull(AppConfig2.locationService())
    }

    @Test
    fun pathScreenShowsTheFriendItIsHandedAndSharesTheirLocation() {
        openPath(Friend().apply {
            id = 7
            userId = "f1"
            username = "13800000001"
            location = LatestLocation().apply { lat = 31.2; lng = 121.5; address = "上海市测试路1号" }
        })
        val map = mapView().map
        val marker = map.mapScreenMarkers.single()
        assertEquals(31.2, marker.position.latitude, 1e-9)
        assertEquals(121.5, marker.position.longitude, 1e-9)
        assertEquals(17f, map.cameraPosition.zoom)
        (view("分享位置").parent as View).performClick()
        val text = shadowOf(host.app).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("地址：上海市测试路1号\n经度：121.5000\n纬度：31.2000", text)
    }

    @Test
    fun pathScreenDrawsAStoredDayWithoutTheServer() {
        val day = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
        }
        val start = day.timeInMillis
        // two points 100 m apart, then a jump of some 2 km: only the first two make a line
        val stored = listOf(Triple(31.2000, 121.5000, 0L), Triple(31.2009, 121.5000, 300_000L), Triple(31.2200, 121.5000, 600_000L))
            .mapIndexed { i, (lat, lng, offset) ->
                LatlngPoint().apply { id = i + 1L; userId = "f1"; this.lat = lat; this.lng = lng; time = start + offset }
            }
        runBlocking { DataSourceManager.getLatlngPointDataSource().insert(stored) }
        openPath(Friend().apply { id = 7; userId = "f1"; username = "13800000001" })
        // today's path can only come from the server (not reached here); the day before is stored
        tap("历史轨迹", 1000)
        tap("前一天", 1000)
        assertTrue(SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(day.time) in host.texts())
        val map = mapView().map
        val line = map.polylines.single()
        assertEquals(listOf(31.2000, 31.2009), line.points.map { it.latitude })
        assertEquals(2, map.mapScreenMarkers.size)
    }

    @Test
    fun viewLocationMarksTheHandedPoint() {
        open(Intent(host.app, ViewLocationActivity::class.java).putExtra("latitude", 30.5).putExtra("longitude", 114.3))
        assertTrue("查看位置" in host.texts())
        val map = mapView().map
        val marker = map.mapScreenMarkers.single()
        assertEquals(30.5, marker.position.latitude, 1e-9)
        assertEquals(114.3, marker.position.longitude, 1e-9)
        assertEquals(30.5, map.cameraPosition.target.latitude, 1e-9)
        assertSame(ViewLocationActivity::class.java, host.top.javaClass)
    }
}
