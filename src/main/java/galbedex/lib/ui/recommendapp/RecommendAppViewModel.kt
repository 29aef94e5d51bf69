/*
 * Turns the recommended-app section of the app info into LiveData for a view. loadConfig reads the
 * config and passes it to applyConfig. applyConfig either posts a noApps event or filters the
 * apps, sets the display fields, and then fills singleApp or apps.
 */
package galbedex.lib.ui.recommendapp

import androidx.lifecycle.MutableLiveData
import tech.eldetra.location.entity.Event
import galbedex.lib.entity.RecommendApp
import galbedex.lib.entity.RecommendAppConfig
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

class RecommendAppViewModel : BaseViewModel() {

    val visible = MutableLiveData<Boolean>()
    val single = MutableLiveData<Boolean>()
    val apps = MutableLiveData<Event<List<RecommendApp>>>()
    val singleApp = MutableLiveData<RecommendApp>()
    val ratio = MutableLiveData<Event<String>>()
    val loopDuration = MutableLiveData<Event<Int>>()
    var clickable: Boolean = true
    var closeable: Boolean = false
    val noApps = MutableLiveData<Event<Unit>>()

    init {
        visible.value = false
        single.value = false
    }

    fun loadConfig() {
        // The elvis branch runs only when the app info or its recommendAppConfig is null.
        // applyConfig returns Unit, so a config that is present never also posts noApps from here.
        AppUtils.getAppInfo()?.recommendAppConfig?.let { applyConfig(it) } ?: noApps.setValue(Event(Unit))
    }

    fun applyConfig(data: RecommendAppConfig) {
        if (data.display != true) {
            noApps.value = Event(Unit)
        } else {
            val appData = ArrayList<RecommendApp>()
            if (data.apps != null) {
                for (app in data.apps) {
                    if (app.imageUrl.isNullOrEmpty()) continue
                    // An app is kept only if it has an image and either both a package name and
                    // markets or a detail URL. For example, an image plus detailUrl passes, but an
                    // image plus packageName with no markets and no detailUrl is dropped.
                    if ((app.packageName.isNullOrEmpty() || app.markets.isNullOrEmpty()) && app.detailUrl.isNullOrEmpty()) continue
                    appData.add(app)
                }
            }
            if (appData.isEmpty()) {
                noApps.value = Event(Unit)
            } else {
                clickable = data.clickable ?: true
                closeable = data.closeable ?: false
                visible.value = true
                single.value = data.single
                loopDuration.value = Event(data.loopDuration ?: 5000)
                val dimensionRatio = data.dimensionRatio
                // matches needs the whole string to be digits, colon, digits. "16:9" is kept,
                // while "16:9 " or "2.5:1" falls back to "2:1".
                if (dimensionRatio != null && dimensionRatio.matches("\\d+:\\d+".toRegex())) {
                    ratio.value = Event(dimensionRatio)
                } else {
                    ratio.value = Event("2:1")
                }
                // In single mode only the first filtered app is published and apps is left unset.
                // single.value can also be null when the config omits it.
                if (data.single == true) {
                    singleApp.value = appData[0]
                } else {
                    apps.value = Event(appData)
                }
            }
        }
    }
}
