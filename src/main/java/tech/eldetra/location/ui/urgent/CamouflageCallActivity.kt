/*
 * Shows a fake incoming-call screen that starts a looping ringtone at maximum media volume as soon
 * as it is created. Both the refuse and the answer button just close the screen. The player is
 * created in onCreate and stopped and released in onDestroy, so the ringing ends however the
 * activity finishes.
 */
package tech.eldetra.location.ui.urgent

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds
import tech.eldetra.location.ui.BaseActivity

class CamouflageCallActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camouflage_call_activity)
        findViewById<AppCompatImageView>(ResourceIds.id.ivRefuse).setOnClickListener { finish() }
        findViewById<AppCompatImageView>(ResourceIds.id.ivAnswer).setOnClickListener { finish() }
        // Any failure while creating or starting playback is swallowed, leaving the call screen
        // shown without sound.
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.phone_ring)
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // 将音量设为最大
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_PLAY_SOUND
            )
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroy() {
        // Stop is only called while playing; release always follows so the player's resources are
        // freed before the activity goes away.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer!!.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
