/*
 * Shows a list of care-for entries with their locations, an SOS button and a native ad, with a
 * LocationViewModel bound through data binding. Entries flow from viewModel.items through the
 * layout's careForData binding into LocationAdapter.refresh. EventBus events for login, logout,
 * list changes, others' realtime locations and the device's own MapLocation arrive on the main
 * thread and lead to updateData, in-place entry edits or updateMyLocation. Event registration
 * happens in onViewCreated and is undone in onDestroy, while the askingForHelp flag links the SOS
 * button, the ripple animation and the view model's help and safe calls.
 */
package tech.eldetra.location.ui.location

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.NativeAd
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.ads.AdHelper
import tech.eldetra.location.data.entity.CareForEntry
import tech.eldetra.location.data.entity.CareForLocation
import tech.eldetra.location.databinding.MainLocationFragmentBinding
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.entity.RealtimeLocation
import tech.eldetra.location.ui.BaseBindingFragment
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

/**
 * 位置
 */
class LocationFragment : BaseBindingFragment<LocationViewModel, MainLocationFragmentBinding>() {
    /**
     * Becomes true only after the user confirms the help dialog and false only after confirming
     * the safe dialog; the button click reads it to decide whether ad and VIP checks apply.
     */
    private var askingForHelp = false
    private var mainActivity: MainActivity? = null
    private var nativeAd: NativeAd? = null

    /**
     * The flag, the ripple and the view model call change only inside the positive-button
     * callbacks, so cancelling either dialog leaves everything as it was.
     */
    private fun doSOS() {
        if (askingForHelp) {
            //请求取消求救
            (DefaultAlertDialog(requireActivity()).setMessage(R.string.safe_alert_msg)
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.send) {
                askingForHelp = false
                binding.rippleLayout.visibility = View.GONE
                binding.rippleLayout.stopRipple()
                viewModel.sendSafe()
            }).show()
        } else {
            //发起求救
            (DefaultAlertDialog(requireActivity()).setTitle(R.string.emergency_assistance)
                    .setMessage(R.string.emergency_assistance_alert_msg)
                    .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ask_for_help) {
                askingForHelp = true
                binding.rippleLayout.visibility = View.VISIBLE
                binding.rippleLayout.startRipple()
                viewModel.askForHelp()
            }).show()
        }
    }

    private fun initNativeAd() {
        // Any earlier ad is destroyed before a new one is loaded into the same frame.
        nativeAd?.destroy()
        nativeAd = AdHelper.loadNativeAd(requireActivity(), binding.frameLayout, UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(28f), 0L)
        nativeAd?.listener = object : NativeAd.Listener {
            override fun onLoad() {
                // Height keeps a 1.78 width-to-height ratio: for a 1080 px screen at 3x density,
                // 1080 - 84 = 996 px wide, 996 / 1.78 ≈ 559.6, truncated to 559 px.
                binding.frameLayout.layoutParams.height = ((UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(28f)) / 1.78).toInt()
            }

            override fun onClicked() {

            }

            override fun onFail() {

            }

            override fun onClosed() {
                // Going back to wrap_content lets the frame shrink once the ad is closed.
                binding.frameLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        nativeAd?.load()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_location_fragment
    }

    override fun getViewModelClass(): Class<LocationViewModel> {
        return LocationViewModel::class.java
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        // Logout only resets to the fixed items, while login resets and then reloads; any other
        // string is ignored.
        when (action) {
            "tech.eldetra.location.ACTION_ON_LOGOUT" -> {
                //登出
                viewModel.items.value = viewModel.getFixedItems()
            }
            "tech.eldetra.location.ACTION_ON_LOGIN" -> {
                //登录
                viewModel.items.value = viewModel.getFixedItems()
                updateData()
            }
            "tech.eldetra.location.ACTION_ON_CARE_FOR_LIST_CHANGE" -> {
                //关注列表变化
                updateData()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(location: RealtimeLocation) {
        // Every entry whose userId matches gets the same point, and items.value is not reassigned
        // here.
        viewModel.items.value?.forEach {
            if (it.userId == location.latlngPoint.userId) {
                // An empty location is created first so the non-null assertion below cannot fail.
                if (it.currentLocation == null) {
                    it.currentLocation = CareForLocation()
                }
                it.currentLocation!!.apply {
                    accuracy = location.latlngPoint.accuracy
                    lat = location.latlngPoint.lat
                    lng = location.latlngPoint.lng
                    speed = location.latlngPoint.speed
                    time = location.latlngPoint.time
                }
                viewModel.getAddress(it)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Reloads only when the fragment becomes visible and a user is logged in.
        if (!hidden && AppUtils.isLoggedIn) {
            updateData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocation(location: MapLocation) {
        updateMyLocation(location)
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The check keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.divider.layoutParams.height = UiUtils.getStatusBarHeight()
        // The safe cast yields null outside MainActivity, and updateData then skips the
        // own-location step.
        mainActivity = activity as? MainActivity
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = LocationAdapter()
        binding.imageView.setOnClickListener {
            // While a help request is active the tap goes straight to cancelling; a new request
            // needs a rewarded video when AppUtils.isCharge is false, or VIP or trial otherwise.
            if (askingForHelp) {
                doSOS()
            } else {
                if (!AppUtils.isCharge) {
                    AdHelper.showRewardVideoAd(requireActivity(), "for_help", 0L) {
                        doSOS()
                    }
                } else if (!AppUtils.isVip && !MyApplication.instance.onTrial) {
                    //不是VIP且无法启动试用则跳入VIP页面
                    JumpUtils.goSelectVip(requireActivity())
                } else {
                    doSOS()
                }
            }
        }
        initNativeAd()
    }

    private fun updateData() {
        viewModel.loadData()
        // Own location is applied only when the service and its last location are both available.
        mainActivity?.locationService?.myLocation?.run {
            updateMyLocation(this)
        }
    }

    /**
     * Index 0 receives the device's own address and time, only when it already has a
     * currentLocation; setting the same list back on items.value notifies observers so the binding
     * refreshes. An empty list is left alone.
     */
    private fun updateMyLocation(location: MapLocation) {
        viewModel.items.value?.run {
            if (this.isNotEmpty()) {
                val first = this[0]
                first.currentLocation?.address = location.address
                first.currentLocation?.time = location.time
                viewModel.items.value = this
            }
        }
    }

    companion object {
        /**
         * Called by data binding for the careForData attribute; does nothing unless the adapter is
         * a LocationAdapter.
         */
        @JvmStatic
        @BindingAdapter(value = ["careForData"], requireAll = false)
        fun updateAdapter(recyclerView: RecyclerView, data: List<CareForEntry>) {
            ((recyclerView.adapter) as? LocationAdapter)?.refresh(data)
        }
    }
}
