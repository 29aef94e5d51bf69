/*
 * Shows a consent dialog sized to 85% of screen width and 70% of height. Its agree and decline
 * buttons each dismiss the dialog and then report true or false through listener. showPolicyText
 * fills the body and turns the two bracketed document titles into links that open web pages.
 */
package tech.eldetra.location.ui.splash

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.github.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import span.ClickSpan
import galbedex.lib.utils.AppUtils
import tech.eldetra.location.databinding.PolicyDialogBinding
import tech.eldetra.location.utils.ActivityNavigator

/**
 * 用户协议隐私政策弹窗
 */
class PolicyDialog constructor(
    activity: Activity,
    private val bind: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PolicyDialog>(activity, bind.root, 0) {

    /**
     * Defaults to a no-op, so a click before a caller assigns it only dismisses the dialog.
     */
    var listener: (Boolean) -> Unit = {}

    init {
        // For example, on a 1080×2340 screen the dialog is 918 by 1638 pixels.
        setSize((UiUtils.getScreenWidth() * 0.85).toInt(), (UiUtils.getScreenHeight() * 0.7).toInt())
        bind.negativeButton.setOnClickListener(this::onNegativeClick)
        bind.positiveButton.setOnClickListener(this::onPositiveClick)
    }

    private fun onNegativeClick(v: View) {
        dismiss()
        listener(false)
    }

    private fun onPositiveClick(v: View) {
        dismiss()
        listener(true)
    }

    fun showPolicyText(content: String) {
        val ssb = SpannableStringBuilder()
        // Empty content falls back to the built-in consent text, which contains both bracketed
        // titles.
        val text = if (content.isEmpty()) {
            "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（IMEI、IDFA、Android ID、MAC、OAID、IMSI等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。"
        } else {
            content
        }
        ssb.append(text)

        val agreementSpan = object : ClickSpan() {
            override fun onClick(v: View) {
                ActivityNavigator.openWebPage(activity, AppUtils.getAgreementUrl(), "用户协议")
            }
        }

        val policySpan = object : ClickSpan() {
            override fun onClick(v: View) {
                ActivityNavigator.openWebPage(activity, AppUtils.getPolicyUrl(), "隐私政策")
            }
        }

        // Only the first occurrence of each title is linked, and a missing title stays plain text;
        // the length 6 covers the four title characters plus both brackets.
        val agreementIndex = text.indexOf("《用户协议》", 0)
        val policyIndex = text.indexOf("《隐私政策》", 0)
        if (agreementIndex >= 0) {
            ssb.setSpan(agreementSpan, agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        if (policyIndex >= 0) {
            ssb.setSpan(policySpan, policyIndex, policyIndex + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        bind.contentView.text = ssb
        // Without this movement method the click spans would not receive taps.
        bind.contentView.movementMethod = LinkMovementMethod.getInstance()
    }
}
