/*
 * Shows a guide screen whose button stores true under check_auto_launch in the default MMKV store,
 * then opens the settings page chosen by BatteryOptimizationsUtils.goSamsungSetting.
 */
package tech.eldetra.location.ui.autolaunchsetting

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import cn.wandersnail.commons.util.BatteryOptimizationsUtils
import com.tencent.mmkv.MMKV
import tech.eldetra.location.R
import tech.eldetra.location.ui.BaseActivity

class SamsungAutoLaunchSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.samsung_auto_launch_setting_activity)
        findViewById<AppCompatTextView>(R.id.tvGoSetting).setOnClickListener {
            MMKV.defaultMMKV().encode("check_auto_launch", true)
            BatteryOptimizationsUtils.goSamsungSetting(this)
            // Without from_user set to true, the screen closes after sending the user to settings;
            // when opened by the user it stays.
            if (!intent.getBooleanExtra("from_user", false)) {
                finish()
            }
        }
    }
}
