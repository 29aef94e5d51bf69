/*
 * Collects feedback text and submits it through the MKMP API while a loading dialog is shown.
 * onCreate creates one LoadingDialog and passes it to the submit handler on every click.
 * FeedbackCallback then dismisses that dialog when the response arrives.
 */
package tech.eldetra.location.ui.main.mine

import android.os.Bundle
import android.view.View

import cn.wandersnail.commons.util.ToastUtils
import com.github.commons.util.LogUtil

import tech.eldetra.location.ui.common.dialog.LoadingDialog

import galbedex.lib.MKMP
import galbedex.lib.entity.FeedbackResp
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils

import tech.eldetra.location.R
import tech.eldetra.location.databinding.FeedbackActivityBinding

class FeedbackActivity: BaseSimpleBindingActivity<FeedbackActivityBinding>() {
    override fun getLayoutId() = R.layout.feedback_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setBackEnabled(true, ::onBackClicked)
        binding.titleBar.setTitle("反馈投诉")

        val loadDialog = LoadingDialog(this)
        loadDialog.setMessage("正在提交...")
        binding.btnOk.setOnClickListener { onSubmitClicked(loadDialog, it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSubmitClicked(loadDialog: LoadingDialog, view: View) {
        // Despite its name, length holds the entered text; a null text becomes an empty string.
        val length = binding.editText.text?.toString()?:""
        // Text under 10 characters is rejected before any request: 9 characters shows the toast,
        // while 10 characters opens the dialog and submits.
        if (length.length < 10) {
            ToastUtils.showShort("输入的内容太少~~")
        }else{
            loadDialog.show()
            val map = HashMap<String,Any>()
            map["version"] = AppUtils.getVersionName()
            map["channel"] = AppUtils.getChannel()
            map["content"] = length
            // The callback keeps the dialog and this activity so that it can dismiss the dialog
            // and finish the activity when the response arrives.
            MKMP.getInstance().api().submitFeedback(length, FeedbackCallback(loadDialog,this))
        }
    }

    /**
     * Every response closes the dialog; only a successful one finishes the activity.
     */
    class FeedbackCallback(private val loadDialog: LoadingDialog, private val activity: FeedbackActivity): RespDataCallback<FeedbackResp.Data> {
        override fun onResponse(ok: Boolean, code: Int, msg: String, data: FeedbackResp.Data?) {
            loadDialog.dismiss()
            LogUtil.d("FeedbackActivity", "反馈结果：$ok")
            if (ok) {
                ToastUtils.showShort("反馈成功")
                activity.finish()
            } else {
                ToastUtils.showShort("提交失败，请重试")
            }
        }

    }

}
