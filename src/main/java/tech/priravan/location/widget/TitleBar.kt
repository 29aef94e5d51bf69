/*
 * A custom title bar that inflates its layout, reads the title text, title colour and back-button
 * flag from XML attributes, and can show a popup menu anchored at the top end of the screen. The
 * overflow icon does nothing until showMenu builds the dialog, and each later call replaces it.
 * setMenuOffset only changes a dialog that already exists, so it must follow showMenu. A tap on a
 * menu item passes its position to ItemSelectListener and then closes the dialog held in the outer
 * menuDialog field.
 */
package tech.priravan.location.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.UiUtils.dp2px
import cn.wandersnail.widget.dialog.BaseDialog
import cn.wandersnail.widget.listview.BaseListAdapter
import cn.wandersnail.widget.listview.BaseViewHolder
import kotlinx.android.synthetic.main.title_bar.view.*
import tech.eldetra.location.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var menuDialog: MenuDialog? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar, this)
        // Values are read by raw index (0 to 2), so they depend on the order of attributes in the
        // TitleBar styleable. The typed array is recycled only after all three are read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyle, 0)
        tvTitle.text = typeArray.getString(2) ?: ""
        val textColor = typeArray.getColor(1, ContextCompat.getColor(context, R.color.textColor))
        val showBack = typeArray.getBoolean(0, false)
        typeArray.recycle()
        tvTitle.setTextColor(textColor)
        // This listener is set before any menu exists. Until showMenu assigns menuDialog, a tap
        // does nothing.
        ivMore.setOnClickListener {
            menuDialog?.show()
        }
        if (showBack) {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener(BackClickListener(context))
        }
    }

    fun setBackButton(visible: Boolean, listener: OnClickListener?) {
        ivBack.visibility = if (visible) View.VISIBLE else View.GONE
        ivBack.setOnClickListener(listener)
    }

    fun showMenu(activity: Activity, itemMenus: ArrayList<String>, listener: ItemSelectListener) {
        // An empty list hides the overflow icon, but a dialog is still built and stored.
        ivMore.visibility = if (itemMenus.isEmpty()) GONE else VISIBLE
        this.menuDialog = MenuDialog(activity, itemMenus, listener)
    }

    fun setMenuOffset(offsetX: Int, offsetY: Int) {
        // This has no effect before showMenu. It replaces the default offset of 20dp by 56dp set
        // in the dialog's init.
        menuDialog?.setOffset(offsetX, offsetY)
    }

    fun setTitle(@StringRes resId: Int) {
        tvTitle.setText(resId)
    }

    fun setTitle(text: String) {
        tvTitle.text = text
    }

    private class BackClickListener(private val context: Context) : OnClickListener {
        /**
         * The activity is looked up from the context on every click. If none is found, the tap is
         * ignored.
         */
        override fun onClick(v: View) {
            UiUtils.getActivityByContext(context)?.onBackPressed()
        }
    }

    interface ItemSelectListener {
        fun onItemSelected(position: Int)
    }

    private inner class MenuDialog(activity: Activity, itemMenus: ArrayList<String>, listener: ItemSelectListener) : BaseDialog<MenuDialog>(activity, R.layout.title_bar_menu_view) {
        init {
            // 50dp per menu item plus 6dp of padding
            val height = itemMenus.size * dp2px(50f) + dp2px(6f)
            // For example, three items give a height of 3 × 50 + 6 = 156dp, at a fixed width of
            // 140dp.
            setSize(dp2px(140f), height)
            setGravity(Gravity.TOP or Gravity.END)
            setDimAmount(0f)
            setOffset(dp2px(20f), dp2px(56f))
            val listView = view.findViewById<ListView>(R.id.lv)
            listView.adapter = MenuAdapter(activity, itemMenus)
            listView.setOnItemClickListener { _, _, position, _ ->
                listener.onItemSelected(position)
                // This closes whatever dialog the outer field holds now. That is this dialog
                // unless showMenu has since replaced it.
                menuDialog?.dismiss()
            }
        }
    }

    private inner class MenuAdapter(context: Context, items: List<String>) : BaseListAdapter<String>(context, items) {
        override fun createViewHolder(viewType: Int): BaseViewHolder<String> {
            return object : BaseViewHolder<String>() {
                private lateinit var titleView: TextView

                /**
                 * The TextView is cached when the row is created, so onBind only has to set its
                 * text.
                 */
                override fun createView(): View {
                    val view = View.inflate(context, R.layout.title_bar_menu_item, null)
                    titleView = view.findViewById(R.id.tv)
                    return view
                }

                override fun onBind(item: String, position: Int) {
                    titleView.text = item
                }
            }
        }
    }
}
