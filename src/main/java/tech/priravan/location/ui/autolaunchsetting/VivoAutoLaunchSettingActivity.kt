/*
 * Shows a guide screen whose button stores check_auto_launch as true in default MMKV, then opens
 * the vendor settings page.
 */
package tech.priravan.location.ui.autolaunchsetting

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import cn.wandersnail.commons.util.BatteryOptimizationsUtils
import com.tencent.mmkv.MMKV
import tech.priravan.location.ui.BaseActivity
import tech.eldetra.location.R

class VivoAutoLaunchSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vivo_auto_launch_setting_activity)
        findViewById<AppCompatTextView>(R.id.tvGoSetting).setOnClickListener {
            MMKV.defaultMMKV().encode("check_auto_launch", true)
            BatteryOptimizationsUtils.goVIVOSetting(this)
            // Unless from_user is true, the screen finishes once settings have been opened.
            if (!intent.getBooleanExtra("from_user", false)) {
                finish()
            }
        }
    }
}
