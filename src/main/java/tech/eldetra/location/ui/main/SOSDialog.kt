/*
 * Full-screen overlay that cannot be cancelled and has no dimming. It runs a ripple animation only
 * while it is visible: show starts the ripple and dismiss stops it. Only the tvClose view closes
 * it.
 */
package tech.eldetra.location.ui.main

import android.app.Activity
import android.view.View
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import tech.eldetra.location.R
import tech.eldetra.location.widget.RippleLayout

class SOSDialog(activity: Activity) : BaseDialog<SOSDialog>(activity, R.layout.sos_dialog) {
    /**
     * Initialized before the init block runs, so show and dismiss can always use it.
     */
    private val rippleLayout: RippleLayout = view.findViewById<RippleLayout>(R.id.rippleLayout)

    init {
        setSize(UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight())
        // Back presses and outside touches are ignored, so tvClose is the only way out.
        setCancelable(false)
        setDimAmount(0f)

        view.findViewById<View>(R.id.tvClose).setOnClickListener {
            dismiss()
        }
    }

    override fun show(): SOSDialog {
        rippleLayout.startRipple()
        return super.show()
    }

    override fun dismiss() {
        // Placing the stop here covers every path that dismisses the dialog.
        rippleLayout.stopRipple()
        super.dismiss()
    }
}
