/*
 * Gives each activity a transparent status bar that the content draws under, with icon colours
 * chosen by useLightMode. Unless useFullScreenMode returns true, it then marks the first child of
 * the content frame as fitsSystemWindows, so the layout gets padding below the bar. That step runs
 * from every setContentView overload through afterSetContentView, because the child only exists
 * once a layout is set.
 */
package tech.eldetra.location.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.eldetra.location.R
import tech.eldetra.location.widget.TitleBar

abstract class BaseActivity : AppCompatActivity() {
    private fun fitWindow() {
        // Applies only on API 23 (Marshmallow) and later; on older systems no fitting happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !useFullScreenMode()) {
            val container = findViewById<View>(android.R.id.content) as? ViewGroup
            val contentView = container?.getChildAt(0)
            contentView?.fitsSystemWindows = true
        }
    }

    private fun setStatusBarStyle(darkFont: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = window.decorView
            view.systemUiVisibility = if (darkFont)
                // LIGHT_STATUS_BAR turns the status icons dark for light backgrounds; the other
                // branch keeps light icons and adds LAYOUT_STABLE instead.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Overrides must call super, or the content loses its status-bar padding.
     */
    protected open fun afterSetContentView() {
        fitWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //此处调用，会在所有onCreate之前执行
        setStatusBarStyle(useLightMode())
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun useFullScreenMode(): Boolean {
        return false
    }

    protected open fun useLightMode(): Boolean {
        return true
    }

    /**
     * Does nothing unless the view with id titleBar is a TitleBar; with no listener given, a back
     * click calls onBackPressed.
     */
    protected fun setBackEnabled(enabled: Boolean, listener: View.OnClickListener? = null) {
        val titleBar = findViewById<View>(R.id.titleBar)
        if (titleBar is TitleBar) {
            titleBar.setBackEnabled(enabled, listener ?: View.OnClickListener {
                onBackPressed()
            })
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        afterSetContentView()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        afterSetContentView()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        afterSetContentView()
    }
}
