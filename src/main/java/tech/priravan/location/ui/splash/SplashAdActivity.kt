/*
 * Shows only a splash ad, using the same layout and ad parameters as the startup screen, and
 * closes itself when the ad ends. If no ad can be created it closes at once. Pause, resume and
 * destroy are passed on to the ad.
 */
package tech.priravan.location.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.SplashAd

import tech.priravan.location.ViewIds
import tech.priravan.location.ad.AdHelper
import tech.eldetra.location.R

class SplashAdActivity : AppCompatActivity() {
    private var splashAd: SplashAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        splashAd = AdHelper.createSplashAd(
            this,
            findViewById<FrameLayout>(ViewIds.id.container),
            UiUtils.getDisplayScreenHeight(),
            0L
        )
        // Returning here keeps the forced unwrap below from running on a null ad.
        if (splashAd == null) {
            finish()
            return
        }
        // Finishing happens only from the ad's completion callback.
        splashAd!!.show {
            finish()
        }
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    // Home and back keys are swallowed while the ad is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        splashAd?.pause()
    }

    override fun onResume() {
        super.onResume()
        splashAd?.resume()
    }
}
