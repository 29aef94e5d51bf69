package galbedex.lib.ui

/**
 * Supplies the layout that a data-bound page inflates.
 */
interface LayoutIdProvider {
    fun getLayoutId(): Int
}
