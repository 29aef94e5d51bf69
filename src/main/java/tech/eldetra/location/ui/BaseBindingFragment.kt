/*
 * Fragment version of the binding base. The ViewModel is created in onCreate and the binding in
 * onCreateView, so the ViewModel already exists when the view is inflated. Work that needs the
 * ViewModel before onCreate can be queued with postToViewModelInitialized, and the queued
 * runnables run in posting order just after the ViewModel is created.
 */
package tech.eldetra.location.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.util.ArrayList

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding> : BaseFragment(), BindingPage<VM> {
    protected lateinit var binding: B
    protected lateinit var viewModel: VM

    /**
     * Holds the runnables posted while viewModel is still unset.
     */
    private val waitingRunnableList = ArrayList<Runnable>()

    protected fun isViewModelInitialized(): Boolean {
        return ::viewModel.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //绑定viewModel
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.bindLifecycle(lifecycle)
        //完成初始化后的任务
        for (runnable in waitingRunnableList) {
            runnable.run()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //绑定binding
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Uses the view's lifecycle, not the fragment's, so bindings stop updating when the view
        // is destroyed even if the fragment still exists.
        binding.lifecycleOwner = this.viewLifecycleOwner
        //设置viewModel上下文
        viewModel.context = requireContext()
        return binding.root
    }

    protected fun postToViewModelInitialized(runnable: Runnable) {
        // Once onCreate has run, the runnable runs at once on the calling thread; before that it
        // is queued.
        if (::viewModel.isInitialized) {
            runnable.run()
        } else {
            waitingRunnableList.add(runnable)
        }
    }
}
