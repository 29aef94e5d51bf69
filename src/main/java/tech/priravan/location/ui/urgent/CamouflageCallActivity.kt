/*
 * Shows a fake incoming-call screen that starts a looping ringtone at maximum media volume as soon
 * as it is created. Both the refuse and answer buttons just close the screen. Any failure while
 * creating or starting the player is swallowed, which leaves the screen silent.
 */
package tech.priravan.location.ui.urgent

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import kotlinx.android.synthetic.main.camouflage_call_activity.*
import tech.priravan.location.ui.BaseActivity
import tech.eldetra.location.R

class CamouflageCallActivity : BaseActivity() {
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camouflage_call_activity)
        ivRefuse.setOnClickListener {
            finish()
        }
        ivAnswer.setOnClickListener {
            finish()
        }
        try {
            val mp = MediaPlayer.create(this, R.raw.phone_ring)
            mediaPlayer = mp
            mp.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            // Raise the media volume to its maximum so the ringtone is clearly audible
            val manager = getSystemService(AUDIO_SERVICE) as AudioManager
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND)
            mp.isLooping = true
            mp.start()
        } catch (ignore: Exception) {
        }
    }

    override fun onDestroy() {
        mediaPlayer?.apply {
            // isPlaying guards stop so it is only called on an active player, while release runs
            // either way.
            if (isPlaying) stop()
            release()
        }
        // Clearing the field after release means the player can never be released twice.
        mediaPlayer = null
        super.onDestroy()
    }
}
