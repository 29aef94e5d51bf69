/*
 * Shows the account tab. It binds MineViewModel to the layout and opens the invite dialog from the
 * share button. Each time the fragment resumes or becomes visible again, it reloads the nickname,
 * VIP state, login state and remaining-days text from the session.
 */
package tech.priravan.location.ui.main

import android.os.Bundle
import android.view.View

import tech.priravan.location.MyApplication
import tech.priravan.location.databinding.MainMineFragmentBinding
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.ui.BaseBindingFragment
import tech.eldetra.location.R

class MineFragment : BaseBindingFragment<MineViewModel, MainMineFragmentBinding>() {

    /**
     * Built on the first share click, when the fragment is attached and requireActivity is valid.
     * Later clicks reuse the same dialog instance.
     */
    private val inviteFriendsDialog by lazy { InviteFriendsDialog(requireActivity()) }

    override fun getLayoutId() = R.layout.main_mine_fragment

    override fun getViewModelClass() = MineViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.shareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Logged-out users get the dialog's login variant instead of the invite content.
                if (SessionManager.AppSettings.isLoggedIn()) {
                    inviteFriendsDialog.show()
                } else {
                    inviteFriendsDialog.showLogin()
                }
            }
        })
    }

    /**
     * Copies session values into the view model's LiveData, which the bound layout observes. Each
     * call also runs fetchAppConfig(true).
     */
    private fun refreshUserInfo() {
        // 更新用户登录信息
        viewModel.nickname.value = SessionManager.AppSettings.loginData()?.nickName
        viewModel.isVip.value = SessionManager.AppSettings.isVip()
        viewModel.isLoggedIn.value = SessionManager.AppSettings.isLoggedIn()
        viewModel.vipDaysText.value = getString(R.string.vip_left_days_pattern, SessionManager.AppSettings.vipLeftDays())
        HttpUtil.fetchAppConfig(true)
        // For VIP users, sharing is switched off in the application object.
        if (SessionManager.AppSettings.isVip()) {
            MyApplication.instance.setSharing(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A fragment switched with show/hide does not get onResume, so becoming visible again must
     * refresh here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

}
