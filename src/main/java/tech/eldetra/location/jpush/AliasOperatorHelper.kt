package tech.eldetra.location.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Removes the push alias (the user id) on logout; results reach [TagAliasOperatorHelper].
 */
object AliasOperatorHelper {
    var requestSeq = 0

    class PushAliasRequest {
        // 3 = delete
        var action = 0
        var alias: String? = null
        var isDelete = false
    }

    /** The helper itself talks to the JPush service. */
    fun pushService(): AliasOperatorHelper = this

    fun deleteAlias(context: Context, sequence: Int, request: PushAliasRequest) {
        if (request.isDelete) {
            JPushInterface.deleteAlias(context, sequence)
        }
    }
}
