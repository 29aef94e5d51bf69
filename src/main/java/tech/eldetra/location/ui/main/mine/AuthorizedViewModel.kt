/*
 * Loads and deletes location authorizations through the MKMP API and exposes the list and a
 * loading flag as LiveData. Each call sets loadingLiveData to true before the request and back to
 * false in the callback, whatever the result.
 */
package tech.eldetra.location.ui.main.mine

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import galbedex.lib.MKMP
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class AuthorizedViewModel : BaseViewModel() {
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val authorizedListLiveData: MutableLiveData<List<LocationAuthorized>?> = MutableLiveData()

    init {
        loadingLiveData.value = false
    }

    fun deleteAuthorization(authorizedId: Int) {
        loadingLiveData.value = true
        MKMP.getInstance().api().deleteFriend(authorizedId, object : RespCallback{
            override fun onResponse(ok: Boolean, code: Int, msg: String) {
                loadingLiveData.value = false
                if (ok) {
                    // On success, the list is rebuilt without the deleted id, and entries with a
                    // null id are always kept. Example: ids [3, null, 5], delete 5, gives [3,
                    // null]. If the list was null, it becomes empty.
                    val list = ArrayList<LocationAuthorized>()
                    authorizedListLiveData.value?.let {
                        for (authorized in it) {
                            if (authorized.id == null || authorized.id != authorizedId) {
                                list.add(authorized)
                            }
                        }
                    }
                    authorizedListLiveData.value = list
                }else{
                    // A failed delete leaves the list unchanged and shows the server's message.
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    fun loadAuthorizedList(){
        loadingLiveData.value = true
        MKMP.getInstance().api().getLocationAuthorizedList(object : RespDataCallback<List<LocationAuthorized>> {
            override fun onResponse(ok: Boolean, code: Int, msg: String, data: List<LocationAuthorized>?) {
                loadingLiveData.value = false
                // The data is stored as given, even when the request failed. A null value makes
                // the adapter show zero rows.
                authorizedListLiveData.value = data
            }
        })
    }

}
