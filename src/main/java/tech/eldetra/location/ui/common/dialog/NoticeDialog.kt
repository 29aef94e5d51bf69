/*
 * Shows one Notice in a dialog that cannot be cancelled and is 80% of the screen width, revealing
 * only the layout parts the notice has content for. The constructor's init block looks up the
 * views and shows the title, message, detail link and image according to which notice fields are
 * non-empty. It then loads the image with Glide and wires the close and detail clicks. For an "ad"
 * notice with an image, the ad label and close icon appear only after a two-second wait on an io
 * thread, then switch back to the main thread. A notice with no image shows the bottom action row
 * instead.
 */
package tech.eldetra.location.ui.common.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.BaseDialog
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Notice

class NoticeDialog
/**
 * When notice is omitted, the default reads the application's netInfo.notice with !!, so that
 * value must be non-null at construction or the constructor throws.
 */
constructor(activity: Activity, private val notice: Notice = MyApplication.instance.netInfo.notice!!)
    : BaseDialog<NoticeDialog>(activity, R.layout.notice_dialog) {

    init {
        // For example, a 1080 px wide display gives a width of 864 px, while the height wraps the
        // content.
        setSize((UiUtils.getDisplayScreenWidth() * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Back presses and outside taps do not close it, so only the close views and ivClose can
        // dismiss it.
        setCancelable(false)


        val ivImage = view.findViewById<ImageView>(R.id.iv)
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)
        val tvAd = view.findViewById<TextView>(R.id.tvAd)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvClose = view.findViewById<TextView>(R.id.tvClose)
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        val tvViewDetail = view.findViewById<TextView>(R.id.tvViewDetail)
        val layoutImage = view.findViewById<View>(R.id.layoutImage)
        val layoutBottomAction = view.findViewById<View>(R.id.layoutBottomAction)

        // 设置标题
        if (notice.title?.isNotEmpty() == true) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = notice.title
        }

        // 设置消息
        if (notice.msg?.isNotEmpty() == true) {
            tvMsg.visibility = View.VISIBLE
            tvMsg.text = notice.msg
        }

        // 设置详情
        if (notice.detailUrl?.isNotEmpty() == true) {
            tvViewDetail.visibility = View.VISIBLE
        }

        // 设置图片
        if (notice.imgUrl?.isNotEmpty() == true) {
            layoutImage.visibility = View.VISIBLE
            Glide.with(activity).load(notice.imgUrl).into(ivImage)
            // The sleep runs on the io scheduler so the UI thread is never blocked, and the views
            // are changed only after switching back to the main thread.
            if (notice.type == "ad") {
                Schedulers.io().scheduleDirect {
                    Thread.sleep(2000L);
                    AndroidSchedulers.mainThread().scheduleDirect {
                        tvAd.visibility = View.VISIBLE
                        ivClose.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // With no image to show, the bottom action row is made visible in its place.
            layoutBottomAction.visibility = View.VISIBLE
        }
        tvClose.setOnClickListener { dismiss() }
        ivClose.setOnClickListener { dismiss() }
        tvViewDetail.setOnClickListener {
            // 打开详情
            try {
                // Opens detailUrl through any ACTION_VIEW handler; any exception, such as no app
                // able to handle it, is swallowed and the dialog stays open.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notice.detailUrl)))
            } catch (e: Exception) {
            }
        }
    }
}
