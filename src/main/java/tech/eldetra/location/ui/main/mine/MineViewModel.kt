/*
 * Holds the account screen's LiveData state. VIP flag and text are computed at construction and
 * again in refresh, which also requests the location authorization list and recomputes
 * payAvailable. logout clears the login before leaving for the login screen.
 */
package tech.eldetra.location.ui.main.mine

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.github.pelrivio.login.LoginManager
import galbedex.lib.MKMP
import galbedex.lib.entity.LocationAuthorized
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import tech.eldetra.location.utils.ActivityNavigator
import tech.eldetra.location.utils.AppConfig2

class MineViewModel : BaseViewModel() {

    val payAvailable = MutableLiveData<Boolean?>()

    /**
     * The expiry date uses pattern yyyy-M-d, so month and day are not zero-padded.
     */
    val vipText = MutableLiveData<String?>().apply {
        value = if (AppUtils.isVip()) {
            buildString {
                append("会员于")
                append(AppUtils.getVipExpiresText("yyyy-M-d"))
                append("到期")
            }
        } else {
            "开通会员解锁全部功能"
        }
    }
    val vip = MutableLiveData<Boolean?>().apply { this.value = AppUtils.isVip() }
    val nickname = MutableLiveData<String?>()
    val username = MutableLiveData<String?>()

    val icpApp = MutableLiveData<String?>().apply { value = AppUtils.appInfo?.icpApp }
    val vipPromptShown = MutableLiveData<Boolean?>()

    /**
     * Starts false, so the fragment adds no authorization entry until a response reports data.
     */
    val locationAuthorized = MutableLiveData<Boolean>().apply { value = false }

    private fun loadLocationAuthorized() {
        MKMP.getInstance().api().getLocationAuthorizedList(object :
            RespDataCallback<List<LocationAuthorized>> {
            override fun onResponse(
                isSuccess: Boolean,
                code: Int,
                msg: String,
                data: List<LocationAuthorized>?
            ) {
                // Any response with null or empty data sets false, whatever isSuccess or code say.
                locationAuthorized.value = !data.isNullOrEmpty()
            }
        })
    }

    fun logout(context: Activity) {
        LoginManager.logout()
        ActivityNavigator.startLoginActivity(context)
        // The current activity is finished after starting the login screen, so back does not
        // return to the account screen.
        context.finish()
    }

    fun refresh(context: Context) {
        vip.value = AppUtils.isVip()
        vipText.value = if (AppUtils.isVip()) {
            buildString {
                append("会员于")
                append(AppUtils.getVipExpiresText("yyyy-M-d"))
                append("到期")
            }
        } else {
            "开通会员解锁全部功能"
        }
        loadLocationAuthorized()
        // && binds tighter than ||, so being VIP alone gives true. Otherwise payment must be
        // enabled and a pay method available.
        payAvailable.value =
            AppUtils.isVip() || AppConfig2.isPayEnabled() && AppUtils.hasAvailablePayMethod(context)
    }
}
