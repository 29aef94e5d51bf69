/*
 * Shows a fixed 280 by 350 dp dialog that sends the user to VIP selection and then closes itself,
 * plus a tip that appears only for one channel during a daytime window.
 */
package tech.eldetra.location.ui.common.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import java.util.Calendar
import tech.eldetra.location.R
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class VipGuideDialog(activity: Activity) : BaseDialog<VipGuideDialog>(activity, R.layout.vip_guide_dialog) {
    init {
        setSize(UiUtils.dp2px(280f), UiUtils.dp2px(350f))

        view.findViewById<View>(R.id.tvOpenVip).setOnClickListener {
            JumpUtils.goSelectVip(activity);
            dismiss();
        }

        val tvNeedAuthTip = view.findViewById<TextView>(R.id.tvNeedAuthTip);
        // vivo 渠道且时间（"时.分"）在 7.3 与 22.3 之间时显示权限提示，否则隐藏
        val calendar = Calendar.getInstance()
        val hh = calendar.get(Calendar.HOUR_OF_DAY);
        val mm = calendar.get(Calendar.MINUTE);
        val channel = AppUtils.getChannel()
        // Joins the hour and minute as text and parses it as a number, so 14:30 gives "14.30",
        // which is 14.3, and 22:30 gives 22.3.
        val hm = (hh.toString() + "." + mm.toString().padStart(2, '0')).toFloat()
        // Both bounds are strict, so 22.3 fails the test and the tip is hidden; INVISIBLE keeps
        // its space, so the layout does not shift.
        tvNeedAuthTip.visibility = if ("vivo" == channel && hm.toDouble() < 22.3 && hm.toDouble() > 7.3) View.VISIBLE else View.INVISIBLE
    }

}
