/*
 * Runs the registration screen by binding the layout to RegisterViewModel and turning its LiveData
 * into UI actions. Error events open a modal alert, and the loading flag shows or hides one shared
 * loading dialog. A registration that did not log in shows a toast and closes the screen. A
 * registration that also logged in posts a login string on EventBus, opens the main screen and
 * closes.
 */
package tech.eldetra.location.ui.register

import android.os.Bundle
import android.text.InputFilter

import androidx.core.content.ContextCompat

import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import org.greenrobot.eventbus.EventBus

import tech.eldetra.location.R
import tech.eldetra.location.databinding.RegiterActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.JumpUtils

class RegisterActivity : BaseBindingActivity<RegisterViewModel, RegiterActivityBinding>() {
    /**
     * Lazy, so the dialog is built on first use and the same instance is both shown and dismissed.
     */
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun getViewModelClass() = RegisterViewModel::class.java
    override fun getLayoutId() = R.layout.regiter_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.etConfirmPassword.filters = arrayOf(InputFilter.LengthFilter(11))
        viewModel.errorEvent.observe(this, EventObserver {
            DefaultAlertDialog(this).setMessage(it).setPositiveButton(R.string.ok, null).show()
        })
        viewModel.loading.observe(this) {
            // Comparing with true makes a null value dismiss the dialog, the same as false.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        viewModel.registerSuccessEvent.observe(this, EventObserver {
            ToastUtils.showShort(R.string.register_success)
            finish()
        })
        viewModel.loginSuccessEvent.observe(this, EventObserver {
            // The broadcast comes before navigation, and finish() comes last, so Back from the
            // main screen does not return to registration.
            EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_LOGIN")
            JumpUtils.goMain(this)
            finish()
        })
        binding.ivBack.setColorFilter(ContextCompat.getColor(this, R.color.gray))
    }
}
