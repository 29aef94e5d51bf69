/*
 * Keeps the unread message list and a loading flag for the message screen and sends every change
 * through the MKMP api. Loading fetches unread messages, keeps only the types the screen can show,
 * and marks the rest read on the server in one batch. Replying to a location request and
 * dismissing a message both end in markReadAndRemove, which drops the message from the list only
 * after the server confirms the read mark.
 */
package tech.eldetra.location.ui.main.msg

import androidx.lifecycle.MutableLiveData
import com.github.commons.util.LogUtil
import com.github.commons.util.ToastUtil
import galbedex.lib.MKMP
import galbedex.lib.entity.Msg
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class MsgViewModel : BaseViewModel() {
    /**
     * True while a load, reply or read mark is pending; loadUnreadMessages and
     * replyLocationRequest2 return early while it is set.
     */
    val loading = MutableLiveData<Boolean>()
    val messages = MutableLiveData<List<Msg>>()

    init {
        loading.value = false
    }

    /**
     * The default callback ignores the result, which is how the batch of hidden messages is
     * marked.
     */
    private fun markMessagesRead(ids: List<Int>, function: (succ: Boolean) -> Unit = {}) {
        MKMP.getInstance().api().markMessageRead(ids, MarkReadCallback(function))
    }

    /**
     * Logs the server's answer and passes on only the success flag.
     */
    class MarkReadCallback(val function: (succ: Boolean) -> Unit) : RespCallback {
        override fun onResponse(success: Boolean, code: Int, msg: String) {
            LogUtil.d("MsgViewModel", "标记消息已读：$success，msg：$msg")
            function(success)
        }
    }

    fun replyLocationRequest2(reqUserId: String, pass: Boolean, messageId: Int) {
        if (loading.value == true) {
            return
        }
        loading.value = true
        MKMP.getInstance().api().replyLocationRequest(reqUserId, pass, object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // On success loading stays true until markReadAndRemove finishes, so no second
                // reply or load can start in between.
                if (success) {
                    markReadAndRemove(messageId)
                } else {
                    loading.value = false
                    ToastUtil.show(msg)
                }
            }
        })
    }

    fun loadUnreadMessages() {
        if (loading.value == true) {
            return
        }
        loading.value = true
        requestUnreadMessages()
    }

    private fun requestUnreadMessages() {
        MKMP.getInstance().api().getUnreadMessages(1, 100, object : RespDataCallback<List<Msg>> {

            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<Msg>?
            ) {
                // Cleared on failure as well; data is then null and the list becomes empty.
                loading.value = false
                val r = ArrayList<Msg>()
                val readIds = ArrayList<Int>()
                // Only types 1, 3, 4 and 8 are shown; all other messages are marked as read right away
                data?.forEach {
                    if (it.type == 1 ||
                        it.type == 3 ||
                        it.type == 4 ||
                        it.type == 8) {
                        r.add(it)
                    } else {
                        readIds.add(it.id)
                    }
                }

                if (readIds.isNotEmpty()) {
                    markMessagesRead(readIds)
                }

                // A new list object is assigned so observers are notified and redraw.
                messages.value = r
            }
        })
    }

    fun markReadAndRemove(messageId: Int) {
        loading.value = true
        markMessagesRead(listOf(messageId)) { succ ->
            loading.value = false

            if (succ) {
                // Builds a new list without the id instead of editing the old one; an id not in
                // the list yields an unchanged copy, and on failure the list is left as it was.
                val r = ArrayList<Msg>()
                messages.value?.forEach {
                    if (it.id != messageId) {
                        r.add(it)
                    }
                }
                messages.value = r
            }
        }
    }
}
