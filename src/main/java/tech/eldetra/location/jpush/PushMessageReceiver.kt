/*
 * Receives events from the JPush SDK and turns incoming pushes into in-app events. Notifications
 * and pass-through custom messages both go to processCustomMessage. It drops everything while the
 * user is logged out, reads msgType from the nested extras JSON, and then does one of two things:
 * it posts a Msg or a RealtimeLocation on the default EventBus, or, for a displaced login, it
 * sends a throttled request through HttpUtil. Tag, alias and mobile-number results go to
 * TagAliasOperatorHelper before the base class sees them, and most other callbacks only log.
 */
package tech.eldetra.location.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.data.entity.LocationReqResp
import tech.eldetra.location.entity.Msg
import tech.eldetra.location.entity.RealtimeLocation
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class PushMessageReceiver : JPushMessageReceiver() {
    companion object {
        private const val TAG = "PushMessageReceiver"

        //上次收到强制下线的推送的时间
        @Volatile
        private var lastHandleForceOfflineTime = 0L
    }

    /**
     * isNotify and title are only logged. msgContent becomes the Msg content, and extras is the
     * raw JSON string whose nested "extras" object drives the dispatch. Any exception from parsing
     * or lookup is caught at the end, so a bad payload is logged with its msgId and skipped.
     */
    private fun processCustomMessage(
        isNotify: Boolean,
        msgId: String,
        title: String?,
        msgContent: String?,
        extras: String?
    ) {
        Logger.d(
            TAG,
            "isNotify = $isNotify, msgId = $msgId, title = $title, msgContent = $msgContent, extras = $extras"
        )
        // While logged out, a message is logged above but neither posted nor acted on.
        if (!AppUtils.isLoggedIn) {
            return
        }
        //自定义消息透传
        try {
            // A null extras string becomes an empty object instead of being parsed.
            val json = if (extras != null) JSON.parseObject(extras) else JSONObject()
            // This shadows the extras parameter. If the payload has no "extras" object, the
            // getString below throws, and the catch at the end logs the error and drops the
            // message.
            val extras = json.getJSONObject("extras")
            val msg = Msg().apply {
                // A new formatter is built for each message, and the fixed English locale keeps
                // the time text independent of the device locale.
                time = SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss",
                    Locale.ENGLISH
                ).format(System.currentTimeMillis())
                content = msgContent
                msgType = extras.getString("msgType")
            }
            // Types 1 and 6 fill observerId from different keys and reach the post at the end.
            // Types 7 and 10 return early, so no Msg is posted for them. Any other type is posted
            // with observerId unset.
            when (msg.msgType) {
                //绑定提示
                "1" -> {
                    msg.observerId = extras.getString("id")
                }
                //解除绑定提示
                "6" -> {
                    msg.observerId = extras.getString("tutelageId")
                }
                //学员实时位置
                "7" -> {
                    // The content field is bound straight to LatlngPoint and wrapped for
                    // RealtimeLocation subscribers.
                    val location = extras.getObject("content", LatlngPoint::class.java)
                    EventBus.getDefault().post(RealtimeLocation(location))
                    return
                }
                //设备被顶号
                "10" -> {
                    // Repeated force-offline pushes are throttled to one request per 90000 ms (90
                    // s). The timestamp is shared by all receiver instances in the process, so a new
                    // instance handling the push does not reset it.
                    if (System.currentTimeMillis() - lastHandleForceOfflineTime > 90000) {
                        // The timestamp is set before the request is sent, so a failed request
                        // still starts the 90 s window.
                        lastHandleForceOfflineTime = System.currentTimeMillis()
                        val body = JSONObject()
                        // If no login data is stored, the id value is null.
                        body["id"] = AppUtils.loginRespData?.id
                        // This goes through postJsonBody, so with no stored token the request is
                        // not sent.
                        HttpUtil.postJsonBody(
                            "/tutelage/request/list",
                            body.toJSONString(),
                            JsonResponseConverter(LocationReqResp::class.java),
                            object : NetCallback<LocationReqResp>() {
                                override fun onSuccess(resp: LocationReqResp) {

                                }

                                override fun onError(t: Throwable) {

                                }
                            })
                    }
                    return
                }
                else -> {
                }
            }
            EventBus.getDefault().post(msg)
        } catch (e: Exception) {
            Logger.e(TAG, "processCustomMessage failed, msgId = $msgId, error = $e")
        }
    }

    override fun onRegister(context: Context?, registrationId: String) {
        Logger.d(TAG, "[onRegister] $registrationId")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        Logger.d(TAG, "[onConnected] $isConnected")
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        Logger.d(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The helper handles the result before the base implementation runs, and the alias and
        // mobile-number callbacks below keep the same order.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage) {
        // Shown notifications reuse the pass-through path with isNotify true, so their extras
        // trigger the same events as a custom message.
        processCustomMessage(
            true,
            message.msgId,
            message.notificationTitle,
            message.notificationContent,
            message.notificationExtras
        )
    }

    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        Logger.d(TAG, "[onNotifyMessageDismiss] $message")
    }

    /**
     * Opening a notification launches the main screen through JumpUtils with argument 1, whatever
     * its payload, but only when a context is given.
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        if (context != null) {
            JumpUtils.goMain(context, 1)
        }
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {

    }

    override fun onMessage(context: Context?, message: CustomMessage?) {
        if (null != message) {
            processCustomMessage(
                false,
                message.messageId,
                message.title,
                message.message,
                message.extra
            )
        }
    }
}
