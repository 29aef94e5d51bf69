/*
 * Shows the care-for list, keeps the first entry updated with the device's own location, and
 * updates other entries from realtime location events. `onActivityCreated` sets the binding's view
 * model, registers with `EventBus` and installs a `LocationAdapter`. List data reaches that
 * adapter through the `careForData` binding adapter in the companion. `onResume`,
 * `onHiddenChanged` and the list-change event all call `refreshLocation`. The SOS button and
 * `showEmergencyDialog` share `emergencyActive`, which decides which dialog appears and whether
 * the VIP or ad gate applies.
 */
package tech.priravan.location.ui.location

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.router.NativeAd
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.amap.api.location.AMapLocation
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.CareForEntry
import tech.priravan.location.data.entity.CareForLocation
import tech.priravan.location.databinding.MainLocationFragmentBinding
import tech.priravan.location.entity.RealtimeLocation
import tech.priravan.location.h.AdHelper
import tech.priravan.location.i.Navigator
import tech.priravan.location.i.SessionManager
import tech.priravan.location.ui.BaseBindingFragment
import tech.priravan.location.ui.main.MainActivity
import tech.eldetra.location.R

class LocationFragment : BaseBindingFragment<LocationViewModel, MainLocationFragmentBinding>() {
    /**
     * This stays null when the host is not a `MainActivity`, and then `refreshLocation` skips the
     * device-location step.
     */
    private var mainActivity: MainActivity? = null
    /**
     * This becomes true when a help request is confirmed and false when the safe alert is sent.
     */
    private var emergencyActive = false
    private var nativeAd: NativeAd? = null

    /**
     * Asks the view model to reload entries, then patches the first entry with the last known
     * device location, if the location service has one.
     */
    private fun refreshLocation() {
        viewModel.loadCareForEntries()
        mainActivity?.getLocationService()?.getLastLocation()?.let {
            updateLocation(it)
        }
    }

    private fun updateLocation(amapLocation: AMapLocation) {
        // Element 0 is treated as the device owner's entry, and a null or empty list is ignored.
        // Assigning the same list back re-emits it, so the bound adapter refreshes.
        viewModel.getEntries().value?.run {
            if (isNotEmpty()) {
                val careForEntry = get(0)
                // If `currentLocation` is null, these writes are skipped; unlike
                // `onRealtimeLocation`, this method never creates a location.
                careForEntry.currentLocation?.address = amapLocation.address
                careForEntry.currentLocation?.time = amapLocation.time
                viewModel.getEntries().value = this
            }
        }
    }

    /**
     * Every entry whose `userId` matches the point gets a location object if it lacks one, then
     * the new coordinates, accuracy, speed and time. `resolveAddress` is then asked for the
     * address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealtimeLocation(realtimeLocation: RealtimeLocation) {
        viewModel.getEntries().value?.run {
            for (entry in this) {
                if (entry.userId == realtimeLocation.latlngPoint.userId) {
                    if (entry.currentLocation == null) {
                        entry.currentLocation = CareForLocation()
                    }
                    entry.currentLocation!!.accuracy = realtimeLocation.latlngPoint.accuracy
                    entry.currentLocation!!.lat = realtimeLocation.latlngPoint.lat
                    entry.currentLocation!!.lng = realtimeLocation.latlngPoint.lng
                    entry.currentLocation!!.speed = realtimeLocation.latlngPoint.speed
                    entry.currentLocation!!.time = realtimeLocation.latlngPoint.time
                    viewModel.resolveAddress(entry)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAmapLocation(amapLocation: AMapLocation) {
        updateLocation(amapLocation)
    }

    private fun showEmergencyDialog() {
        val titleId: Int
        val messageId: Int
        val negativeButtonId: Int
        val positiveButtonId: Int
        val positiveListener: View.OnClickListener
        if (emergencyActive) {
            // A value of 0 marks the safe alert as having no title; the check further down relies
            // on it.
            titleId = 0
            messageId = R.string.safe_alert_msg
            negativeButtonId = R.string.cancel
            positiveButtonId = R.string.send
            positiveListener = View.OnClickListener {
                // Confirming the safe alert stops and hides the ripple, then cancels the help
                // request.
                emergencyActive = false
                binding.rippleLayout.visibility = View.GONE
                binding.rippleLayout.stopRipple()
                viewModel.cancelHelpRequest()
            }
        } else {
            titleId = R.string.emergency_assistance
            messageId = R.string.emergency_assistance_alert_msg
            negativeButtonId = R.string.cancel
            positiveButtonId = R.string.ask_for_help
            positiveListener = View.OnClickListener {
                // Confirming a help request shows and starts the ripple, then sends the request.
                emergencyActive = true
                binding.rippleLayout.visibility = View.VISIBLE
                binding.rippleLayout.startRipple()
                viewModel.sendHelpRequest()
            }
        }
        val dialog = DefaultAlertDialog(requireActivity())
        // The safe alert has no title
        if (titleId != 0) {
            dialog.setTitle(titleId)
        }
        dialog.setMessage(messageId)
                .setNegativeButton(negativeButtonId, null)
                .setPositiveButton(positiveButtonId, positiveListener).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_location_fragment
    }

    override fun getViewModelClass(): Class<LocationViewModel> {
        return LocationViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Giving the binding the view model lets layout expressions such as `careForData` read
        // from it.
        binding.viewModel = viewModel
        // `EventBus` throws if the same subscriber registers twice, so this guard covers repeated
        // calls for one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.statusBar.layoutParams.height = UiUtils.getStatusBarHeight()
        mainActivity = activity as? MainActivity
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = LocationAdapter()
        // When no request is active and VIP is not required, a reward ad runs and the dialog opens
        // in its callback. When VIP is required, non-VIP users who are not sharing get the VIP
        // dialog. An active request always reaches the dialog, so cancelling is never gated.
        binding.sosIcon.setOnClickListener {
            if (!emergencyActive) {
                if (!SessionManager.AppSettings.isVipRequired()) {
                    AdHelper.showRewardAd(requireActivity(), "for_help", 0, Runnable { showEmergencyDialog() })
                    return@setOnClickListener
                } else if (!SessionManager.AppSettings.isVip() && !MyApplication.getInstance().isSharing) {
                    Navigator.showVipDialog(requireActivity())
                    return@setOnClickListener
                }
            }
            showEmergencyDialog()
        }
        loadNativeAd()
    }

    private fun loadNativeAd() {
        // Any earlier ad is destroyed before a new one is created. The ad width is the screen
        // width minus 28dp.
        nativeAd?.destroy()
        nativeAd = AdHelper.createNativeAd(requireActivity(), "native_care_for_top",
                binding.nativeAdContainer, UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(28f), 0)
        nativeAd?.setListener(object : NativeAd.Listener {
            override fun onClicked() {

            }

            override fun onClosed() {
                // Closing the ad returns the container to wrap-content height.
                binding.nativeAdContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            override fun onFail() {

            }

            override fun onLoad() {
                // The height is the ad width divided by 1.78. Example: 1080px minus 84px (28dp at
                // density 3) is 996, and 996 / 1.78 = 559.55, which truncates to 559.
                binding.nativeAdContainer.layoutParams.height =
                        ((UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(28f)) / 1.78).toInt()
            }
        })
        nativeAd?.load()
    }

    override fun onDestroy() {
        // The ad is released before `super`. `EventBus` is unregistered only here, so events
        // arrive for the fragment's whole lifetime, not just while it is visible.
        nativeAd?.destroy()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment again after it was hidden reloads the list, which `onResume` alone
        // would not catch.
        if (!hidden) {
            refreshLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionEvent(event: String) {
        // Events other than these two strings are ignored.
        when (event) {
            "tech.priravan.location.ACTION_ON_CARE_FOR_LIST_CHANGE" -> {
                refreshLocation()
            }
            "cn.wandersnail.router.ACTION_CLOSE_ALL_AD" -> {
                // When all ads are closed, the ad views are removed and the container goes back to
                // wrap-content height.
                binding.nativeAdContainer.removeAllViews()
                binding.nativeAdContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        /**
         * This is bound to the `careForData` layout attribute. It does nothing if the list has no
         * `LocationAdapter`, for example before `onActivityCreated` installs one.
         */
        @BindingAdapter(value = ["careForData"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<CareForEntry>) {
            (recyclerView.adapter as? LocationAdapter)?.refresh(data)
        }
    }
}
