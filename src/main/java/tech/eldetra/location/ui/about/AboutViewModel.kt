/*
 * Holds the about screen's state and click handlers. The activity observes loading and sets
 * version. Two of the handlers open in-app web pages for the privacy policy and the user
 * agreement, each using the clicked view's context and a localized title.
 */
package tech.eldetra.location.ui.about

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ToastUtils
import tech.eldetra.location.R
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class AboutViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()
    val version = MutableLiveData<String>()

    fun checkUpdate(v: View) {
        ToastUtils.showShort(R.string.current_version_new)
    }

    fun goPrivatePolicy(v: View) {
        JumpUtils.goWebView(v.context, Utils.policyUrl, getString(R.string.private_policy))
    }

    fun goUserAgreement(v: View) {
        JumpUtils.goWebView(
            v.context,
            "https://www.app.example/user-agreement.html",
            getString(R.string.user_agreement)
        )
    }
}
