/*
 * Exposes account state as LiveData for the account layout. It also provides click handlers that
 * the layout binds to, and each handler passes the clicked view's context to Navigator.
 */
package tech.priravan.location.ui.main

import android.view.View

import androidx.lifecycle.MutableLiveData

import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseViewModel

class MineViewModel : BaseViewModel() {
    /**
     * Seeded from the stored login data when the view model is created. MineFragment overwrites
     * this and the fields below on every refresh.
     */
    val nickname = MutableLiveData<String>().apply {
        value = SessionManager.AppSettings.loginData()?.nickName
    }
    val vipDaysText = MutableLiveData<String>()
    /**
     * Both flags read false until the fragment first refreshes them from the session, so the
     * layout starts in its logged-out, non-VIP state.
     */
    val isVip = MutableLiveData<Boolean>().apply { value = false }
    val isLoggedIn = MutableLiveData<Boolean>().apply { value = false }

    fun openProfile(view: View) {
        Navigator.openProfile(view.context)
    }

    fun openOrders(view: View) {
        Navigator.openOrders(view.context)
    }

    fun openHelp(view: View) {
        Navigator.openHelp(view.context)
    }

    fun openMessages(view: View) {
        Navigator.openMessages(view.context, false)
    }

    fun openPrivacy(view: View) {
        Navigator.openPrivacy(view.context)
    }

    fun openCoupons(view: View) {
        Navigator.openCoupons(view.context)
    }

    fun openVip(view: View) {
        Navigator.openVip(view.context)
    }
}
