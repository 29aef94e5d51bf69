/*
 * Builds each screen from getViewModelClass and getLayoutId. onCreate runs the base status-bar
 * setup, then NativeLib.checkAppLegality, then creates the ViewModel, hooks it to this lifecycle
 * and context, and inflates the layout through DataBinding. The ViewModel is ready before the
 * binding exists, so subclasses may use both after super.onCreate.
 */
package tech.priravan.location.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import tech.priravan.location.native_.NativeLib

@SuppressLint("Registered")
abstract class BaseBindingActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity(), ViewModelOwner<VM> {
    protected lateinit var viewModel: VM
    protected lateinit var binding: B
    /**
     * Separate from BaseActivity's private cache; only the overrides below use it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NativeLib.checkAppLegality()

        // 根据getViewModelClass()创建对应的ViewModel
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        viewModel.observeLifecycle(lifecycle)
        viewModel.setContext(this)
        // 数据绑定
        binding = DataBindingUtil.setContentView<B>(this, getLayoutId())
        // Bound LiveData updates the views only while this activity is at least started.
        binding.lifecycleOwner = this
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
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Unused DataBinding method, use [getLayoutId] instead
     */
    override fun setContentView(view: View?) {}
}
