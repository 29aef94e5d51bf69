/*
 * Holds the contact details the customer-service screen shows and handles its click actions.
 * loadContactInfo posts the app package name to the server and fills phone, qq and email from a
 * successful reply; failures are only logged, and the fields keep their current values. The email
 * and QQ actions try to open an external app and, if starting it throws, fall back to copying the
 * value to the clipboard with a toast.
 */
package tech.priravan.location.ui.customer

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
import tech.priravan.location.data.entity.JsonObjResp
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class CustomerServiceViewModel : BaseViewModel() {
    val phone = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val qq = MutableLiveData<String>()
    /**
     * Starts true so contact details show until the activity sets it from the stored phone.
     */
    val showContact = MutableLiveData<Boolean>().apply { value = true }

    private fun copyToClipboard(
        context: Context,
        label: String,
        text: String?,
        message: String
    ) {
        // Null text, as before contact info arrives or after a failed load, does nothing: no copy
        // and no toast.
        text?.let {
            // With as? and ?., a missing clipboard service skips the copy, but the toast below
            // still shows.
            val cm = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText(label, it)
            cm?.setPrimaryClip(clip)
            ToastUtils.showShort(message)
        }
    }

    fun copyEmail(v: View) {
        copyToClipboard(v.context, "Email", email.value, getString(R.string.email_copied))
    }

    fun copyQq(v: View) {
        copyToClipboard(v.context, "QQ", qq.value, getString(R.string.qq_copied))
    }

    fun loadContactInfo() {
        val map = HashMap<String, String>()
        map["appPkgName"] = SessionManager.AppSettings.getAppPackageName()
        HttpUtil.postFormRequest(
            "/user/contact/info", map, JsonResponseConverter(JsonObjResp::class.java),
            object : NetCallback<JsonObjResp>() {
                override fun handleResponse(resp: JsonObjResp) {
                    // Only code 0 counts as success; a null data object sets all three fields to
                    // null.
                    if (resp.code == 0) {
                        phone.value = resp.data?.getString("phone")
                        qq.value = resp.data?.getString("qq")
                        email.value = resp.data?.getString("email")
                    } else {
                        Logger.e("CustomerServiceViewModel", "客服联系方式获取失败：${resp.msg}")
                    }
                }

                override fun onError(t: Throwable) {
                    Logger.e("CustomerServiceViewModel", "客服联系方式获取失败：${t.message}")
                }
            })
    }

    fun sendEmail(v: View) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email.value))
            putExtra(Intent.EXTRA_SUBJECT, "${SessionManager.AppSettings.getAppName()}使用问题咨询")
        }
        // startActivity throws when no app handles the mailto intent, so the address is copied
        // instead.
        try {
            v.context.startActivity(intent)
        } catch (e: Exception) {
            copyEmail(v)
        }
    }

    fun openQqChat(v: View) {
        val url = "mqqwpa://im/chat?chat_type=wpa&uin=${qq.value}"
        // The same fallback applies: if no app handles the mqqwpa link, the QQ number is copied to
        // the clipboard.
        try {
            v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            copyQq(v)
        }
    }
}
