package galbedex.lib.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import galbedex.lib.AppConfig2

/**
 * Activity with a ViewModel of [getViewModelClass], which observes the activity's lifecycle, and
 * the data binding of [getLayoutId].
 */
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {
    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    /** Dark status-bar icons, as the library's theme says; a page may say otherwise. */
    protected open fun useLightMode(): Boolean = AppConfig2.getConfig().theme.lightMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        setStatusBarStyle(useLightMode())
    }
}
