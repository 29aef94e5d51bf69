/*
 * In onCreate it gets the ViewModel of the class named by getViewModelClass and ties it to this
 * activity's lifecycle and context. It then inflates getLayoutId through DataBinding, which uses
 * the layout-ID setContentView and so still gets the base window fitting. The single-View
 * setContentView overload is overridden to do nothing.
 */
package tech.eldetra.location.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

@SuppressLint("Registered")
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity(), BindingPage<VM> {
    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //绑定viewModel
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.bindLifecycle(lifecycle)
        viewModel.context = this
        //绑定binding
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in the layout refresh the views while the activity is active.
        binding.lifecycleOwner = this
    }

    /**
     * 禁用
     */
    override fun setContentView(view: View?) {

    }
}
