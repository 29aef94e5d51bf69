package galbedex.lib.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * ViewModel of the library's binding pages; it observes its page's lifecycle, so subclasses
 * override onResume, onDestroy and the other callbacks.
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver
