/*
 * Sets a flag when onViewCreated runs and then invokes onViewCreateCallback, so outside code can
 * react each time a view is made. The flag stays true until onDestroy, not onDestroyView, and
 * subclasses must call super for both.
 */
package tech.eldetra.location.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    var isViewCreated: Boolean = false
        private set
    var onViewCreateCallback: (() -> Unit)? = null

    @CallSuper
    override fun onDestroy() {
        isViewCreated = false
        super.onDestroy()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        onViewCreateCallback?.invoke()
    }
}
