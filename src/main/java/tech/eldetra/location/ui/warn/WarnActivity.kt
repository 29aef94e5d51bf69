/*
 * Plays a looping alarm at maximum media volume while toggled on, then puts the media volume back.
 * onCreate builds the looping player and records the current music-stream volume in savedVolume.
 * The button's label holds the on/off state: a click either raises the volume and starts playback,
 * or pauses, rewinds and restores the saved volume. onDestroy stops and releases the player and
 * restores the saved volume again.
 */
package tech.eldetra.location.ui.warn

import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import galbedex.lib.ui.BaseSimpleBindingActivity
import tech.eldetra.location.R
import tech.eldetra.location.databinding.WarnActivityBinding

class WarnActivity : BaseSimpleBindingActivity<WarnActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.warn_activity
    private var player: MediaPlayer? = null
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    /**
     * -1 means no volume has been saved yet, and onDestroy restores the volume only when it is 0
     * or more.
     */
    private var savedVolume: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.backIcon.setOnClickListener(this@WarnActivity::onCloseClick)
        binding.titleBar.titleText.text = "警报器"
        binding.titleBar.root.setBackgroundColor(Color.WHITE)

        // 初始化播放器
        player = MediaPlayer.create(this, R.raw.heavy_alarm)
        player!!.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player!!.isLooping = true
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.btnAlarm.setOnClickListener(this::onAlarmToggleClick)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onAlarmToggleClick(v: View) {
        val txt = binding.btnAlarm.text
        if (txt == "开启警报") {
            binding.btnAlarm.text = "停止警报"
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.FLAG_PLAY_SOUND)
            player!!.start()
        } else {
            binding.btnAlarm.text = "开启警报"
            if (player!!.isPlaying) {
                player!!.pause()
            }
            // Rewinding makes the next start play from the beginning.
            player!!.seekTo(0)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND)
        }
    }

    override fun onDestroy() {
        try {
            player?.let {
                // stop can throw if the player is in an unsuitable state, so the exception is
                // ignored to let the release and the volume restore still run.
                if (it.isPlaying) it.stop()
            }
        } catch (e: Exception) {
        }
        player?.release()
        player = null

        if (savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND)
        }
        super.onDestroy()
    }
}
