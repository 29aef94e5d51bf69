/*
 * Hosts the password change screen. It binds its view model to the layout so the form fields and
 * submit button work through it. A loading dialog is shown or hidden as the view model's loading
 * flag changes, and the screen closes when the view model raises its finish event after a
 * successful change.
 */
package tech.priravan.location.ui.center

import android.os.Bundle
import androidx.lifecycle.Observer
import tech.priravan.location.databinding.ChangePasswordActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.dialog.loading.LoadingDialog
import tech.eldetra.location.R

class ChangePasswordActivity : BaseBindingActivity<ChangePasswordViewModel, ChangePasswordActivityBinding>() {
    override val layoutId: Int
        get() = R.layout.change_password_activity
    override val viewModelClass: Class<ChangePasswordViewModel>
            get() = ChangePasswordViewModel::class.java
    /**
     * Built lazily on first use, so a screen that never submits never creates the dialog.
     */
    private val loadDialog by lazy {
        LoadingDialog(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            viewModel = this@ChangePasswordActivity.viewModel
        }
        viewModel.loading.observe(this, Observer {
            // Comparing with true means a null loading value dismisses the dialog, the same as
            // false.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        viewModel.finishEvent.observe(this, EventObserver {
            finish()
        })
    }
}
