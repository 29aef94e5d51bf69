/*
 * Binds the registration screen to RegisterViewModel and turns its LiveData outputs into UI
 * reactions. Message events open an alert dialog, and the loading flag shows or hides one shared
 * loading dialog. A success event shows a toast and closes the screen, and an auto-login event
 * navigates onward and closes it.
 */
package tech.priravan.location.ui.register

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import tech.priravan.location.databinding.RegiterActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.util.Navigator
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.widget.dialog.LoadingDialog
import tech.eldetra.location.R

class RegisterActivity: BaseBindingActivity<RegisterViewModel, RegiterActivityBinding>() {
    /**
     * Lazy, so the dialog is built on the first loading change, and one instance is kept so that
     * dismiss acts on the same dialog that show opened.
     */
    private val loadDialog by lazy { LoadingDialog(this@RegisterActivity) }
    override fun getViewModelClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.regiter_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the layout's bindings access to the view model's fields and click handlers.
        binding.viewModel = viewModel
        viewModel.messageEvent.observe(this, EventObserver { message: String ->
            DefaultAlertDialog(this@RegisterActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        })
        viewModel.loading.observe(this, Observer {
            // A null value counts as not loading and dismisses the dialog.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        viewModel.successEvent.observe(this, EventObserver {
            ToastUtils.showShort(R.string.register_success)
            finish()
        })
        viewModel.autoLoginEvent.observe(this, EventObserver {
            Navigator.navigate(this)
            finish()
        })
        // Starts the agree icon grayed to match the view model's initial agreed = false, and
        // onAgreeToggle clears or reapplies this filter on each tap.
        binding.ivAgree.setColorFilter(ContextCompat.getColor(this, R.color.gray))
    }
}
