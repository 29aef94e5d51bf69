/*
 * Plays a looping alarm sound at maximum media volume and toggles it on and off from one label,
 * stopping it when the screen is destroyed. The label's text doubles as the play state: playAlarm
 * sets it to the stop string, stopAlarm sets it back to the play string, and the click handler
 * picks which to call by comparing the current text. mediaPlayer holds the only player, and
 * stopAlarm releases it and sets it to null so the next playAlarm builds a fresh one.
 */
package tech.eldetra.location.ui.urgent

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds
import tech.eldetra.location.ui.BaseActivity

class AlarmPlayActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null

    private fun playAlarm() {
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.heavy_alarm)
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // Raises the music stream to its maximum so the alarm is loud whatever the user's
            // current volume.
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // 将音量设为最大
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_PLAY_SOUND
            )
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
            findViewById<AppCompatTextView>(ResourceIds.id.tvAlarm).setText(R.string.stop_play_alarm)
        } catch (e: Exception) {
            // A failure before the label update leaves the play string in place, so the next tap
            // tries to play again.
            e.printStackTrace()
        }
    }

    private fun stopAlarm() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer!!.stop()
        }
        // Release runs even when nothing is playing, and a released player cannot be reused, hence
        // the null.
        mediaPlayer?.release()
        mediaPlayer = null
        findViewById<AppCompatTextView>(ResourceIds.id.tvAlarm).setText(R.string.play_alarm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alarm_play_activity)
        findViewById<AppCompatTextView>(ResourceIds.id.tvAlarm).setOnClickListener {
            if (getString(R.string.stop_play_alarm) == findViewById<AppCompatTextView>(ResourceIds.id.tvAlarm).text.toString()) {
                stopAlarm()
            } else {
                playAlarm()
            }
        }
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }
}
