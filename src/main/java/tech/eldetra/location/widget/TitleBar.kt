/*
 * Shows a title bar that inflates its own layout and reads its styled attributes once, at
 * construction, for the title text, title color and back-button visibility. The more icon opens a
 * popup menu, but only after setMenu has built that menu, so setMenu must come before setOffset or
 * any click on the icon has an effect. Menu item clicks report the item position to the caller's
 * listener, then close the popup.
 */
package tech.eldetra.location.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import cn.wandersnail.widget.listview.BaseListAdapter
import cn.wandersnail.widget.listview.BaseViewHolder

import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setMenu runs, so the more-icon click and setOffset do nothing before then; each
     * setMenu call replaces it with a new dialog.
     */
    private var menuDialog: MenuDialog? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar, this)
        // attrs may be null when the view is built in code; the defaults below then give an empty
        // title, the textColor resource and a back button that is not made visible.
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.styleable.TitleBar, defStyleAttr, 0)
        // Styleable indices: 0 = back enabled, 1 = title color, 2 = title text
        val title = typedArray.getString(2) ?: ""
        val titleColor = typedArray.getColor(
            1,
            ContextCompat.getColor(context, R.color.textColor)
        )
        val backEnabled = typedArray.getBoolean(0, false)
        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle()
        // When false, ivBack keeps whatever visibility the inflated layout gives it.
        if (backEnabled) {
            findViewById<AppCompatImageView>(ResourceIds.id.ivBack).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(ResourceIds.id.ivBack).setOnClickListener {
                // The safe call skips the back action when no activity is found for this context.
                UiUtils.getActivityByContext(context)?.onBackPressed()
            }
        }
        findViewById<AppCompatTextView>(ResourceIds.id.tvTitle).setText(title)
        findViewById<AppCompatTextView>(ResourceIds.id.tvTitle).setTextColor(titleColor)
        findViewById<AppCompatImageView>(ResourceIds.id.ivMore).setOnClickListener {
            menuDialog?.show()
        }
    }

    /**
     * Passing a null listener removes the click handler, including the default back action set in
     * init.
     */
    fun setBackEnabled(enabled: Boolean, listener: OnClickListener?) {
        findViewById<AppCompatImageView>(ResourceIds.id.ivBack).visibility = if (enabled) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(ResourceIds.id.ivBack).setOnClickListener(listener)
    }

    fun setMenu(
        activity: Activity,
        itemMenus: ArrayList<String>,
        listener: OnMenuItemClickListener
    ) {
        // An empty list hides the icon but still builds a dialog, which then has no visible way to
        // open.
        findViewById<AppCompatImageView>(ResourceIds.id.ivMore).visibility =
            if (itemMenus.isEmpty()) View.GONE else View.VISIBLE
        menuDialog = MenuDialog(activity, itemMenus, listener)
    }

    /**
     * Replaces the default offset set in MenuDialog's init; a later setMenu builds a new dialog
     * and resets it.
     */
    fun setOffset(x: Int, y: Int) {
        menuDialog?.setOffset(x, y)
    }

    fun setTitle(resid: Int) {
        findViewById<AppCompatTextView>(ResourceIds.id.tvTitle).setText(resid)
    }

    fun setTitle(text: String) {
        findViewById<AppCompatTextView>(ResourceIds.id.tvTitle).setText(text)
    }

    interface OnMenuItemClickListener {
        fun onClick(position: Int)
    }

    private inner class MenuDialog(
        activity: Activity,
        itemMenus: ArrayList<String>,
        listener: OnMenuItemClickListener
    ) : BaseDialog<MenuDialog>(activity, R.layout.title_bar_menu_view) {
        init {
            // Height grows with the item count; with 3 items it is dp2px(50) * 3 + dp2px(6), about
            // 156dp. Each term is converted separately, so rounding happens per term.
            setSize(UiUtils.dp2px(140f), UiUtils.dp2px(50f) * itemMenus.size + UiUtils.dp2px(6f))
            setGravity(Gravity.END or Gravity.TOP)
            setDimAmount(0f)
            // Default position is 20dp in from the end edge and 56dp down from the top.
            setOffset(UiUtils.dp2px(20f), UiUtils.dp2px(56f))
            val listView: ListView = view.findViewById(R.id.lv)
            listView.adapter = MenuListAdapter(activity, itemMenus)
            listView.setOnItemClickListener { _, _, position, _ ->
                listener.onClick(position)
                // Dismisses through the outer field, which points at this dialog as long as
                // setMenu has not replaced it.
                menuDialog?.dismiss()
            }
        }
    }

    private class MenuListAdapter(context: Context, items: MutableList<String>) :
        BaseListAdapter<String>(context, items) {
        override fun createViewHolder(position: Int): BaseViewHolder<String> {
            return object : BaseViewHolder<String> {
                /**
                 * Set in createView, so onBind depends on createView having run first for this
                 * holder.
                 */
                private lateinit var tv: TextView

                override fun createView(): View {
                    val view = View.inflate(context, R.layout.title_bar_menu_item, null)
                    tv = view.findViewById(R.id.tv)
                    return view
                }

                override fun onBind(item: String, position: Int) {
                    tv.text = item
                }
            }
        }
    }
}
