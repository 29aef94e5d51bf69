/*
 * Gives activities a transparent status bar that the layout draws under. The status-bar icon style
 * is chosen by shouldUseLightStatusBar, and the content root is padded for the system bars unless
 * isImmersive returns true. onCreate sets the window flags, and each setContentView overload then
 * calls onContentSet, because the content root only exists after content is set. The class also
 * keeps a lazy id-to-view cache and wires the TitleBar back button.
 */
package tech.priravan.location.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.priravan.location.widget.TitleBar
import tech.eldetra.location.R

abstract class BaseActivity: AppCompatActivity() {
    /**
     * Created lazily by findViewCached and emptied only by clearViewCache.
     */
    private var viewCache: HashMap<Int, View?>? = null

    protected open fun isImmersive() = false

    protected open fun shouldUseLightStatusBar() = true

    private fun setLightStatusBar(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // LIGHT_STATUS_BAR asks for dark icons on a light bar. Both choices keep
            // LAYOUT_FULLSCREEN so the layout draws under the transparent status bar.
            decorView.systemUiVisibility = if (isLight) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    private fun applyFitsSystemWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isImmersive()) {
            val contentParent = findViewById<View>(android.R.id.content) as? ViewGroup
            val contentView = contentParent?.getChildAt(0)
            // Only the first child of android.R.id.content, which is the root of the set layout,
            // gets fitsSystemWindows, so that root is padded below the status bar.
            contentView?.fitsSystemWindows = true
        }
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored but still counts as a miss, so a missing id is looked up again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(shouldUseLightStatusBar())
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun onContentSet() {
        applyFitsSystemWindows()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onContentSet()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        onContentSet()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        onContentSet()
    }

    /**
     * 当activity包含标题栏（[TitleBar]）时设置其返回按钮，未传listener时点击执行返回
     */
    protected fun setBackEnabled(close: Boolean, listener: View.OnClickListener? = null) {
        (findViewById<View>(R.id.titleBar) as? TitleBar)?.setBackButton(close, listener ?: View.OnClickListener {
            onBackPressed()
        })
    }
}
