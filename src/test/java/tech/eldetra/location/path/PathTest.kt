package tech.eldetra.location.path

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.R
import tech.eldetra.location.RoadGeocoder
import tech.eldetra.location.data.source.DataSourceManager
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.path.PathActivity

/**
 * Two accounts on the phone in turn: the watched one's fixes are uploaded, the watcher asks and is
 * agreed to, then opens the watched person's path screen. The server charges nothing here
 * (isCharge off), so adding a person needs no VIP; the path screen's mask stays on.
 */
class PathTest : LocationTestBase() {
    private val watched = "13920000001"
    private val watcher = "13920000002"

    /** Taps the item with this text in a ListView (a popup menu's). */
    private fun tapItem(text: String) {
        var v: View = view(text)
        while (v.parent !is ListView) v = v.parent as View
        val list = v.parent as ListView
        val position = list.getPositionForView(v)
        list.performItemClick(v, position, list.getItemIdAtPosition(position))
        host.pump(500)
    }

    /** Clicks the view with this text and returns the outside screen it asked for. */
    private fun outsideIntent(text: String): Intent {
        view(text).performClick()
        return shadowOf(host.app).peekNextStartedActivity()
    }

    @Test
    fun watchedPointsComeBackOnWatcherPathScreen() {
        server.setAppConfig(host.app.packageName, "isCharge", false)
        grantLocation()
        // the watched account's fixes are uploaded
        startAndAgree()
        register(watched)
        setNickname("甲")
        val now = System.currentTimeMillis()
        fix(31.2300, 121.4700, now - 3000)
        fix(31.2302, 121.4702, now - 2000)
        fix(31.2304, 121.4704, now - 1000)
        val watchedId = server.userId(watched)!!
        host.until { server.points(watchedId).size == 3 }
        logout()
        assertEquals(0, host.exitStatus)
        // the watcher asks (tab 2), the watched agrees (messages tab)
        restart()
        register(watcher)
        setNickname("乙")
        type("请输入手机号", watched)
        host.pump(1500)
        tap("添加关心", 1500)
        assertEquals("请求已发送，请耐心等待对方授权", toast())
        logout()
        restart()
        login(watched)
        tapRow("消息", 2000)
        view("乙(${watcher})请求获取您的位置信息")
        tap("同意", 1500)
        logout()
        restart()
        login(watcher)
        fix(31.1000, 121.3000, System.currentTimeMillis())
        tapRow("定位", 2000)

        // realtime: the newest point
        tapRow("甲", 2000)
        assertTrue(host.top is PathActivity)
        val map = mapView().map
        assertTrue(map.mapScreenMarkers.isNotEmpty() && map.mapScreenMarkers.all { it.position.latitude == 31.2304 && it.position.longitude == 121.4704 })
        assertEquals(31.2304, map.cameraPosition.target.latitude, 1e-9)
        view("看视频免费体验")  // mask on for a watcher without VIP
        // share sends the own location's address; call dials the watched number
        val share = outsideIntent("分享位置")
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(RoadGeocoder.addressLine(31.1000, 121.3000),
            share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(host.app).grantPermissions(Manifest.permission.CALL_PHONE)
        val call = outsideIntent("打电话")
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:$watched", call.dataString)
        // track: today's points from the server, kept in Room, drawn as one line
        tap("历史轨迹", 3000)
        assertEquals(listOf(31.2300, 31.2302, 31.2304), map.polylines.single().points.map { it.latitude })
        val cached = runBlocking(Dispatchers.IO) { DataSourceManager.getLatlngPointDataSource(host.app).findTodayList(watchedId) }
        assertEquals(listOf(now - 3000, now - 2000, now - 1000), cached.map { it.time })
        // an empty range: yesterday has no points
        tapRow("昨天", 3000)
        assertTrue(map.polylines.isEmpty() && map.mapScreenMarkers.isEmpty())
        // delete: the relation goes, the list no longer shows the person
        host.top.findViewById<View>(R.id.ivMore).performClick()
        host.pump(500)
        tapItem("删除")
        tap("删除", 2000)
        host.until { host.top is MainActivity && "甲" !in host.texts() }
        assertTrue(shadowOf(host.app).boundServiceConnections.none { it is PathActivity })
        assertTrue("我自己" in host.texts())
    }
}
