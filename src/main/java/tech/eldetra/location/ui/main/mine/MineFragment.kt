/*
 * Shows the account screen. Each resume, and each time the fragment is shown again, it has
 * MineViewModel refresh VIP, payment and authorization state, then fills username and nickname
 * from the stored login data and loads the avatar with Glide. onViewCreated binds the view model,
 * wires the logout, VIP and user-center clicks, and builds the settings list for the inner
 * adapter. When the view model's locationAuthorized turns true, an extra entry is inserted at the
 * head of that same list and a fresh adapter is set. A row's click is chosen by the title of the
 * item last bound to it.
 */
package tech.eldetra.location.ui.main.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import tech.eldetra.location.R
import tech.eldetra.location.databinding.MineFragmentBinding
import tech.eldetra.location.databinding.SettingItemBinding
import tech.eldetra.location.utils.ActivityNavigator
import tech.eldetra.location.utils.AppConfig2

class MineFragment : BaseBindingFragment<MineViewModel, MineFragmentBinding>() {

    /**
     * Hide/show transactions do not trigger onResume, so the refresh is repeated here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.refresh(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh(requireContext())
        // The nickname falls back to fixed text when the login data has none.
        val user = AppUtils.getLoginRespData()?.userInfo
        viewModel.username.value = AppConfig2.formatUsername(user!!.username)
        viewModel.nickname.value = user.nickname ?: "此登录方式不支持昵称"
        val headImageUrl = AppUtils.getFigureUrl(user.id!!)
        // With a null or empty URL no load is started, and the image view keeps whatever it
        // already shows.
        if (!headImageUrl.isNullOrEmpty()) {
            Glide.with(this).load(headImageUrl).into(binding.headImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // The view model finishes the hosting activity after starting the login screen.
        binding.logoutButton.setOnClickListener {
            viewModel.logout(requireActivity())
        }

        // Titles double as click keys in onCreateViewHolder. The email falls back to an empty
        // string when the app info or its contact is null.
        val settingItems = mutableListOf(
            SettingItem("隐私政策", ""),
            SettingItem("用户协议", ""),
            SettingItem("反馈投诉", ""),
            SettingItem("客服邮箱", AppUtils.appInfo?.contact?.email ?: ""),
            SettingItem("版本号", AppUtils.getVersionName()),
        )
        // Insert the "我的授权" entry at the top once the user has location authorizations
        viewModel.locationAuthorized.observe(viewLifecycleOwner) { locationAuthorized ->
            if (locationAuthorized) {
                val list = settingItems
                // The observer fires again on every refresh that fetches a non-empty list, so the
                // lookup keeps the entry from being added twice.
                val index = list.indexOfFirst { it.title == "我的授权" }
                if (index == -1) {
                    list.add(0, SettingItem("我的授权", ""))
                    // A new adapter is set instead of a change notification, so every row rebinds.
                    // The five starting rows become six, with "我的授权" at position 0.
                    binding.recyclerView.adapter = SettingAdapter(requireContext(), list)
                }
            }
        }
        // The observer only receives values once the view lifecycle is started, so this line sets
        // the first adapter. A later true value replaces it.
        binding.recyclerView.adapter = SettingAdapter(requireContext(), settingItems)

        binding.openText.setOnClickListener {
            ActivityNavigator.startVipActivity(requireContext())
        }
        binding.loginView.setOnClickListener {
            ActivityNavigator.startActivity(requireContext(), UserCenterActivity::class.java)
        }
    }

    override fun getLayoutId() = R.layout.mine_fragment

    override fun getViewModelClass(): Class<MineViewModel> = MineViewModel::class.java

    /**
     * Keeps the binding so onBindViewHolder can assign the row's item.
     */
    private class SettingViewHolder(val binding: SettingItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so it can use the fragment's layoutInflater and requireContext.
     */
    private inner class SettingAdapter(
        val context: Context,
        val items: List<SettingItem>
    ) : RecyclerView.Adapter<SettingViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
            val inflater = layoutInflater
            val binding = SettingItemBinding.inflate(inflater, parent, false)
            // The listener is attached once per holder but reads binding.item at click time, so it
            // follows whichever item was bound last. Titles without a branch, such as the email
            // and version rows, do nothing.
            binding.root.setOnClickListener {
                when (binding.item!!.title) {
                    "隐私政策" -> {
                        ActivityNavigator.openWebPage(context, AppUtils.getPolicyUrl(), "隐私政策")
                    }

                    "用户协议" -> {
                        ActivityNavigator.openWebPage(context, AppUtils.getAgreementUrl(), "用户协议")
                    }

                    "反馈投诉" -> {
                        ActivityNavigator.startActivity(requireContext(), FeedbackActivity::class.java)
                    }

                    "我的授权" -> {
                        ActivityNavigator.startIntent(
                            requireContext(),
                            Intent(requireContext(), AuthorizedActivity::class.java)
                        )
                    }

                    else -> {}
                }
            }
            return SettingViewHolder(binding)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
            // The new item is applied right away, so a recycled row does not briefly show its
            // previous item.
            holder.binding.item = items[position]
            holder.binding.executePendingBindings()
        }

    }

}
