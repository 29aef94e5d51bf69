/*
 * Extends AddFriendViewModel with two flags set at construction: the map-provider choice read once
 * from AppConfig2, and search visibility starting true.
 */
package tech.eldetra.location.ui.main.search

import androidx.lifecycle.MutableLiveData

import tech.eldetra.location.ui.add.AddFriendViewModel
import tech.eldetra.location.utils.AppConfig2

class SearchViewModel : AddFriendViewModel() {
    val tencentMapEnabled = MutableLiveData<Boolean>()
    val searchVisible = MutableLiveData<Boolean>()

    init {
        tencentMapEnabled.value = AppConfig2.tencentMapEnabled()
        searchVisible.value = true
    }
}
