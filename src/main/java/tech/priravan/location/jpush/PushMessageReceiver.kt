/*
 * Receives JPush callbacks and turns custom and notification messages into app events through one
 * shared handler. That handler timestamps a Msg, reads the nested "extras" object and routes on
 * msgType. Types 1 and 6 record an observer ID and post the Msg on EventBus. Type 7 posts a
 * RealtimeLocation instead, and type 10 sends a throttled request for the guardianship list and
 * posts nothing. Alias, tag and mobile-number results go to the PushResultDispatcher singleton
 * before the superclass sees them. The throttle timestamp is kept in the companion object, so
 * every receiver instance in the process shares it.
 */
package tech.priravan.location.jpush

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

import tech.priravan.location.data.entity.LatlngPoint
import tech.priravan.location.data.entity.LocationReqResp
import tech.priravan.location.entity.Msg
import tech.priravan.location.entity.RealtimeLocation
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback

/**
 * 处理推送消息：type=1、type=6 记录观察者 ID 后转发消息，type=7 转发实时位置，type=10 请求监护申请列表
 */
class PushMessageReceiver : JPushMessageReceiver() {
    /**
     * 处理自定义的消息，以及通知消息
     *
     * @param isNotify true 表示通知消息，false 表示自定义消息
     */
    private fun handleMessage(
        isNotify: Boolean,
        msgId: String,
        title: String?,
        msgContent: String?,
        extras: String?
    ) {
        // The whole payload, content and extras included, goes to the debug log before any
        // parsing, so even messages that later fail to parse are recorded.
        Logger.d(
            TAG,
            "isNotify = " + isNotify + ", msgId = " + msgId + ", title = " + title + ", msgContent = " + msgContent + ", extras = " + extras
        )
        val msg = Msg()
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. Locale.ENGLISH keeps the digits the same whatever the device locale is.
        msg.time = SimpleDateFormat(
            "yyyy/MM/dd HH:mm:ss",
            Locale.ENGLISH
        ).format(System.currentTimeMillis())
        msg.content = msgContent
        try {
            // Null extras become an empty object, so getJSONObject("extras") returns null and the
            // next line throws, which the catch below logs; the message is then never posted.
            val obj: JSONObject = if (extras != null) JSON.parseObject(extras) else JSONObject()
            // The payload nests its fields: the outer JSON holds an "extras" object, and that
            // object carries msgType, the IDs and the content.
            val obj2 = obj.getJSONObject("extras")
            msg.msgType = obj2.getString("msgType")
            // Any msgType other than 1, 6, 7 or 10, or a missing one, skips every branch and is
            // posted with observerId left unset.
            when (msg.msgType) {
                "1" -> msg.observerId = obj2.getString("id")
                "6" -> msg.observerId = obj2.getString("tutelageId")
                "7" -> {
                    // The location arrives as the "content" object and is mapped onto LatlngPoint.
                    // The early return means subscribers get only the RealtimeLocation and never
                    // the Msg.
                    val point = obj2.getObject("content", LatlngPoint::class.java)
                    EventBus.getDefault().post(RealtimeLocation(point))
                    return
                }

                "10" -> {
                    val curTime = System.currentTimeMillis()
                    // The first type 10 message always passes because the stored time starts at 0.
                    // After that, a request sent at t=0 causes one at 60,000 ms to be dropped,
                    // while one at 90,001 ms goes through.
                    if (curTime - lastTutelageRequestTime > 90 * 1000) {
                        lastTutelageRequestTime = curTime
                        val params = JSONObject()
                        // If no login data is stored, the "id" parameter is set to null.
                        params["id"] = SessionManager.getLoginData()?.id
                        val body = params.toJSONString()
                        // This request carries the session token. If the token is empty, HttpUtil
                        // reports an error to the callback and sends nothing, and that error is
                        // then ignored.
                        HttpUtil.postJson(
                            "/tutelage/request/list",
                            body, JsonResponseConverter(LocationReqResp::class.java),
                            TutelageListCallback()
                        )
                    }
                    // The method returns whether or not the request was throttled, so a type 10
                    // message is never posted as a Msg.
                    return
                }
            }
            EventBus.getDefault().post(msg)
        } catch (e: Exception) {
            Logger.e(TAG, "handleMessage failed: $e")
        }
    }

    override fun onAliasOperatorResult(
        context: android.content.Context?,
        jPushMessage: JPushMessage?
    ) {
        // The dispatcher is called first and the superclass second, and the same order is used in
        // the tag, check-tag and mobile-number callbacks.
        PushResultDispatcher.instance.onAliasResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(
        context: android.content.Context?,
        jPushMessage: JPushMessage?
    ) {
        PushResultDispatcher.instance.onCheckTagResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: android.content.Context?, cmdMessage: CmdMessage) {
        Logger.d(TAG, "[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: android.content.Context?, isConnected: Boolean) {
        Logger.d(TAG, "[onConnected] $isConnected")
    }

    override fun onMessage(context: android.content.Context?, message: CustomMessage?) {
        // A null message is ignored. The isNotify flag passed here only changes the log line in
        // handleMessage.
        message?.let { handleMessage(false, it.messageId, it.title, it.message, it.extra) }
    }

    override fun onMobileNumberOperatorResult(
        context: android.content.Context?,
        jPushMessage: JPushMessage?
    ) {
        PushResultDispatcher.instance.onMobileNumberResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }


    /**
     * 点击通知栏动作
     */
    override fun onMultiActionClicked(context: android.content.Context?, intent: Intent) {
    }

    override fun onNotifyMessageArrived(
        context: android.content.Context?,
        message: NotificationMessage
    ) {
        // Notification fields are mapped onto the same parameters as custom messages, so both
        // kinds are parsed in the same way.
        handleMessage(
            true,
            message.msgId,
            message.notificationTitle,
            message.notificationContent,
            message.notificationExtras
        )
    }


    override fun onNotifyMessageDismiss(
        context: android.content.Context?,
        message: NotificationMessage
    ) {
        Logger.d(TAG, "[onNotifyMessageDismiss] $message")
    }

    override fun onNotifyMessageOpened(
        context: android.content.Context?,
        message: NotificationMessage?
    ) {
        // Tapping any notification navigates with the fixed argument 1, whatever the message
        // holds. A null context skips navigation.
        context?.let { Navigator.navigate(it, 1) }
    }

    override fun onRegister(context: android.content.Context?, registrationId: String) {
        Logger.d(TAG, "[onRegister] $registrationId")
    }

    override fun onTagOperatorResult(
        context: android.content.Context?,
        jPushMessage: JPushMessage?
    ) {
        PushResultDispatcher.instance.onTagResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    /**
     * Both the response handler and the error handler are empty, so the result of the type 10
     * request is discarded.
     */
    class TutelageListCallback : NetCallback<LocationReqResp>() {
        override fun handleResponse(resp: LocationReqResp) {
        }

        override fun onError(t: Throwable) {
        }
    }

    companion object {
        private const val TAG = "PushMessageReceiver"

        /**
         * Holds epoch milliseconds of the last type 10 request that was sent. The value 0 means no
         * request has been sent yet.
         */
        private var lastTutelageRequestTime: Long = 0
    }
}
