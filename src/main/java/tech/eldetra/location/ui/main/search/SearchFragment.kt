/*
 * Shows the user's own position on one of two map SDKs and collects a phone number used to ask for
 * another person's location. On view creation it picks either a Tencent SupportMapFragment or the
 * AMap MapView from the view model flag, then wires click handlers and observes the phone and
 * locating LiveData. Location and heading events arrive over EventBus, and each one goes through
 * updateLocationMarker, which redraws a single rotated marker. A number comes either from typing
 * or from the contact picker, which is gated behind READ_CONTACTS through a lazily created
 * PermissionRequester. The lifecycle callbacks forward to binding.mapView in both modes, and while
 * tracking they switch the location service into single-location mode.
 */
package tech.eldetra.location.ui.main.search

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.amap.api.maps.AMap
import com.github.commons.helper.PermissionRequester
import com.github.commons.util.ToastUtil
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import java.util.regex.Pattern

import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tech.eldetra.location.ui.common.dialog.LoadingDialog

import tech.eldetra.location.R
import tech.eldetra.location.databinding.SearchFragmentBinding
import tech.eldetra.location.entity.DegreeEvent
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.utils.AppConfig2

class SearchFragment : BaseBindingFragment<SearchViewModel, SearchFragmentBinding>() {

    /**
     * Set in onViewCreated by casting the host, so this fragment assumes it is hosted by
     * MainActivity; any other host makes the cast throw.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Only one of aMap and tencentMap is assigned, chosen by tencentMapEnabled;
     * updateLocationMarker reads the same flag to decide which one to dereference with !!.
     */
    private var aMap: AMap? = null
    private var tencentMap: TencentMap? = null

    override fun getLayoutId(): Int {
        return R.layout.search_fragment
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        mainActivity = activity as MainActivity
        // The guard stops a recreated view from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The !! relies on SearchViewModel setting this flag in its init block.
        if (viewModel.tencentMapEnabled.value!!) {
            val supportMapFragment: SupportMapFragment =
                SupportMapFragment.newInstance(requireActivity())
            childFragmentManager.beginTransaction()
                .replace(R.id.tencentMapView, supportMapFragment).commit()
            tencentMap = supportMapFragment.map
            tencentMap?.uiSettings?.isScaleViewEnabled = false
        } else {
            binding.mapView.onCreate(savedInstanceState)
            aMap = binding.mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            // Shows the AMap content approval number as on-map attribution text.
            binding.tvNumber.text = "高德软件有限公司\n" + aMap!!.mapContentApprovalNumber
        }
        //定位按钮
        binding.ivLocate.setOnClickListener {
            onLocateClick(it)
        }
        binding.tvReqPermission.setOnClickListener {
            onDrawerClick(it)
        }
        // The toast appears only once the input reaches 11 characters, so a partial entry such as
        // "1380013" just hides the locate action without complaint.
        viewModel.phone.observe(viewLifecycleOwner) { s: String ->
            //校验手机号正确性
            if (AppUtils.isPhoneNumRight(s)) {
                viewModel.showLocateTa.value = true
            } else {
                if (s.length == 11) {
                    ToastUtil.show("请输入正确的手机号")
                }
                viewModel.showLocateTa.value = false
            }
        }
        //联系人选择
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onContactPicked(it)
        }
        // The picker opens only when the missing-permission list comes back empty; a refusal does
        // nothing further.
        contactPermissionRequester.setResultListener {
            onPermissionsResult(launcher, it)
        }
        // The same one-element list is used both to check the grant and to request it.
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.READ_CONTACTS)
        binding.contactBg.setOnClickListener {
            onReadContactClick(permissions, launcher, it)
        }
        //是否正在获取好友位置
        val loadDialog = LoadingDialog(requireActivity())
        // The loading dialog mirrors the locating flag: shown while true, dismissed when false.
        viewModel.locating.observe(viewLifecycleOwner) { v: Boolean ->
            if (v) {
                loadDialog.setMessage("发送请求")
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        //定位好友
        binding.tvLocate.setOnClickListener {
            onAddFriendClick(it)
        }
        // Created once per view and reused for every tap on the more button.
        val moreFuncDialog = MoreFuncDialog(requireActivity())
        //更多操作
        binding.ivMore.setOnClickListener {
            onMoreFuncClick(moreFuncDialog, it)
        }
    }


    private fun onLocateClick(v: View) {
        // When tracking, it redraws the own-position marker; otherwise it opens the drawer
        // instead.
        if (mainActivity.isTracking()) {
            updateLocationMarker()
        } else {
            mainActivity.showDrawer()
        }
    }

    private fun onDrawerClick(it: View) {
        mainActivity.showDrawer()
    }

    private fun onContactPicked(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or an empty result carries no URI and is ignored.
            if (it.data?.data != null) {
                val uri = it.data!!.data
                readPhoneFromContact(uri!!)
            }
        }
    }

    private fun onPermissionsResult(
        it2: ActivityResultLauncher<Intent>,
        missPerm: List<String>
    ) {
        if (missPerm.isEmpty()) {
            launchContactPicker(it2)
        }
    }

    private fun onReadContactClick(
        it: MutableList<String>,
        it2: ActivityResultLauncher<Intent>,
        it3: View
    ) {
        // A rationale dialog comes before the system request; "取消" just closes it without asking.
        if (!contactPermissionRequester.isGranted(it)) {
            //未申请、未同意
            AlertDialog.Builder(requireActivity())
                .setMessage("应用需要获取读取通讯录权限才能获取好友手机号，是否授权？")
                .setPositiveButton("申请权限") { dialog: DialogInterface?, which: Int ->
                    onRequestPermissionClick(it, dialog, which)
                }
                .setNegativeButton("取消", null)
                .show()
        } else {
            launchContactPicker(it2)
        }
    }

    private fun onRequestPermissionClick(
        it: MutableList<String>,
        dialog: DialogInterface?,
        which: Int
    ) {
        contactPermissionRequester.request(it)
    }

    private fun launchContactPicker(contactPicker: ActivityResultLauncher<Intent>) {
        // The picker is limited to phone entries, so the returned URI points at a row that has a
        // NUMBER column.
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        contactPicker.launch(intent)
    }

    private fun readPhoneFromContact(uri: Uri) {
        val contentResolver = requireActivity().contentResolver
        val cursor =
            contentResolver.query(uri, null, null, null, null)
        //游标初始指针,设定数据指针
        if (cursor != null && cursor.moveToFirst()) {
            val indexPhone =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // getColumnIndex returns -1 when the column is absent, and then nothing is read.
            if (indexPhone != -1) {
                val phoneNum = cursor.getString(indexPhone)
                // Removes a literal "+86" and every non-digit, e.g. "+86 138-0013-8000" becomes
                // "13800138000".
                val pattern = Pattern.compile("(\\+86)|[^0-9]")
                //去除+86和非数字
                val res = pattern.matcher(phoneNum).replaceAll("")
                // An invalid result is dropped; a valid one fires the phone observer, which
                // enables the locate action.
                if (AppUtils.isPhoneNumRight(res)) {
                    viewModel.phone.value = res
                }
            }
        }
        // Closed after both the found and the empty-cursor paths.
        cursor?.close()
    }

    private fun onAddFriendClick(it: View) {
        viewModel.onLocateClick(requireActivity())
    }


    private fun onMoreFuncClick(
        moreFuncDialog: MoreFuncDialog,
        v: View
    ) {
        moreFuncDialog.show()

    }

    /**
     * Reads the current location from AppConfig2's service and does nothing if the service or the
     * location is null. It wipes the active map, adds one marker rotated by the service heading,
     * and centres the camera at zoom 17.
     */
    private fun updateLocationMarker() {
        val service = AppConfig2.locationService()
        if (service != null) {
            val lastKnownLocation = service.getCurrentLocation()
            if (lastKnownLocation != null) {
                if (viewModel.tencentMapEnabled.value!!) {
                    // Clearing first keeps repeated location and heading events from stacking
                    // markers.
                    tencentMap!!.clearAllOverlays()
                    val latLng =
                        LatLng(
                            lastKnownLocation.latitude,
                            lastKnownLocation.longitude
                        )
                    val options = MarkerOptions(latLng)
                    options.icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.ic_location_indicator
                        )
                    )
                    // The heading becomes the marker rotation, so the indicator turns with the
                    // device.
                    options.rotation(service.getHeading())
                    tencentMap!!.addMarker(options)
                    tencentMap!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, 17f)
                    )
                } else {
                    aMap!!.clear()
                    val options = com.amap.api.maps.model.MarkerOptions()
                    val latLng = com.amap.api.maps.model.LatLng(
                        lastKnownLocation.latitude,
                        lastKnownLocation.longitude
                    )
                    options.position(latLng)
                    options.rotateAngle(service.getHeading())
                    options.icon(
                        com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_location_indicator)
                    )
                    aMap!!.addMarker(options)
                    aMap!!.moveCamera(
                        com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(latLng, 17f)
                    )
                }
            }
        }
    }

    /**
     * Heading changes trigger a full marker redraw; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDegreeChange(event: DegreeEvent) {
        updateLocationMarker()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the single-location mode that onResume turns on while tracking.
        val service = mainActivity.getLocationService()
        if (service != null) {
            service.setSingleLocation(false)
        }
        binding.mapView.onDestroy()
        // Unregistering stops events from reaching this fragment after its views are gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChange(mapLocation: MapLocation) {
        updateLocationMarker()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The search UI is shown only while MainActivity reports tracking; this is re-evaluated on
        // every resume.
        viewModel.searchVisible.value = mainActivity.isTracking()
        if (mainActivity.isTracking()) {
            // Refreshes the service state before switching to single-location mode; onDestroyView
            // switches it back off.
            mainActivity.getLocationService()?.refreshState()
            mainActivity.getLocationService()?.setSingleLocation(true)
        }


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }


    /**
     * Lazy, so requireActivity is not called until first use in onViewCreated, when the fragment
     * is attached.
     */
    private val contactPermissionRequester: PermissionRequester by lazy {
        PermissionRequester(requireActivity())
    }

}
