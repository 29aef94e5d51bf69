/*
 * Checks the edited value by type before the edit screen may finish. Type 2 needs a non-empty
 * nickname and type 1 a valid phone number; any other type passes unchecked.
 */
package tech.priravan.location.ui.center

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import tech.priravan.location.entity.Event
import tech.priravan.location.ui.BaseViewModel
import tech.priravan.location.util.PhoneValidator
import tech.eldetra.location.R

class EditInfoViewModel : BaseViewModel() {
    val value = MutableLiveData<String>()
    val finishEvent = MutableLiveData<Event<Unit>>()
    var type = -1
    fun onConfirmClick(v: View) {
        when (type) {
            // nickname
            2 -> {
                if (TextUtils.isEmpty(value.value)) {
                    ToastUtils.showShort(R.string.please_input_nickname)
                    return
                }
            }
            // phone number
            1 -> {
                if (!PhoneValidator.isPhoneNumber(value.value)) {
                    ToastUtils.showShort(R.string.phone_num_error)
                    return
                }
            }
        }
        // Reached only when the check for the current type passed; the activity reads value itself
        // when it handles this event.
        finishEvent.value = Event(Unit)
    }
}
