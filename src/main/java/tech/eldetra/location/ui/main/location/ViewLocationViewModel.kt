/*
 * Reads the map SDK choice from AppConfig2 once, at construction, so the flag has a value before
 * the activity reads it.
 */
package tech.eldetra.location.ui.main.location

import androidx.lifecycle.MutableLiveData

import galbedex.lib.ui.BaseViewModel

import tech.eldetra.location.utils.AppConfig2

class ViewLocationViewModel : BaseViewModel() {
    val useTencentMapLive: MutableLiveData<Boolean> = MutableLiveData()

    init {
        useTencentMapLive.value = AppConfig2.useTencentMap()
    }
}
