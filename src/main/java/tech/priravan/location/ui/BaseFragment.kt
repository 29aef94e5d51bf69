/*
 * Tracks whether the fragment's view has been created, runs an optional callback each time it is,
 * and keeps an id-to-view cache that is cleared in onDestroyView.
 */
package tech.priravan.location.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    private var viewCreated = false
    private var viewCache: HashMap<Int, View?>? = null
    val isViewCreated get() = viewCreated
    var onViewCreatedCallback: (() -> Unit)? = null

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // Called on every view creation, including after the view is recreated.
        onViewCreatedCallback?.invoke()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = (getView() ?: return null).findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    @CallSuper
    override fun onDestroy() {
        // The flag is reset only here, so it stays true between onDestroyView and a later
        // onViewCreated.
        viewCreated = false
        super.onDestroy()
    }
}
