/*
 * Runs the phone-binding screen by wiring the layout and dialogs to BindPhoneViewModel's LiveData.
 * Each phone change recomputes the submit button and, for a valid number, starts the view model's
 * pre-login check; an invalid number resets verifyRequired to false instead. The code-sending and
 * binding flags share one loading dialog. A successful bind opens the main screen and closes both
 * the login screen and this one. Tapping the send-code view sends at once if the SMS SDK is
 * initialized, and otherwise asks for consent first.
 */
package tech.eldetra.location.ui.login

import android.os.Bundle
import android.text.InputFilter
import androidx.appcompat.app.AlertDialog
import com.github.commons.base.ActivityStack
import com.github.pelrivio.login.SmsCodeHelper
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.databinding.BindPhoneActivityBinding
import tech.eldetra.location.utils.ActivityNavigator

/**
 * Binds a phone number to the account in two phases:
 *   Phase 1 — a pre-login check determines whether a verify code is required.
 *   Phase 2 — submit bind. If a code is required, it is verified via the SMS SDK
 *             before bindPhone runs. If not required, bindPhone runs directly.
 */
class BindPhoneActivity : BaseBindingActivity<BindPhoneViewModel, BindPhoneActivityBinding>() {

    override fun getViewModelClass(): Class<BindPhoneViewModel> = BindPhoneViewModel::class.java

    override fun getLayoutId(): Int = R.layout.bind_phone_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.titleBar.backIcon.setOnClickListener { onBackPressed() }
        binding.titleBar.titleText.text = "绑定手机号"

        // These cap what can be typed at 11 phone digits and 6 code characters; the view model's
        // own checks still decide validity.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        binding.etCode.filters = arrayOf(InputFilter.LengthFilter(6))

        // bindPhone posts this event only on a successful response; the login screen is looked up
        // by class name in the shared activity stack.
        viewModel.bindSuccess.observe(this, EventObserver {
            ActivityNavigator.startMainActivity(this)
            ActivityStack.getInstance().finishActivity(LoginActivity::class.java.name)
            finish()
        })

        // Re-run the submit-enabled predicate + phase 1 trigger whenever the
        // relevant state changes. The view only reveals / hides the SMS row
        // based on the backend's answer.
        viewModel.phoneNumber.observe(this) { phone ->
            viewModel.updateSubmitState()
            // updateSubmitState runs before checkPreLogin, so an uncached check then flips
            // preCheckLoading to true and the observer below disables submit until the answer
            // arrives.
            if (AppUtils.isPhoneNumRight(phone)) {
                viewModel.checkPreLogin()
            } else {
                viewModel.verifyRequired.value = false
            }
        }
        // The code field and the loading flag also feed the submit predicate, because it combines
        // phone validity, verifyRequired and a non-empty code.
        viewModel.verifyCode.observe(this) { viewModel.updateSubmitState() }
        viewModel.preCheckLoading.observe(this) { viewModel.updateSubmitState() }

        // Both progress flags drive this one dialog; each show first swaps in its own message, and
        // either flag turning false dismisses it.
        val loadingDialog = LoadingDialog(this)
        viewModel.codeSending.observe(this) { sending ->
            if (sending == true) {
                loadingDialog.setMessage("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.bindingInProgress.observe(this) { inProgress ->
            if (inProgress == true) {
                loadingDialog.setMessage("绑定中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        binding.tvDownCount.setOnClickListener {
            // sendVerifyCode itself returns without feedback while the 60-second resend timer
            // still blocks sending.
            if (SmsCodeHelper.isSdkInitialized()) {
                viewModel.sendVerifyCode()
            } else {
                AlertDialog.Builder(this).apply {
                    setMessage("\u77ed\u4fe1\u9a8c\u8bc1\u7801\u662f\u6211\u4eec\u4f7f\u7528\u7684\u7b2c\u4e09\u65b9SDK\uff0c\u4f7f\u7528\u9a8c\u8bc1\u7801\u670d\u52a1\u5c06\u6536\u96c6\u624b\u673a\u7cfb\u7edf\u8fd0\u884c\u4fe1\u606f\u3001\u7f51\u7edc\u72b6\u6001\u4fe1\u606f\u3001\u4e00\u4e2a\u6216\u591a\u4e2a\u8bbe\u5907\u6807\u8bc6\u4fe1\u606f\uff08iOS\u5e7f\u544a\u6807\u8bc6\u7b26\uff08IDFA\uff09\u3001\u56fd\u9645\u79fb\u52a8\u8bbe\u5907\u8bc6\u522b\u7801\uff08IMEI\uff09\u3001\u533f\u540d\u8bbe\u5907\u6807\u8bc6\u7b26(OAID)\u3001\u56fd\u9645\u79fb\u52a8\u7528\u6237\u8bc6\u522b\u7801\uff08IMSI\uff09\u3001Advertising ID\u3001VAID\u3001AAID\u3001\u7cfb\u7edf\u542f\u52a8\u6807\u8bc6\uff08bootMark\uff09\u3001SIM\u5361\u8bc6\u522b\u7801\uff08ICCID\uff09\uff08\u4ec5\u5728\u79d2\u9a8c\u4ea7\u54c1\u4e2d\u6536\u96c6\uff09\u3001SIM\u5361\u5e8f\u5217\u53f7\u3001Android ID\u3001Serial Number\u3001\u5e94\u7528\u5217\u8868\u4fe1\u606f\u3001\u5e94\u7528\u6d3b\u8dc3\u72b6\u6001\u3001\u7f51\u7edc\u72b6\u6001\u4fe1\u606f\u3001\u5730\u7406\u4f4d\u7f6e\u4fe1\u606f\uff0c\u7528\u4e8e\u5b89\u5168\u4e8b\u4ef6\u8c03\u67e5\uff0c\u4ee5\u53ca\u7528\u4e8e\u68c0\u6d4b\u548c\u9632\u6b62\u6b3a\u8bc8\u6d3b\u52a8\uff0c\u4ee5\u68c0\u6d4b\u548c\u9632\u6b62\u7f51\u7edc\u653b\u51fb\u548c\u6ee5\u7528\uff0c\u4fdd\u969c\u7f51\u7edc\u5b89\u5168\u548c\u8fd0\u8425\u5b89\u5168\u3002")
                    // Agreeing records consent and then sends with the debug flag, which makes the
                    // view model wait 500 ms on its executor before requesting the code.
                    setPositiveButton("同意") { _, _ ->
                        MyApplication.instance.onPolicyAgree()
                        viewModel.sendVerifyCode(true)
                    }
                    // The dialog closes when this is tapped, so the user must tap send again after
                    // reading the policy.
                    setNeutralButton("隐私政策") { _, _ ->
                        ActivityNavigator.openWebPage(this@BindPhoneActivity, AppUtils.getPolicyUrl(), "隐私政策")
                    }
                    setNegativeButton("拒绝", null)
                    // Not cancelable, so the user must pick one of the three buttons; rejecting
                    // sends nothing.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
