/*
 * Holds the user-center screen's LiveData: refund availability, username, nickname and whether the
 * login was third-party. Initial values are set at construction and refreshed from stored login
 * data on each onResume.
 */
package tech.eldetra.location.ui.main.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils

/** [UserCenterActivity]的ViewModel */
class UserCenterViewModel : BaseViewModel() {

    val refundEnabled = MutableLiveData<Boolean>().apply { value = AppUtils.canRefund(null) }
    val username = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    val thirdPartyLogin = MutableLiveData<Boolean>().apply { value = false }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refundEnabled.value = AppUtils.canRefund(null)
        AppUtils.getLoginRespData()?.let { resp ->
            thirdPartyLogin.value = resp.loginType == 1 || resp.loginType == 2
            username.value = resp.userInfo?.username
            nickname.value = resp.userInfo?.nickname ?: "此登录方式不支持昵称"
        }
    }
}
