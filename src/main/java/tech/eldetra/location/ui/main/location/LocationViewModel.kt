/*
 * Keeps the friend list for the location screen, loading it from the server and deleting friends
 * through it. A single busy flag guards both requests: while one is in flight, loadFriends and
 * deleteFriend2 return without doing anything. A successful delete reloads the list.
 */
package tech.eldetra.location.ui.main.location

import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import galbedex.lib.MKMP
import galbedex.lib.entity.Friend
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class LocationViewModel : BaseViewModel() {
    val busy = MutableLiveData<Boolean>()
    val friends = MutableLiveData<List<Friend>>()
    val enabled = MutableLiveData<Boolean>()

    init {
        busy.value = false
        enabled.value = true
    }

    fun deleteFriend2(friendId: Int) {
        if (busy.value == true) {
            return
        }
        busy.value = true
        MKMP.getInstance().api().deleteFriend(friendId, object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                // busy is cleared before loadFriends so the reload is not rejected by its own busy
                // check.
                busy.value = false
                if (success) {
                    loadFriends()
                } else {
                    ToastUtils.showShort(msg)
                }
            }

        })

    }


    fun loadFriends() {
        if (busy.value == true) {
            return
        }
        busy.value = true
        MKMP.getInstance().api().getFriendList(object : RespDataCallback<List<Friend>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<Friend>?) {
                busy.value = false
                // A Friend that holds only the current user's id always comes first. The list
                // therefore has at least that entry even when the request fails or returns null.
                val selfFriend = Friend()
                selfFriend.userId = AppUtils.getUserId()
                val list = mutableListOf<Friend>()
                list.add(selfFriend)
                data?.let { list.addAll(it) }
                friends.value = list
            }

        })

    }
}
