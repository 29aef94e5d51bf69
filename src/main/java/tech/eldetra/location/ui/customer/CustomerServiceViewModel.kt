/*
 * Holds the contact fields as LiveData for data binding and fills them from a form POST. It also
 * provides click handlers that open an email client or chat link, and copy the value to the
 * clipboard when launching fails. phone, email and qq stay unset until
 * loadCustomerServiceContactInfo gets a response with code 0, so handlers triggered earlier read
 * null.
 */
package tech.eldetra.location.ui.customer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.JsonObjResp
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils

class CustomerServiceViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val qq = MutableLiveData<String>()
    /**
     * Starts as true so the section is visible unless the activity sets it otherwise.
     */
    val showProblem = MutableLiveData<Boolean>().apply {
        value = true
    }

    /**
     * A null text returns early with no toast; for any non-null text the toast is shown.
     */
    private fun copyToClip(context: Context, label: String, text: String?, msg: String) {
        if (text == null) return
        val clipboardManager = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = ClipData.newPlainText(label, text)
        clipboardManager?.setPrimaryClip(clipData)
        ToastUtils.showShort(msg)
    }

    fun copyEmail(v: View) {
        // The handlers take a View so the layout can bind them as click listeners, and they use
        // its context.
        copyToClip(v.context, "Email", email.value, getString(R.string.email_copied))
    }

    fun copyQQ(v: View) {
        copyToClip(v.context, "QQ", qq.value, getString(R.string.qq_copied))
    }

    fun loadCustomerServiceContactInfo() {
        val params = HashMap<String, String>()
        params["appPkgName"] = AppUtils.packageName
        // Sends the package name as the appPkgName form field and parses the reply into
        // JsonObjResp.
        HttpUtil.postForm("/user/contact/info", params, JsonResponseConverter(JsonObjResp::class.java),
                object : NetCallback<JsonObjResp>() {
                    override fun onError(t: Throwable) {
                        Logger.e("CustomerServiceViewModel", "客服联系方式获取失败：${t.message}")
                    }

                    override fun onSuccess(resp: JsonObjResp) {
                        // Only code 0 updates the fields; any other code, or a network error,
                        // leaves the earlier values in place and just logs.
                        if (resp.code == 0) {
                            // If the response has no data, the safe calls set the field to null.
                            phone.value = resp.data?.getString("phone")
                            qq.value = resp.data?.getString("qq")
                            email.value = resp.data?.getString("email")
                        } else {
                            Logger.e("CustomerServiceViewModel",
                                    StringBuilder("客服联系方式获取失败：").append(resp.msg).toString())
                        }
                    }
                }
        )
    }

    fun sendEmail(v: View) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email.value))
        intent.putExtra(Intent.EXTRA_SUBJECT, "${AppUtils.appName}使用问题咨询")
        try {
            // If no activity can handle the intent, startActivity throws and the address is copied
            // instead; copyEmail does nothing while email is null.
            v.context.startActivity(intent)
        } catch (e: Exception) {
            /** 未安装客户端，或操作异常，直接复制 */
            copyEmail(v)
        }
    }

    fun startChat(v: View) {
        val url = "mqqwpa://im/chat?chat_type=wpa&uin=${qq.value}"
        try {
            // Uses the same fallback as sendEmail: if the chat link cannot be launched, the qq
            // value is copied to the clipboard.
            v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            /** 未安装客户端，或操作异常，直接复制 */
            copyQQ(v)
        }
    }
}
