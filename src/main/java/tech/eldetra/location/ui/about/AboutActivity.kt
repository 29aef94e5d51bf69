/*
 * Shows the about screen: it binds AboutViewModel into the layout and turns the model's loading
 * flag into showing or hiding a loading dialog. It also fills the version text once, on creation,
 * from the app's version name.
 */
package tech.eldetra.location.ui.about

import android.os.Bundle
import tech.eldetra.location.R
import tech.eldetra.location.databinding.AboutActivityBinding
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils

class AboutActivity : BaseBindingActivity<AboutViewModel, AboutActivityBinding>() {
    /**
     * Built on first access, which is the first time the loading observer fires, not when the
     * activity is created.
     */
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun getViewModelClass(): Class<AboutViewModel> = AboutViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loading.observe(this) {
            // Comparing with true treats a null value like false, so the dialog is dismissed.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        viewModel.version.value = getString(R.string.version_pattern, AppUtils.getVersionName())
    }
}
