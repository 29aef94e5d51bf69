package tech.eldetra.location.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Sends alias requests to JPush. The results come back to PushMessageReceiver, which hands them
 * to [TagAliasOperatorHelper].
 */
class PushManager private constructor() {

    class PushAliasRequest {
        // ACTION_SET or ACTION_DELETE
        var actionType = 0
        var alias: String? = null
        var isSetAlias = false
    }

    /**
     * The sequence is echoed in the result, so each request should carry a new one.
     */
    fun send(context: Context, sequence: Int, request: PushAliasRequest) {
        when (request.actionType) {
            ACTION_SET -> JPushInterface.setAlias(context, sequence, request.alias)
            ACTION_DELETE -> JPushInterface.deleteAlias(context, sequence)
        }
    }

    companion object {
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        var sequence = 0
        private val instance = PushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
