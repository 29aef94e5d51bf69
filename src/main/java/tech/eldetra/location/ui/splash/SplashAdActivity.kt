/*
 * Shows one splash ad full-screen and closes itself when the ad ends or none loads. Lifecycle
 * events are passed on to the ad, and Back and Home are blocked.
 */
package tech.eldetra.location.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.SplashAd
import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds
import tech.eldetra.location.ads.AdHelper

class SplashAdActivity : AppCompatActivity() {
    private var splashAd: SplashAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Loaded directly on the UI thread in onCreate, with no geo lookup first.
        splashAd = AdHelper.loadSplashAd(this, findViewById<FrameLayout>(ResourceIds.id.container), UiUtils.getDisplayScreenHeight(), 0L)
        if (splashAd == null) {
            // No ad is available, so the activity closes at once.
            finish()
        } else {
            splashAd!!.show {
                // The show callback runs when the ad ends.
                finish()
            }
        }
    }

    override fun onDestroy() {
        splashAd?.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        splashAd?.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        splashAd?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        splashAd?.onActivityStop()
    }
}
