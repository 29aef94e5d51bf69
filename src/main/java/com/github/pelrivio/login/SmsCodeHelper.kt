package com.github.pelrivio.login

import android.os.Handler
import android.os.Looper
import cn.smssdk.SMSSDK
import com.github.commons.util.ToastUtil
import com.mob.MobSDK
import galbedex.lib.utils.AppUtils

/**
 * Sends and checks SMS verification codes through MobTech's SMS SDK.
 */
object SmsCodeHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The SDK has its app key once the user agreed to the privacy policy. */
    @JvmStatic
    fun isSdkInitialized(): Boolean = !MobSDK.getAppkey().isNullOrEmpty()

    /**
     * The SMS template of the MobTech app with [appKey]: the one the app config names, else the
     * app's own (manifest); null when neither is that app.
     */
    @JvmStatic
    fun templateCodeFor(appKey: String?): String? =
        listOfNotNull(AppUtils.getAppConfig()?.mobTechApp, AppUtils.getDefaultMobApp())
            .firstOrNull { it.appKey == appKey }?.tempCode

    /**
     * Hands an SDK event on to [callback] on the main thread.
     */
    @JvmStatic
    fun handleEvent(event: Int, result: Int, data: Any?, callback: SmsEventCallback) {
        mainHandler.post {
            val done = result == SMSSDK.RESULT_COMPLETE
            when (event) {
                callback.sendCodeEvent() -> {
                    callback.onSendFinished()
                    if (done) callback.onCodeSent() else ToastUtil.show("验证码发送失败：" + (data as? Throwable)?.message.orEmpty())
                }
                callback.submitCodeEvent() -> if (done) {
                    callback.onVerified()
                } else {
                    callback.onSubmitFinished()
                    ToastUtil.show("验证码错误")
                }
            }
        }
    }
}
