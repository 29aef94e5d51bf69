/*
 * Full-screen menu dialog whose entries each start an action and then dismiss the dialog. The
 * alarm entry has no conditions. The help and call entries share one gate. When
 * AppUtils.isCharge() is true, they need VIP or a trial on MyApplication.instance and otherwise
 * open VIP selection. When it is false, they show a rewarded video ad and run the action in its
 * callback. Actions are launched on the Activity rather than the dialog, so they outlive its
 * dismissal.
 */
package tech.eldetra.location.ui.main

import android.app.Activity
import android.view.View
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.ads.AdHelper
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class MoreDialog(activity: Activity) : BaseDialog<MoreDialog>(activity, R.layout.more_dialog) {
    init {
        setSize(UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight())

        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.layoutAlarm).setOnClickListener {
            JumpUtils.goAlarmPlay(activity)
            dismiss()
        }

        view.findViewById<View>(R.id.layoutHelp).setOnClickListener {
            if (AppUtils.isCharge()) {
                if (AppUtils.isVip() || MyApplication.instance.onTrial) {
                    SOSDialog(activity).show()
                } else {
                    JumpUtils.goSelectVip(activity)
                }
            } else {
                // The tag names the ad slot, and the action runs only in the callback. SOSDialog
                // is built on the Activity, so it can still appear after this dialog is gone.
                AdHelper.showRewardVideoAd(activity, "for_help", 0L) {
                    SOSDialog(activity).show()
                }
            }
            // Runs right away in every branch and does not wait for the ad callback.
            dismiss()
        }

        view.findViewById<View>(R.id.layoutCall).setOnClickListener {
            if (AppUtils.isCharge()) {
                if (AppUtils.isVip() || MyApplication.instance.onTrial) {
                    JumpUtils.goCamouflageCalls(activity)
                } else {
                    JumpUtils.goSelectVip(activity)
                }
            } else {
                AdHelper.showRewardVideoAd(activity, "go_camouflage_calls", 0L) {
                    JumpUtils.goCamouflageCalls(activity)
                }
            }
            dismiss()
        }
    }
}
