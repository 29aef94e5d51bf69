/*
 * Screen for changing the password: it hands its view model to the layout binding, shows or hides
 * a loading dialog as the view model's loading flag changes, and closes itself once the view model
 * reports a successful change.
 */
package tech.eldetra.location.ui.center

import android.os.Bundle

import tech.eldetra.location.R
import tech.eldetra.location.databinding.ChangePasswordActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog

/**
 * 修改密码界面
 */
class ChangePasswordActivity : BaseBindingActivity<ChangePasswordViewModel, ChangePasswordActivityBinding>() {
    /**
     * Built on first access, whether that is a show or a dismiss.
     */
    private val loadDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId(): Int = R.layout.change_password_activity

    override fun getViewModelClass(): Class<ChangePasswordViewModel> = ChangePasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loading.observe(this, { loading ->
            if (loading == true) loadDialog.show() else loadDialog.dismiss()
        })
        viewModel.modifySuccess.observe(this, EventObserver {
            finish()
        })
    }
}
