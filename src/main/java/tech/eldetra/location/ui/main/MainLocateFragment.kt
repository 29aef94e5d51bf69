/*
 * Shows the user's own location on a map and lets a logged-in user set a phone number, either
 * typed or picked from contacts, which the view model then checks. The map view gets no lifecycle
 * of its own, so each fragment callback (create, resume, pause, hidden change, save state,
 * destroy) is forwarded to it. Permission and activity results are routed to two
 * PermissionsRequester instances, one for contacts and one for location. The phone LiveData is the
 * hub: contact picking and typing both end there, and its observer sets phoneValid and calls
 * checkExists. A login event on EventBus repeats the check for a number that is already valid.
 */
package tech.eldetra.location.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.eldetra.location.R
import tech.eldetra.location.databinding.MainLocateFragmentBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingFragment
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.ContactUtil
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class MainLocateFragment : BaseBindingFragment<MainLocateViewModel, MainLocateFragmentBinding>() {
    /**
     * Map last configured by initMap; onViewCreated compares it by identity with the view's
     * current map.
     */
    private var aMap: AMap? = null
    /**
     * One style object is shared by initMap, the touch listener and the layer icon; each mutates
     * it and re-assigns it, so changing the location type keeps the icon, interval and colors.
     */
    private val mapStyle = MyLocationStyle()
    /**
     * Separate requesters so each callback handles only its own flow: this one opens the contact
     * picker, the location one starts location or records a refusal.
     */
    private val permissionsRequester: PermissionsRequester by lazy {
        PermissionsRequester(this)
    }
    private val locationPermissionsRequester: PermissionsRequester by lazy {
        PermissionsRequester(this)
    }
    private val loadDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * Sets a 5000 ms location interval, a fixed zoom of 18 and a 56 dp logo margin, and turns on
     * the my-location layer with the shared style.
     */
    private fun initMap(aMap: AMap) {
        mapStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_current_location))
        mapStyle.interval(5000)
        mapStyle.strokeColor(0x4454E9E2)
        mapStyle.radiusFillColor(0x4454E9E2)
        aMap.myLocationStyle = mapStyle
        aMap.isMyLocationEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.setLogoBottomMargin(UiUtils.dp2px(56f))
        binding.districtText.text = aMap.mapContentApprovalNumber
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f))
        // Stop re-centering on the user's location once the map is dragged
        aMap.setOnMapTouchListener { event ->
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                mapStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                // Re-assigning the style is what applies the changed location type to the map.
                aMap.myLocationStyle = mapStyle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_locate_fragment
    }

    override fun getViewModelClass(): Class<MainLocateViewModel> {
        return MainLocateViewModel::class.java
    }

    /**
     * Every result goes to both requesters before the contact-pick branch runs. A missing URI, an
     * unparseable contact or a contact with no numbers shows the parse-failure toast. Otherwise
     * the first number passing isPhoneNumRight is used, and if none passes a not-found toast is
     * shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        permissionsRequester.onActivityResult(requestCode)
        locationPermissionsRequester.onActivityResult(requestCode)
        if (requestCode == REQ_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            if (data?.data == null) {
                ToastUtils.showShort(R.string.contact_info_parse_fail)
                return
            }
            val contact = ContactUtil.handleContactPickResult(requireContext(), data.data!!)
            if (contact == null || contact.phones.isEmpty()) {
                ToastUtils.showShort(R.string.contact_info_parse_fail)
                return
            }
            val phone = contact.phones.firstOrNull { Utils.isPhoneNumRight(it) } ?: ""
            if (phone.isNotEmpty()) {
                // Setting phone fires the observer from onViewCreated, which validates the number
                // and calls checkExists.
                viewModel.phone.value = phone
            } else {
                ToastUtils.showShort(R.string.not_found_phone_num)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * Reacts to a single action string; when a valid number was entered before logging in, the
     * check runs once login completes.
     */
    @Subscribe
    fun onEventAction(action: String) {
        if (action == "tech.eldetra.location.ACTION_ON_LOGIN") {
            if (Utils.isPhoneNumRight(viewModel.phone.value)) {
                viewModel.checkExists()
            }
        }
    }

    /**
     * Hiding or showing a fragment does not call onPause or onResume, so the map is paused and
     * resumed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            binding.mapView.onPause()
        } else {
            binding.mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationPermissionsRequester.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Refreshes charge from AppUtils each time the fragment returns to the foreground.
        viewModel.charge.value = AppUtils.isCharge()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The layout params are changed in place, so the divider takes the status bar height.
        var lp = binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams
        lp.height = UiUtils.getStatusBarHeight()
        // mapView.onCreate has to run before mapView.map is read below.
        binding.mapView.onCreate(savedInstanceState)
        // Bind and configure the map whenever the view supplies a new one, so a recreated view gets
        // its style, touch listener and camera zoom while the same map is not set up twice.
        if (aMap == null || aMap !== binding.mapView.map) {
            aMap = binding.mapView.map
            initMap(aMap!!)
        }

        // The fragment can outlive its view, so onViewCreated may run again while still
        // registered; EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.layerIcon.setOnClickListener {
            // Switches back to a type that re-centers on the user, undoing the no-center mode set
            // when the map is dragged.
            mapStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
            aMap!!.setMyLocationStyle(mapStyle)
        }
        viewModel.phone.observe(viewLifecycleOwner) {
            // A number of any length other than 11 only clears phoneValid. An 11-character number
            // that fails isPhoneNumRight also shows an error toast.
            if (it != null && it.length == 11) {
                if (Utils.isPhoneNumRight(it)) {
                    viewModel.phoneValid.value = true
                    viewModel.checkExists()
                } else {
                    viewModel.phoneValid.value = false
                    ToastUtils.showShort(R.string.phone_num_error)
                }
            } else {
                viewModel.phoneValid.value = false
            }
        }
        permissionsRequester.setCallback { refused ->
            if (refused.isNotEmpty()) return@setCallback
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                ), REQ_CODE_PICK_CONTACT
            )
        }
        binding.backIcon.setOnClickListener {
            // Not logged in goes to login. If READ_CONTACTS is already granted the picker opens at
            // once; otherwise it is requested and the callback above opens it.
            if (AppUtils.isLoggedIn()) {
                if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.READ_CONTACTS))) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        ), REQ_CODE_PICK_CONTACT
                    )
                } else {
                    permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.READ_CONTACTS))
                }
            } else {
                JumpUtils.goLogin(requireContext())
            }
        }
        // EventObserver wraps the handler. When charge is set the invite dialog is shown;
        // otherwise the invite is sent immediately.
        viewModel.showInvite.observe(viewLifecycleOwner, EventObserver {
            if (AppUtils.isCharge()) {
                InviteFriendsDialog(requireActivity()).show()
            } else {
                InviteFriendsDialog(requireActivity()).inviteImmediately()
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Null or false dismisses the dialog, so only an explicit true shows it.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        binding.compassIcon.setOnClickListener {
            MoreDialog(requireActivity()).show()
        }
        // Visibility follows the login state at view creation only.
        binding.compassIcon.visibility = if (AppUtils.isLoggedIn()) View.VISIBLE else View.GONE
        binding.searchInput.requestFocus()

        // An empty refused list starts location through MainActivity's service; a host of any
        // other type does nothing. A refusal stores the current time, which the hourly check below
        // reads.
        locationPermissionsRequester.setCallback {
            if (it.isEmpty()) {
                (activity as? MainActivity)?.locationService?.startLocation()
            } else {
                MMKV.defaultMMKV()
                    .encode(
                        "deny_location_permission_time",
                        System.currentTimeMillis()
                    )
            }
        }
        // Only fine location is checked, although both fine and coarse are requested.
        val hasAuth = locationPermissionsRequester.hasPermissions(mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION))
        if (!hasAuth) {
            // MMKV returns 0 for a missing key, so before any refusal the elapsed time is huge and
            // the dialog shows.
            val lastDenyTime =
                MMKV.defaultMMKV()
                    .decodeLong("deny_location_permission_time")
            // Ask again at most once an hour after the user declined
            val show = (System.currentTimeMillis() - lastDenyTime) > 60 * 60 * 1000
            // Example: refused 30 minutes ago gives 1,800,000 ms, below 3,600,000, so only the
            // toast appears; after 61 minutes the dialog returns.
            if (show) {
                // The dialog cannot be cancelled, so one of its two buttons must be pressed. The
                // negative button stores the refusal time just as the permission callback does.
                DefaultAlertDialog(requireActivity())
                    .setMessage("需要定位权限实现实时位置显示和位置分享")
                    .setPositiveButton("授权") {
                        locationPermissionsRequester.checkAndRequest(
                            mutableListOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                    .setNegativeButton("拒绝") {
                        MMKV.defaultMMKV()
                            .encode(
                                "deny_location_permission_time",
                                System.currentTimeMillis()
                            )
                    }.setCancelable(false).show()
            } else {
                ToastUtils.showShort("缺少定位权限，功能无法正常使用")
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the contact picker's result.
         */
        private const val REQ_CODE_PICK_CONTACT = 100
    }
}
