/*
 * Shows a guide screen whose button marks the auto-launch check as done in the default MMKV store,
 * then opens the vendor settings page.
 */
package tech.priravan.location.ui.autolaunchsetting

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import cn.wandersnail.commons.util.BatteryOptimizationsUtils
import com.tencent.mmkv.MMKV
import tech.priravan.location.ui.BaseActivity
import tech.eldetra.location.R

class HuaWeiAutoLaunchSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.huawin_auto_launch_setting_activity)
        findViewById<AppCompatTextView>(R.id.tvGoSetting).setOnClickListener {
            MMKV.defaultMMKV().encode("check_auto_launch", true)
            BatteryOptimizationsUtils.goHuaweiSetting(this)
            // Without a true from_user extra, the screen closes after sending the user to
            // settings.
            if (!intent.getBooleanExtra("from_user", false)) {
                finish()
            }
        }
    }
}
