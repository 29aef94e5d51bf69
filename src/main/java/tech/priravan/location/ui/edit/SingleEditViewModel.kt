/*
 * Checks the edited text on save: null or empty text shows a toast, and anything else fires the
 * one-shot save event that the activity answers by returning the value.
 */
package tech.priravan.location.ui.edit

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import tech.priravan.location.entity.Event
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class SingleEditViewModel : BaseViewModel() {
    val editValue = MutableLiveData<String>()
    val saveEvent = MutableLiveData<Event<Unit>>()

    fun save(v: View) {
        if (editValue.value.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.value_cannot_set_to_empty)
        } else {
            saveEvent.value = Event(Unit)
        }
    }
}
