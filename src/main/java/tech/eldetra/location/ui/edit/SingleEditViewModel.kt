/*
 * Holds the text being edited. submit posts an Event on ok only when the text is neither null nor
 * empty; otherwise it shows a short toast and leaves ok unchanged.
 */
package tech.eldetra.location.ui.edit

import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import tech.eldetra.location.R
import tech.eldetra.location.entity.Event
import tech.eldetra.location.ui.BaseViewModel

class SingleEditViewModel : BaseViewModel() {
    val value = MutableLiveData<String>()
    val ok = MutableLiveData<Event<Unit>>()

    fun submit(v: View) {
        if (!value.value.isNullOrEmpty()) {
            ok.value = Event(Unit)
        } else {
            ToastUtils.showShort(R.string.value_cannot_set_to_empty)
        }
    }

}
