/*
 * Phone-and-password login screen that binds PhoneLoginViewModel to the layout and reacts to its
 * LiveData. Changes to phone or password are passed back to the view model so it can recompute
 * whether submit is enabled. The loading flag shows or hides one shared dialog. A login success
 * event sends the user onward and closes both LoginActivity and this screen.
 */
package tech.eldetra.location.ui.login

import android.os.Bundle
import android.text.InputFilter
import com.github.commons.base.ActivityStack
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import tech.eldetra.location.R
import tech.eldetra.location.databinding.PhoneLoginActivityBinding
import tech.eldetra.location.utils.ActivityNavigator

class PhoneLoginActivity : BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {
    override fun getViewModelClass(): Class<PhoneLoginViewModel> =
        PhoneLoginViewModel::class.java

    override fun getLayoutId(): Int = R.layout.phone_login_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        binding.titleBar.titleText.text = "账号密码登录"
        binding.titleBar.backIcon.setOnClickListener {
            onBackPressed()
        }
        // Caps the phone field at 11 characters, so extra typed or pasted characters are cut off.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        listenLive()
    }

    private fun listenLive() {
        // On success it navigates first, then finishes LoginActivity by class name, then this
        // activity.
        viewModel.loginSuccess.observe(this, EventObserver {
            ActivityNavigator.onLoginSuccess(this)

            // 关闭登录入口页面
            ActivityStack.getInstance().finishActivity(LoginActivity::class.java.name)
            finish()
        })
        // A single dialog is created here and reused for every loading change, so show and dismiss
        // act on the same window.
        val dialog = LoadingDialog(this)

        // The new values themselves are unused; each change only triggers recomputing
        // submitEnabled from both fields.
        viewModel.phone.observe(this) { phone ->
            viewModel.updateSubmitEnabled()
        }
        viewModel.password.observe(this) { password ->
            viewModel.updateSubmitEnabled()
        }
        viewModel.loading.observe(this) { loading ->
            if (loading == true) {
                dialog.setMessage("登录中...")
                dialog.show()
            } else {
                dialog.dismiss()
            }
        }
    }
}
