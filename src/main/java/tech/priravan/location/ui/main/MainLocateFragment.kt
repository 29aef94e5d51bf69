/*
 * Shows an AMap view that follows the device location, and lets the user type or pick a contact's
 * phone number to add. Input flows into the view model's phoneNumber. The observer here checks it
 * and, for a valid number, asks the view model to look the user up, while the view model's
 * inviteEvent and dialogVisible drive the invite and loading dialogs back here. The MapView gets
 * each lifecycle call forwarded, from onCreate in onActivityCreated to onDestroy in onDestroyView.
 * One MyLocationStyle object is shared by the setup code, the locate button and the drag listener.
 */
package tech.priravan.location.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import tech.priravan.location.databinding.MainLocateFragmentBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.util.ContactParser
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseBindingFragment
import tech.priravan.location.ui.widget.dialog.LoadingDialog
import tech.eldetra.location.R

class MainLocateFragment : BaseBindingFragment<MainLocateViewModel, MainLocateFragmentBinding>() {
    /**
     * The permission helper and both dialogs are lazy, so requireActivity runs only on first use,
     * after the fragment is attached.
     */
    private val permissionsRequester by lazy { PermissionsRequester(this) }
    private var map: AMap? = null
    /**
     * A single style instance is changed in three places, and each change is followed by assigning
     * it to the map again so the map receives the new settings.
     */
    private val locationStyle = MyLocationStyle()
    private val inviteFriendsDialog by lazy { InviteFriendsDialog(requireActivity()) }
    private val loadDialog by lazy { LoadingDialog(requireActivity()) }

    companion object {
        private const val REQUEST_PICK_CONTACT = 100
    }

    override fun getLayoutId(): Int = R.layout.main_locate_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Sizes the status bar placeholder to the real status bar height so the content below it
        // is not covered.
        val layoutParams = binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = UiUtils.getStatusBarHeight()

        // The MapView receives onCreate with the saved state before its map is read just below.
        binding.mapView.onCreate(savedInstanceState)
        // The map is built for each new view; setupMap does not set the shared locationStyle's
        // location type, so a user's drag-chosen location type is kept.
        map = binding.mapView.map.apply {
            setupMap(this)
        }

        // Switches back to the rotate-follow type that the drag listener replaces; map is non-null
        // here because it was assigned above, before any click can happen.
        binding.btnLocate.setOnClickListener {
            locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
            map!!.myLocationStyle = locationStyle
        }

        // Only a value of exactly 11 characters is checked further. A 10-character value like
        // 1380013800 just marks the number invalid, with no toast, while 11 characters that fail
        // PhoneValidator also show the error toast. Each valid value starts one existence lookup.
        viewModel.phoneNumber.observe(viewLifecycleOwner, Observer {
            if (it == null || it.length != 11) {
                viewModel.phoneValid.value = false
                return@Observer
            }
            if (PhoneValidator.isValid(it)) {
                viewModel.phoneValid.value = true
                viewModel.checkUsernameExists()
            } else {
                viewModel.phoneValid.value = false
                ToastUtils.showShort(R.string.phone_num_error)
            }
        })

        // The picker opens only when nothing was refused, so a denied READ_CONTACTS does not
        // reach the contact picker.
        permissionsRequester.setCallback(object : PermissionsRequester.Callback {
            override fun onRequestResult(result: MutableList<String>?) {
                if (!result.isNullOrEmpty()) return
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_PICK_CONTACT)
            }
        })
        // With READ_CONTACTS already granted the picker opens at once; otherwise the request goes
        // out, and the callback above opens the picker when the answer arrives.
        binding.btnPickContact.setOnClickListener {
            if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.READ_CONTACTS))) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_PICK_CONTACT)
            } else {
                permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.READ_CONTACTS))
            }
        }

        // Paid users get the normal invite dialog, others the free-user variant.
        viewModel.inviteEvent.observe(viewLifecycleOwner, EventObserver {
            if (SessionManager.AppSettings.isPaidUser()) {
                inviteFriendsDialog.show()
            } else {
                inviteFriendsDialog.showForFreeUser()
            }
        })
        // Anything but true, including null, dismisses the loading dialog.
        viewModel.dialogVisible.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        // A new hint dialog is built on each tap.
        binding.btnHint.setOnClickListener {
            val dialog = TutelageHintDialog(requireActivity())
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code goes to the permission helper before the contact picker result is
        // handled.
        permissionsRequester.onActivityResult(requestCode)
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            if (data?.data == null) {
                ToastUtils.showShort(R.string.contact_info_parse_fail)
            } else {
                // data.data is non-null here because the branch above checked it.
                val contact = ContactParser.parse(requireContext(), data.data!!)
                if (contact == null || contact.phones.isEmpty()) {
                    // 解析联系人电话出错
                    ToastUtils.showShort(R.string.contact_info_parse_fail)
                } else {
                    // Takes the first number PhoneValidator accepts: if a contact has two numbers
                    // and only the second passes, the second fills the field. Setting phoneNumber
                    // fires the observer above, which checks it again and starts the lookup.
                    var phone = ""
                    for (value in contact.phones) {
                        if (PhoneValidator.isValid(value)) {
                            phone = value
                            break
                        }
                    }
                    if (phone.isEmpty()) {
                        // 没发现合法的手机号
                        ToastUtils.showShort(R.string.not_found_phone_num)
                    } else {
                        // 回填手机号
                        viewModel.phoneNumber.value = phone
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the helper finish its request and call the callback set in
        // onActivityCreated.
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getViewModelClass(): Class<MainLocateViewModel> = MainLocateViewModel::class.java
    /**
     * The MapView is destroyed with the view, ahead of the superclass call, and the next view
     * creates a new map.
     */
    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Sets the icon, a 5000 ms update interval and one color for both the border and the fill of
     * the accuracy circle. Then it enables the location layer, hides the zoom buttons and zooms to
     * level 18.
     */
    private fun setupMap(aMap: AMap) {
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_current_location))
        locationStyle.interval(5000)
        val color = 0x4454E9E2
        locationStyle.strokeColor(color)
        locationStyle.radiusFillColor(color)

        aMap.myLocationStyle = locationStyle
        aMap.isMyLocationEnabled = true
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18F))

        // Every move event, not just the first, sets type 5 and assigns the style again. That type
        // stays until the locate button sets the rotate type.
        aMap.setOnMapTouchListener { motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_MOVE) {
                // 拖动地图后不再把定位点移到地图中心
                locationStyle.myLocationType(5)
                aMap.myLocationStyle = locationStyle
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView keeps its own state in the same bundle.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Showing and hiding a fragment does not call onResume or onPause, so the map is paused and
     * resumed here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            binding.mapView.onPause()
        } else {
            binding.mapView.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
