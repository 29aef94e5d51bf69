/*
 * Holds the edited value and its type. On submit it checks the value against the rule for that
 * type before signalling ok to the screen.
 */
package tech.eldetra.location.ui.center

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.ToastUtils

import tech.eldetra.location.R
import tech.eldetra.location.entity.Event
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.Utils

class EditInfoViewModel : BaseViewModel() {
    val value = MutableLiveData<String>()
    val ok = MutableLiveData<Event<Unit>>()
    var type = -1

    fun submit(v: View) {
        // Type 1 must pass Utils.isPhoneNumRight and type 2 must be non-empty; any other type,
        // including -1, signals ok with no check.
        when (type) {
            1 -> {
                if (!Utils.isPhoneNumRight(value.value)) {
                    ToastUtils.showShort(R.string.phone_num_error)
                    return
                }
            }
            2 -> {
                if (TextUtils.isEmpty(value.value)) {
                    ToastUtils.showShort(R.string.please_input_nickname)
                    return
                }
            }
        }
        ok.value = Event(Unit)
    }
}
