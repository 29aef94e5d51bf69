package tech.eldetra.location.urgent

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import tech.eldetra.location.AppTest
import tech.eldetra.location.R
import tech.eldetra.location.mine.tapId
import tech.eldetra.location.mine.userElsewhere
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.ui.urgent.AlarmPlayActivity
import tech.eldetra.location.ui.urgent.CamouflageCallActivity
import tech.eldetra.location.ui.vip.SelectVipActivity

class MoreTest : AppTest() {
    @Before
    fun soundsDecode() {
        // the phone's media player knows the program's sound files
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    }

    private fun startOnMain(phone: String, vip: Boolean) {
        userElsewhere(phone, "Ann", vip)
        startAndAgree()
        login(phone)
        tap("拒绝")
    }

    private fun more(item: String) {
        tapId(R.id.ivMore)
        tapRow(item, 1000)
    }

    private fun player(): MediaPlayer? = ReflectionHelpers.getField(host.top, "mediaPlayer")

    private fun musicAtMax(): Boolean {
        val audio = host.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) == audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    @Test
    fun vipPlaysAlarmShowsSosAndTakesFakeCall() {
        startOnMain("13700000001", vip = true)
        more("警报器")
        assertEquals(AlarmPlayActivity::class.java, host.top.javaClass)
        tap("播放警报")
        val alarm = player()!!
        assertTrue(alarm.isPlaying && alarm.isLooping && musicAtMax())
        assertEquals(R.raw.heavy_alarm, shadowOf(alarm).sourceResId)
        tap("停止警报")
        assertTrue(host.texts().contains("播放警报"))
        assertEquals(null, player())
        host.top.onBackPressed()
        host.pump()

        more("紧急求助")
        assertTrue(host.texts().containsAll(listOf("SOS", "关闭")))
        tap("关闭")
        assertFalse(host.texts().contains("SOS"))

        for (button in listOf(R.id.ivAnswer, R.id.ivRefuse)) {
            more("伪装来电")
            assertEquals(CamouflageCallActivity::class.java, host.top.javaClass)
            val ring = player()!!
            assertTrue(ring.isPlaying && ring.isLooping)
            assertEquals(R.raw.phone_ring, shadowOf(ring).sourceResId)
            tapId(button)
            assertEquals(MainActivity::class.java, host.top.javaClass)
        }
    }

    @Test
    fun sosAndFakeCallAskNonVipToBuyVip() {
        startOnMain("13700000002", vip = false)
        for (item in listOf("紧急求助", "伪装来电")) {
            more(item)
            assertEquals(SelectVipActivity::class.java, host.top.javaClass)
            host.top.onBackPressed()
            host.pump()
        }
    }
}
