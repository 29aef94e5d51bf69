package tech.eldetra.location.mine

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tech.eldetra.location.AppTest
import tech.eldetra.location.R
import tech.eldetra.location.ui.feedback.FeedbackActivity

class FeedbackTest : AppTest() {
    @Test
    fun feedbackFromMineTabTakesTextAndUpToFivePictures() {
        userElsewhere("13900000011", "Ann")
        startAndAgree()
        login("13900000011")
        tap("拒绝")
        tapRow("我的", 1000)
        tap("意见反馈", 1000)
        assertEquals(FeedbackActivity::class.java, host.top.javaClass)
        val counter = host.top.findViewById<TextView>(R.id.tvLen)
        assertEquals("0", counter.text.toString())

        // nine characters are too few: nothing is sent, the screen stays
        type("请输入您的意见或建议", "一二三四五六七八九")
        assertEquals("9", counter.text.toString())
        tap("提交")
        assertEquals("反馈内容至少十个字符", toast())
        assertEquals(FeedbackActivity::class.java, host.top.javaClass)
        // the box takes 500 characters at most
        val box = host.top.findViewById<EditText>(R.id.et)
        box.setText("字".repeat(600))
        assertEquals(500, box.text.length)
        assertEquals("500", counter.text.toString())

        // pictures come from the system picker's result; the last cell adds one
        val list = host.top.findViewById<RecyclerView>(R.id.recyclerView)
        // the strip scrolls sideways to the cell, as the user would
        fun cell(position: Int, id: Int): View {
            list.scrollToPosition(position)
            host.pump(100)
            return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }
        // the add cell at position `count` opens the picker, which answers with picture n
        fun pick(n: Int, count: Int) {
            cell(count, R.id.iv).performClick()
            host.pump()
            val pick = shadowOf(host.top).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            val image = Uri.parse("content://media/external/images/media/$n")
            shadowOf(host.app.contentResolver).registerInputStream(image, host.app.resources.openRawResource(R.drawable.default_avatar))
            shadowOf(host.top).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
            host.until { list.adapter!!.itemCount == count + 2 }
            host.pump()
        }
        for (n in 1..5) pick(n, n - 1)
        // a sixth is refused before the picker opens
        while (shadowOf(host.top).nextStartedActivityForResult != null) Unit
        cell(5, R.id.iv).performClick()
        host.pump()
        assertEquals("最多五张图片", toast())
        assertNull(shadowOf(host.top).nextStartedActivityForResult)
        // removing one leaves four and the add cell
        cell(0, R.id.ivDel).performClick()
        host.pump()
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, cell(4, R.id.ivDel).visibility)

        // the same picture picked twice counts twice; removing the second copy keeps the first
        pick(5, 4)
        cell(4, R.id.ivDel).performClick()
        host.pump()
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, cell(3, R.id.ivDel).visibility)
        assertTrue((cell(3, R.id.iv) as ImageView).drawable is BitmapDrawable)
    }
}
