package galbedex.lib.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Activity with a ViewModel of [getViewModelClass], which observes the activity's lifecycle, and
 * the data binding of [getLayoutId].
 */
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {
    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        lifecycle.addObserver(viewModel)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }
}
