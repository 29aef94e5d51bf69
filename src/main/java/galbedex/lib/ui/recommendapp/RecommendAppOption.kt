/*
 * Holds an optional preset config and a callback notified when data is ready or absent.
 */
package galbedex.lib.ui.recommendapp

import androidx.annotation.Keep
import galbedex.lib.entity.RecommendAppConfig

@Keep
class RecommendAppOption {
    interface Callback {
        fun onDataReady()
        fun onNoData()
    }

    var data: RecommendAppConfig? = null
    var callback: Callback? = null
}
