/*
 * Shows a full-screen dialog, animated from the bottom, that displays the logged-in user's invite
 * code and lets the user copy it, read the invite rules or share an invite link. The code and the
 * link are built once, when the dialog is constructed, from AppUtils.loginRespData. The dialog can
 * only be created after login: if the login data or its inviteCode is null, the !! assertions
 * throw.
 */
package tech.eldetra.location.ui.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import cn.wandersnail.commons.util.SysShareUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import tech.eldetra.location.R
import tech.eldetra.location.util.AppUtils

class InviteFriendsDialog(activity: Activity) : BaseDialog<InviteFriendsDialog>(
    activity, R.layout.invite_friends_dialog
) {
    /**
     * This is read once at construction, so a later change to the login data does not show in a
     * dialog that is already open.
     */
    private val code = AppUtils.loginRespData!!.inviteCode!!.toString()
    private val url =
        "https://invite.example/#/pages/register?f=${AppUtils.packageName}&i=$code"

    init {
        setSize(UiUtils.getDisplayScreenWidth(), UiUtils.getDisplayScreenHeight())
        setAnimation(R.style.DialogAnimFromBottom)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvInvite).setOnClickListener { inviteImmediately() }
        val tvInviteCode = view.findViewById<TextView>(R.id.tvInviteCode)
        tvInviteCode.text = context.getString(R.string.my_invite_code, code)
        view.findViewById<View>(R.id.tvCopy).setOnClickListener {
            val systemService =
                context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
            // The safe cast and the ?. call mean that a null clipboard service just skips setting
            // the clip, with no error.
            val cmb = systemService as? ClipboardManager
            val cd = ClipData.newPlainText("邀请码", code)
            cmb?.setPrimaryClip(cd)
            ToastUtils.showShort(R.string.invite_code_copied)
        }
        view.findViewById<View>(R.id.tvRule).setOnClickListener {
            // The positive button of the rules dialog calls inviteImmediately, so both entry
            // points share the same text.
            DefaultAlertDialog(activity)
                .setTitle("邀请规则")
                .setMessage("当被邀请者注册成功并开通会员，邀请者即可获赠10天会员时长，赠送时长可叠加，邀请越多，赠送越多。")
                .setNegativeButton("算了吧", null)
                .setPositiveButton(R.string.invite_now) { inviteImmediately() }
                .show()
        }
    }

    /**
     * Passes the share text, with the invite link in it, to the system share chooser through
     * SysShareUtils.
     */
    fun inviteImmediately() {
        SysShareUtils.shareText(
            context,
            context.getString(R.string.invite_friends),
            "我发现了一个很棒APP，定位情侣、定位亲友，还有历史移动轨迹。速戳${url}注册并下载体验。"
        )
    }
}
