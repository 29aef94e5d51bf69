/*
 * Shows a simulated incoming call that loops a bundled ringtone on the music stream at 70% of that
 * stream's maximum volume. onCreate saves the user's current music volume before raising it, then
 * starts playback. Both buttons only call finish, and onDestroy stops and releases the player and
 * writes the saved volume back, so originalVolume is the state these two lifecycle methods share.
 */
package tech.eldetra.location.ui.mock

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle

import galbedex.lib.ui.BaseSimpleBindingActivity

import tech.eldetra.location.R
import tech.eldetra.location.databinding.MockCallActivityBinding

/**
 * 模拟来电界面
 * 播放来电铃声（循环），用户点击拒绝或接听时结束页面
 */
class MockCallActivity : BaseSimpleBindingActivity<MockCallActivityBinding>() {

    private var mediaPlayer: MediaPlayer? = null
    private val audioManager: AudioManager by lazy {
        getSystemService(AUDIO_SERVICE) as AudioManager
    }
    /**
     * -1 means the volume was never captured, and onDestroy then skips the restore.
     */
    private var originalVolume: Int = -1

    override fun getLayoutId(): Int = R.layout.mock_call_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化 MediaPlayer 使用内置来电铃声
        mediaPlayer = MediaPlayer.create(this, R.raw.phone_ring)

        // 设置音频属性为音乐类型
        val audioAttrs = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        mediaPlayer!!.setAudioAttributes(audioAttrs)
        // Looping keeps the ring going until the page is destroyed.
        mediaPlayer!!.isLooping = true

        // 保存原始音量并设置为 70%
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Truncates toward zero, for example a maximum of 15 gives 10.5, which becomes 10.
        val targetVolume = (maxVolume * 0.7).toInt()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_PLAY_SOUND)

        // 开始播放
        mediaPlayer!!.start()

        // 点击拒绝 => 停止铃声并结束页面
        binding.hangUpIcon.setOnClickListener {
            // Finishing triggers onDestroy, which is where the ring actually stops.
            finish()
        }

        // 点击接听 => 停止铃声并结束页面
        binding.answerIcon.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // The isPlaying check and the catch stop a player in an invalid state from throwing here,
        // so release and the volume restore still run.
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
        } catch (_: Exception) {
            // 防止 stop 不合法导致崩溃
        }
        mediaPlayer?.release()
        // Cleared so the null-safe calls treat the released player as gone.
        mediaPlayer = null

        // 恢复原始音量
        if (originalVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, AudioManager.FLAG_PLAY_SOUND)
        }
        // The base class is destroyed only after the audio cleanup.
        super.onDestroy()
    }

    override fun useLightMode(): Boolean = false
}
