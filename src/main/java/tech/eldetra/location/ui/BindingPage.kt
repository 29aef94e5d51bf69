/*
 * Supplies the layout and ViewModel class that the binding base pages inflate and create.
 */
package tech.eldetra.location.ui

interface BindingPage<VM : BaseViewModel> {
    fun getLayoutId(): Int

    fun getViewModelClass(): Class<VM>
}
