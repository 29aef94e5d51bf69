/*
 * Backs the profile screen with LiveData fields and click handlers. Only the nickname is filled
 * here, once, from the stored login response; vipLeftDays stays unset in this class, and vip,
 * charge and loggedIn keep their false defaults. Each handler uses its View only for its context
 * and passes that context to a JumpUtils call.
 */
package tech.eldetra.location.ui.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class MineViewModel : BaseViewModel() {
    val nickname = MutableLiveData<String>()
    val vipLeftDays = MutableLiveData<String>()
    val vip = MutableLiveData<Boolean>(false)
    val charge = MutableLiveData<Boolean>(false)
    val loggedIn = MutableLiveData<Boolean>(false)

    init {
        // Read once at construction: a null login response leaves the nickname null, and nothing
        // in this class updates it after a later login.
        nickname.value = AppUtils.getLoginRespData()?.nickName
    }

    fun goSelectVip(v: View) {
        JumpUtils.goSelectVip(v.context)
    }

    fun goMyAuth(v: View) {
        JumpUtils.goMyAuth(v.context)
    }

    fun goUserCenter(v: View) {
        // This is the only handler that checks login state; a logged-out user is sent to login
        // instead.
        if (AppUtils.isLoggedIn()) {
            JumpUtils.goUserCenter(v.context)
        } else {
            JumpUtils.goLogin(v.context)
        }
    }

    fun goLocationOptimize(v: View) {
        JumpUtils.goAutoLaunchSetting(v.context, false)
    }

    fun goFeedback(v: View) {
        JumpUtils.goFeedback(v.context)
    }

    fun goCustomerService(v: View) {
        JumpUtils.goCustomerService(v.context)
    }

    fun goAbout(v: View) {
        JumpUtils.goAbout(v.context)
    }
}
