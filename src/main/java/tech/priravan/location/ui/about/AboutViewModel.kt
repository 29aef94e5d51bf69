/*
 * Backs the about screen. checkForUpdate first uses any upgrade info Beta already holds. Otherwise
 * it starts a check and polls for the result on an IO thread. It then reports on the main thread
 * by clearing upgradeChecking and either opening the upgrade dialog or showing an up-to-date
 * toast. The other two handlers open fixed pages titled by string resources.
 */
package tech.priravan.location.ui.about

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.tencent.bugly.beta.Beta
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class AboutViewModel : BaseViewModel() {
    /**
     * Set true while polling for upgrade info; AboutActivity shows its loading dialog from this.
     */
    val upgradeChecking = MutableLiveData<Boolean>()
    val versionText = MutableLiveData<String>()

    /**
     * 点击检查更新
     */
    fun checkForUpdate(v: View) {
        // If Beta already holds info newer than currentVersionCode, the dialog opens at once and
        // no polling or loading state is started.
        if (Beta.getUpgradeInfo() != null && Beta.getUpgradeInfo()!!.versionCode > SessionManager.currentVersionCode) {
            PhoneValidator.showUpgradeDialog(UiUtils.getActivityByContext(v.context))
            return
        }
        upgradeChecking.value = true
        Beta.checkUpgrade(true, true)
        // 每500毫秒轮询一次升级信息，最多8次
        Schedulers.io().scheduleDirect {
            var scheduler: Scheduler? = null
            var runnable: Runnable? = null
            // Indices 0..7 give at most eight checks, with a 500 ms sleep after each miss, so the
            // poll gives up after about four seconds.
            for (i in 0..7) {
                if (Beta.getUpgradeInfo() != null && Beta.getUpgradeInfo()!!.versionCode > SessionManager.currentVersionCode) {
                    scheduler = AndroidSchedulers.mainThread()
                    runnable = Runnable {
                        upgradeChecking.value = false
                        PhoneValidator.showUpgradeDialog(UiUtils.getActivityByContext(v.context))
                    }
                    break
                }
                Thread.sleep(500)
            }
            // A null scheduler means no check found a newer version, so the fallback reports the
            // current version as the newest.
            if (scheduler == null) {
                scheduler = AndroidSchedulers.mainThread()
                runnable = Runnable {
                    upgradeChecking.value = false
                    ToastUtils.showShort(R.string.current_version_new)
                }
            }
            // Both outcomes are posted to the main thread because they set LiveData.value and
            // touch the UI.
            scheduler.scheduleDirect(runnable!!)
        }
    }

    /**
     * 查看隐私政策
     */
    fun openPrivacyPolicy(v: View) {
        Navigator.openUrl(v.context, "https://www.location-app.example/app-policy.html", getString(R.string.private_policy))
    }

    /**
     * 查看用户协议
     */
    fun openUserAgreement(v: View) {
        Navigator.openUrl(v.context, "https://www.location-app.example/user-agreement.html", getString(R.string.user_agreement))
    }
}
