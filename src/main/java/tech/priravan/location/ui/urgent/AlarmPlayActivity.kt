/*
 * Plays a looping alarm sound at full media volume, started and stopped by tapping one text view
 * whose label also serves as the play state. The click handler compares the label with the stop
 * string to choose between startAlarm and stopAlarm. startAlarm sets the stop label only after
 * playback has started. stopAlarm releases the player and restores the play label, and onDestroy
 * calls it so the player is freed when the screen closes.
 */
package tech.priravan.location.ui.urgent

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import kotlinx.android.synthetic.main.alarm_play_activity.*
import tech.priravan.location.ui.BaseActivity
import tech.eldetra.location.R

class AlarmPlayActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alarm_play_activity)
        tvAlarm.setOnClickListener {
            // The label is the only state kept here, so if startAlarm throws before updating it,
            // the next tap tries to start again.
            if (getString(R.string.stop_play_alarm) == tvAlarm.text.toString()) {
                stopAlarm()
            } else {
                startAlarm()
            }
        }
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }

    private fun startAlarm() {
        try {
            val mp = MediaPlayer.create(this, R.raw.heavy_alarm)
            mediaPlayer = mp
            mp.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            // Raise the media volume to its maximum so the alarm is clearly audible
            val manager = getSystemService(AUDIO_SERVICE) as AudioManager
            manager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_PLAY_SOUND
            )
            mp.isLooping = true
            mp.start()
            tvAlarm.setText(R.string.stop_play_alarm)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopAlarm() {
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        tvAlarm.setText(R.string.play_alarm)
    }
}
