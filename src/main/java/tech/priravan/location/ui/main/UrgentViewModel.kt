/*
 * Handles clicks on the urgent screen. One opens the system location settings. The other leads to
 * the camouflage calls screen, after an unlock check for ad-free sessions, or else by handing the
 * navigation to AdHelper.showAd as a callback.
 */
package tech.priravan.location.ui.main

import android.view.View
import cn.wandersnail.commons.util.UiUtils
import tech.priravan.location.MyApplication
import tech.priravan.location.helper.AdHelper
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseViewModel

class UrgentViewModel : BaseViewModel() {

    fun openLocationSettings(v: View) {
        Navigator.openLocationSettings(v.context)
    }

    fun onCamouflageCallsClick(v: View) {
        if (SessionManager.isAdFree()) {
            // Ad-free users are sent to the unlock screen unless the session is unlocked or the
            // application's isSharing flag is set; either one lets them through to camouflage
            // calls.
            if (!SessionManager.isUnlocked() &&
                !MyApplication.instance.isSharing
            ) {
                Navigator.goUnlock(v.context)
            } else {
                Navigator.goCamouflageCalls(v.context)
            }
        } else {
            AdHelper.showAd(
                UiUtils.getActivityByContext(v.context),
                "go_camouflage_calls",
                0L,
                Runnable { Navigator.goCamouflageCalls(v.context) }
            )
        }
    }
}
