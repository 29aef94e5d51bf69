/*
 * Shows the profile tab and keeps it in step with login state. updateViews copies login, nickname,
 * VIP and charge data from AppUtils into MineViewModel and toggles views. It runs on every resume,
 * when the tab is shown while logged in, and on login or logout actions arriving through EventBus.
 * The fragment registers with EventBus once its activity exists and unregisters in onDestroy.
 */
package tech.eldetra.location.ui.main

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.wandersnail.commons.util.UiUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.databinding.MainMineFragmentBinding
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.ui.BaseBindingFragment
import tech.eldetra.location.util.AppUtils

class MineFragment : BaseBindingFragment<MineViewModel, MainMineFragmentBinding>() {
    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java
    override fun getLayoutId(): Int = R.layout.main_mine_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The isRegistered check stops a second registration if this callback runs again for the
        // same instance, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // In charge mode the invite dialog is shown. Otherwise inviteImmediately is called on a
        // new dialog that is never shown.
        binding.roundTextViewFour.setOnClickListener {
            if (AppUtils.isCharge()) {
                InviteFriendsDialog(requireActivity()).show()
            } else {
                InviteFriendsDialog(requireActivity()).inviteImmediately()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because the handlers set LiveData values and touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        when (action) {
            "tech.eldetra.location.ACTION_ON_LOGOUT", "tech.eldetra.location.ACTION_ON_LOGIN" -> updateViews()
            "tech.eldetra.location.ACTION_ON_NICKNAME_SETUP" -> {
                viewModel.nickname.value = AppUtils.getLoginRespData()?.nickName
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Unlike onResume, this does not refresh the logged-out state when the tab becomes
        // visible.
        if (!hidden && AppUtils.isLoggedIn()) {
            updateViews()
        }
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    private fun updateViews() {
        viewModel.charge.value = AppUtils.isCharge()
        (binding.linearLayout.layoutParams as ConstraintLayout.LayoutParams).run {
            // The layout sits 70 dp lower unless charging is on and the user is logged in, in
            // which case the top margin is 0.
            topMargin = if (AppUtils.isCharge() && AppUtils.isLoggedIn()) 0 else UiUtils.dp2px(70f)
        }
        if (AppUtils.isLoggedIn()) {
            viewModel.loggedIn.value = true
            viewModel.nickname.value = AppUtils.getLoginRespData()?.nickName
            viewModel.vip.value = AppUtils.isVip()
            viewModel.vipLeftDays.value = getString(R.string.vip_left_days_pattern, AppUtils.getVipLeftDays())
            // Each logged-in refresh pulls the app config. For a VIP user it also clears the
            // application-wide trial flag that add(View) on the locate screen checks.
            HttpUtil.pullAppConfig(true)
            if (AppUtils.isVip()) {
                MyApplication.instance.onTrial = false
            }
            binding.imageView.setImageResource(R.drawable.default_avatar)
            binding.roundTextViewSix.visibility = View.VISIBLE
            binding.roundTextViewFour.visibility = View.VISIBLE
        } else {
            viewModel.loggedIn.value = false
            binding.roundTextViewSix.visibility = View.GONE
            binding.roundTextViewFour.visibility = View.GONE
            viewModel.nickname.value = "未登录"
            binding.imageView.setImageResource(R.drawable.avatar_not_login)
        }
    }
}
