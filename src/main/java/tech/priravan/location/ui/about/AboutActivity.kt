/*
 * Shows the about screen. It binds the view model to the layout, turns the view model's
 * upgrade-check flag into a loading dialog, and fills in the version text.
 */
package tech.priravan.location.ui.about

import android.os.Bundle
import tech.priravan.location.databinding.AboutActivityBinding
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.R

class AboutActivity : BaseBindingActivity<AboutViewModel, AboutActivityBinding>() {
    //加载对话框
    private val loadDialog by lazy { LoadingDialog(this) }

    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.about_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // True shows the dialog, and false or null dismisses it, so the dialog is up only while
        // checkForUpdate is polling.
        viewModel.upgradeChecking.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        // The version name from SessionManager is formatted through version_pattern, and the bound
        // layout shows the result.
        viewModel.versionText.value = getString(R.string.version_pattern, SessionManager.versionName)
    }
}
