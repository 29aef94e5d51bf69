/*
 * A single shared instance, reached through getInstance, turns JPush operation results into log
 * lines. The four public callbacks differ only in the label they hand to log, and none of them
 * uses the context.
 */
package tech.eldetra.location.jpush

import android.content.Context
import cn.jpush.android.api.JPushMessage
import cn.wandersnail.commons.util.Logger

/**
 * Receives the results of tag, alias and mobile-number operations from PushMessageReceiver and
 * logs them; error code 0 means success.
 */
class TagAliasOperatorHelper private constructor() {

    fun onTagOperatorResult(context: Context?, message: JPushMessage?) = log("tag", message)

    fun onCheckTagOperatorResult(context: Context?, message: JPushMessage?) = log("check tag", message)

    fun onAliasOperatorResult(context: Context?, message: JPushMessage?) = log("alias", message)

    fun onMobileNumberOperatorResult(context: Context?, message: JPushMessage?) = log("mobile number", message)

    private fun log(operation: String, message: JPushMessage?) {
        // A null message is skipped without any log line.
        message ?: return
        // Success logs sequence and alias; any non-zero code goes to the error log with sequence
        // and the code instead.
        if (message.errorCode == 0) {
            Logger.d(TAG, "$operation 操作成功，sequence = ${message.sequence}，alias = ${message.alias}")
        } else {
            Logger.e(TAG, "$operation 操作失败，sequence = ${message.sequence}，errorCode = ${message.errorCode}")
        }
    }

    companion object {
        private const val TAG = "TagAliasOperatorHelper"
        private val instance = TagAliasOperatorHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
