/*
 * Creates the fragment's ViewModel in onCreate and its DataBinding layout in onCreateView, which
 * Android calls later, so the ViewModel always exists when the binding and context are set up.
 * Code that may run before onCreate can queue work with postToViewModelInitialized. The view cache
 * belongs to the fragment's current view and is emptied whenever that view is destroyed.
 */
package tech.priravan.location.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseBindingFragment<VM : BaseViewModel, B : ViewDataBinding>: BaseFragment(), ViewModelOwner<VM> {
    protected lateinit var viewModel: VM
    protected lateinit var binding: B
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * viewModel是否已初始化
     */
    protected fun isViewModelInitialized(): Boolean {
        return this::viewModel.isInitialized
    }
    private val pendingActions = ArrayList<Runnable>()
    /**
     * 如果viewModel已初始化，就立刻执行；否则排队，等onCreate中初始化后再执行
     */
    protected fun postToViewModelInitialized(runnable: Runnable) {
        if (this::viewModel.isInitialized) {
            // viewModel已初始化，直接执行
            runnable.run()
        } else {
            // 否则把任务放进 pendingActions 排队，在 onCreate 中执行
            pendingActions.add(runnable)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.observeLifecycle(lifecycle)

        // Runs queued work in the order it was added, right after the ViewModel is created and
        // observing the lifecycle.
        for (action in pendingActions) {
            action.run()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 数据绑定
        binding = DataBindingUtil.inflate<B>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Using the view lifecycle rather than the fragment's stops bound LiveData when the view
        // is destroyed while the fragment stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // 自行设置当前Context
        val context = requireContext()
        viewModel.setContext(context)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no view, so null is returned
            // without touching the cache.
            view = (getView() ?: return null).findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
