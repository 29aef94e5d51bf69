/*
 * Shows one user's location on an AMap map, either live (label 0) or as one day's recorded track
 * (label 1) picked from a horizontal date strip. onCreate checks the intent extras and copies them
 * into PathViewModel. It binds LocationService for the share action and wires LiveData observers:
 * selectedLabel switches the map mode, trackPoints redraws the track, loadingLiveData drives a
 * dialog, and maskLiveData is set by updateAdLockState. When the viewed user is not the session
 * user, an optional cared-for coordinate can be shown as a marker, and a delete menu removes the
 * relation, posts an EventBus string and finishes. Each lifecycle override forwards its call to
 * the MapView.
 */
package tech.priravan.location.ui.path

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.SysShareUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions

import org.greenrobot.eventbus.EventBus

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.LatlngPoint
import tech.priravan.location.databinding.PathActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.service.LocationService
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.priravan.location.util.SessionManager
import tech.priravan.location.widget.TitleBar
import tech.priravan.location.widget.label.CenterLayoutManager
import tech.priravan.location.widget.label.LabelSnapHelper
import tech.eldetra.location.R

/**
 * The activity is its own ServiceConnection, so the bound service reference is set in
 * onServiceConnected and cleared in onServiceDisconnected.
 */
class PathActivity : BaseBindingActivity<PathViewModel, PathActivityBinding>(), ServiceConnection {
    /**
     * Null until the asynchronous bind completes, so the share action reads it with safe calls and
     * falls back to a toast.
     */
    private var locationService: LocationService? = null
    /**
     * Taken once from the MapView in onCreate. Most methods use ?.let and do nothing while it is
     * null, but the cursor click and addEndpointMarker use !!.
     */
    private var aMap: AMap? = null
    /**
     * One shared style object is changed by showRealtimeMode, the cursor click, the map touch
     * listener and showCareForMarker. Each change here is followed by setMyLocationStyle, which
     * reapplies the whole style.
     */
    private val myLocationStyle = MyLocationStyle()
    private val loadDialog by lazy { LoadingDialog(this) }
    private val centerLayoutManager by lazy { CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    private val labelSnapHelper = LabelSnapHelper()
    private val permissionsRequester by lazy { PermissionsRequester(this) }
    /**
     * Makes the date strip auto-scroll only the first time the observer sees the history label.
     */
    private var initialScrollDone = false
    /**
     * Set only for another user, and only when the caller supplied the extra. The care-for button
     * needs both this and careForLng to be non-null.
     */
    private var careForLat: Double? = null
    private var careForLng: Double? = null
    /**
     * Kept so showCareForMarker can remove the previous marker before adding a new one.
     */
    private var careForMarker: Marker? = null
    private var isOtherUser = false

    /**
     * Intent keys. User id, username and nickname are required, realtime defaults to true, and
     * lat/lng are optional.
     */
    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_USERNAME = "username"
        const val EXTRA_NICKNAME = "nickname"
        const val EXTRA_REALTIME = "realtime"
        const val EXTRA_LAT = "lat"
        const val EXTRA_LNG = "lng"
    }

    override fun getLayoutId() = R.layout.path_activity
    override fun getViewModelClass() = PathViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        val username = intent.getStringExtra(EXTRA_USERNAME)
        val nickname = intent.getStringExtra(EXTRA_NICKNAME)
        // Any missing or empty identity extra closes the screen at once, which is what lets the !!
        // assignments below hold.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(username) || TextUtils.isEmpty(nickname)) {
            finish()
            return
        }
        // True when the requested username differs from the logged-in one. The same username is
        // later used as the number to dial.
        isOtherUser = SessionManager.AppSettings.getUsername() != username
        if (isOtherUser) {
            // 10000.0 is the default returned when the extra is absent, and takeIf turns it into
            // null. For example, an intent without "lat" yields 10000.0 → null, so careForLat
            // stays null.
            intent.getDoubleExtra(EXTRA_LAT, 10000.0).takeIf { it != 10000.0 }?.let { careForLat = it }
            intent.getDoubleExtra(EXTRA_LNG, 10000.0).takeIf { it != 10000.0 }?.let { careForLng = it }
            // The selectedLabel observer calls this again once the label is set, so this early
            // result is not final.
            updateCareForVisibility()
        }
        viewModel.userId = userId!!
        viewModel.username = username!!
        viewModel.nickname = nickname!!
        viewModel.visibleLiveData.value = isOtherUser
        // MapView.onCreate must get the saved state before the map is used below.
        binding.mapView.onCreate(savedInstanceState)
        // BIND_AUTO_CREATE creates the service if needed. The binder arrives later in
        // onServiceConnected.
        bindService(Intent(this, LocationService::class.java), this, Context.BIND_AUTO_CREATE)

        if (aMap == null) aMap = binding.mapView.map
        // Setting the label also fires the selectedLabel observer once the activity starts, so the
        // mode switch runs again there.
        val realtime = intent.getBooleanExtra(EXTRA_REALTIME, true)
        if (realtime) {
            viewModel.selectedLabel.value = 0
            showRealtimeMode()
        } else {
            viewModel.selectedLabel.value = 1
            showHistoryMode()
            // Loads today's points directly in history mode.
            viewModel.loadTrackPoints(System.currentTimeMillis())
        }
        updateAdLockState()
        // 位置信息分享
        binding.share.setOnClickListener {
            // Null when the service is not bound yet or has no last location.
            val address = locationService?.getLastLocation()?.address
            if (address != null && address.isNotEmpty()) {
                SysShareUtils.shareText(this, getString(R.string.share_location), address)
            } else {
                ToastUtils.showShort(getString(R.string.not_get_location_info))
            }
        }
        // 拨打电话
        permissionsRequester.setCallback(object : PermissionsRequester.Callback {
            // An empty denied list means CALL_PHONE was granted.
            override fun onRequestResult(deniedPermissions: MutableList<String>) {
                if (deniedPermissions.isEmpty()) {
                    dialPhone(username)
                } else {
                    ToastUtils.showShort(R.string.permission_deny_cannot_call_phone)
                }
            }
        })
        binding.cursor.setOnClickListener {
            // Switches to a following location type. The touch listener in showRealtimeMode
            // switches to the no-center type on drag, and this button restores following.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
            aMap!!.setMyLocationStyle(myLocationStyle)
        }
        binding.ivCareForLocation.setOnClickListener {
            // careForLng is set under the same condition, so checking latitude alone is taken to
            // cover both.
            if (careForLat != null) showCareForMarker()
        }
        binding.dial.setOnClickListener {
            // ACTION_CALL needs CALL_PHONE at runtime, so the call is placed only when the
            // permission is already held. Otherwise the request callback places it.
            if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.CALL_PHONE))) {
                dialPhone(username)
            } else {
                permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.CALL_PHONE))
            }
        }
        viewModel.loadingLiveData.observe(this, Observer {
            if (it == true)
                loadDialog.show()
            else loadDialog.dismiss()
        })
        // Button visibility and the mask both depend on the label, so they are refreshed before
        // switching modes.
        viewModel.selectedLabel.observe(this, Observer {
            updateCareForVisibility()
            updateAdLockState()
            if (it == 0) {
                showRealtimeMode()
            } else {
                // 是历史轨迹
                if (!initialScrollDone) {
                    initialScrollDone = true
                    // Delayed 100 ms on the dial view's queue before centring adapter position 2
                    // in the date strip.
                    binding.dial.postDelayed({
                        centerLayoutManager.smoothScrollToPosition(binding.dateRecyclerView, RecyclerView.State(), 2)
                    }, 100)
                }
                showHistoryMode()
                // selectedDate of 0L means no day has been chosen yet, so today is loaded.
                // Otherwise points loaded earlier are reused: empty clears the map, anything else
                // is redrawn.
                if (viewModel.selectedDate == 0L) {
                    viewModel.loadTrackPoints(System.currentTimeMillis())
                } else if (viewModel.trackPoints.value.isNullOrEmpty()) {
                    aMap?.clear()
                } else {
                    drawTrack(viewModel.trackPoints.value!!)
                }
            }
        })
        viewModel.trackPoints.observe(this, Observer {
            // Points arriving while in realtime mode are not drawn. Switching back to history
            // redraws them from trackPoints.value.
            if (viewModel.selectedLabel.value == 1) {
                if (it.isNotEmpty()) {
                    drawTrack(it)
                } else {
                    aMap?.clear()
                }
            }
        })
        // The delete menu exists only when viewing another user.
        if (isOtherUser) {
            val items = arrayListOf(getString(R.string.delete))
            binding.titleBar.showMenu(this, items, object : TitleBar.ItemSelectListener {
                override fun onItemSelected(position: Int) {
                    if (position == 0) {
                        DefaultAlertDialog(this@PathActivity)
                            .setMessage(R.string.delete_carefor_alert_msg)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.delete, View.OnClickListener {
                                // The result comes back through deleteEventLiveData rather than a
                                // return value.
                                viewModel.deleteTutelageRelation()
                            }).show()
                    }
                }
            })
        }
        viewModel.deleteEventLiveData.observe(this, EventObserver {
            // Posts the action string on the default EventBus for any subscriber, then closes this
            // screen.
            EventBus.getDefault().post("tech.priravan.location.ACTION_ON_CARE_FOR_LIST_CHANGE")
            finish()
        })
        setupDateList()
    }

    /**
     * A tap only smooth-scrolls an item to the centre. Selection happens when scrolling goes idle,
     * so taps and flings both pick a day the same way.
     */
    private fun setupDateList() {
        val adapter = LabelAdapter(viewModel.dayLabels)
        binding.dateRecyclerView.adapter = adapter
        binding.dateRecyclerView.layoutManager = centerLayoutManager
        labelSnapHelper.attachToRecyclerView(binding.dateRecyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            centerLayoutManager.smoothScrollToPosition(binding.dateRecyclerView, RecyclerView.State(), position)
        }
        binding.dateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap helper returns the view nearest the centre, and its labelTag tag
                    // holds the Label to select.
                    val view = labelSnapHelper.findSnapView(centerLayoutManager)!!
                    val dayLabel = view.getTag(R.id.labelTag) as LabelAdapter.Label
                    viewModel.selectLabel(dayLabel)
                    // Rebinds every item so all labels reflect the new selection.
                    adapter.notifyDataSetChanged()
                    viewModel.loadTrackPoints(dayLabel.date)
                    // selectedDate has changed, so the mask is recomputed.
                    updateAdLockState()
                }
            }
        })
    }

    /**
     * Stops updating once the mask was dismissed. Sharing, VIP-enabled-and-VIP, or
     * VIP-disabled-and-ads-unavailable gives lock = true. Otherwise the button text is set and
     * lock depends on user and day. For example, own user, VIP enabled but not VIP, viewing three
     * days ago: text "开通VIP", not realtime, not today or yesterday, so maskLiveData becomes false.
     */
    private fun updateAdLockState() {
        if (viewModel.isMaskDismissed) return
        val lock: Boolean
        val isRealtime = viewModel.selectedLabel.value == 0
        if (MyApplication.instance.isSharing || (SessionManager.AppSettings.isVipEnabled() && SessionManager.AppSettings.isVip())
            || (!SessionManager.AppSettings.isVipEnabled() && !MyApplication.instance.canAdShow())
        ) {
            lock = true
        } else {
            if (SessionManager.AppSettings.isVipEnabled()) {
                viewModel.vipTextLiveData.value = "开通VIP"
            } else {
                viewModel.vipTextLiveData.value = "看视频免费体验"
            }
            if (!isOtherUser) {
                // For the own user, realtime, today or yesterday gives true. Older days give
                // false.
                lock = isRealtime ||
                    DateUtils.isSame(5, viewModel.selectedDate, System.currentTimeMillis()) ||
                    DateUtils.isSame(5, viewModel.selectedDate, DateUtils.getPreviousDay(System.currentTimeMillis()))
            } else {
                lock = false
            }
        }
        viewModel.maskLiveData.value = lock
    }

    /**
     * 显示实时位置模式
     */
    private fun showRealtimeMode() {
        aMap?.let {
            // Clears any drawn track and markers before showing the live location layer.
            it.clear()
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_current_location))
            // Location refresh interval in milliseconds.
            myLocationStyle.interval(5000)
            myLocationStyle.strokeColor(0x4454E9E2)
            myLocationStyle.radiusFillColor(0x4454E9E2)
            it.setMyLocationStyle(myLocationStyle)
            it.isMyLocationEnabled = true
            val settings = it.uiSettings
            settings.isZoomControlsEnabled = false
            // Any drag switches to the no-center type so the camera stops following the user.
            it.setOnMapTouchListener { event ->
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                    it.setMyLocationStyle(myLocationStyle)
                }
            }
            // Without a cared-for coordinate the camera zooms to level 18. Otherwise it centres on
            // that marker instead.
            if (careForLat == null) {
                it.moveCamera(CameraUpdateFactory.zoomTo(18f))
            } else {
                showCareForMarker()
            }
        }
    }

    /**
     * 显示历史位置模式
     */
    private fun showHistoryMode() {
        // Does not clear the map. The trackPoints and selectedLabel observers draw or clear it.
        aMap?.let {
            it.isMyLocationEnabled = false
            val settings = it.uiSettings
            settings.isZoomControlsEnabled = false
        }
    }

    private fun updateCareForVisibility() {
        // Shown only in realtime mode and only when both coordinates were supplied.
        val visible = careForLat != null && careForLng != null && viewModel.selectedLabel.value == 0
        binding.ivCareForLocation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun dialPhone(username: String) {
        val intent = Intent(Intent.ACTION_CALL)
        // The username is placed in a tel: URI. ACTION_CALL places the call directly, so callers
        // check CALL_PHONE first.
        val data = Uri.parse("tel:$username")
        intent.data = data
        startActivity(intent)
    }

    private fun showCareForMarker() {
        aMap?.let {
            careForMarker?.remove()
            // The no-center type keeps the location layer from pulling the camera away from the
            // marker.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
            it.setMyLocationStyle(myLocationStyle)
            // Marker creation and the camera move run 300 ms later and read careForLat/careForLng
            // at that moment.
            binding.mapView.postDelayed({
                val markerOptions = MarkerOptions()
                val latLng = LatLng(careForLat!!, careForLng!!)
                markerOptions.position(latLng)
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.care_for_location))
                careForMarker = it.addMarker(markerOptions)
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
            }, 300)
        }
    }

    /**
     * Start points use ic_start_point and end points use ic_end_point. aMap must already be set.
     */
    private fun addEndpointMarker(start: Boolean, latLng: LatLng) {
        val iconId = if (start) R.drawable.ic_start_point else R.drawable.ic_end_point
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(iconId))
        aMap!!.addMarker(markerOptions)
    }

    /**
     * 绘制轨迹
     */
    private fun drawTrack(points: List<LatlngPoint>) {
        aMap?.let {
            it.clear()
            // 在地图上绘制定位的坐标点连接线
            val pointList = ArrayList<LatLng>()
            val boundsBuilder = LatLngBounds.Builder()
            var prevPoint: LatLng? = null
            for (p in points) {
                val latLng = p.toLatLng()
                boundsBuilder.include(latLng)
                // 超过500m，不判断于同一点
                if (prevPoint != null) {
                    // distanceBetween writes the distance in metres into res[0].
                    val res = FloatArray(2)
                    Location.distanceBetween(prevPoint.latitude, prevPoint.longitude, latLng.latitude, latLng.longitude, res)
                    val distance = res[0]
                    if (distance > 500) {
                        it.addPolyline(PolylineOptions().addAll(pointList).width(UiUtils.dp2pxF(6f)).color(0xFF0091FF.toInt()))
                            .zIndex = 3f
                        it.addPolyline(
                            PolylineOptions()
                                .color(0xFF0091FF.toInt())
                                .width(UiUtils.dp2pxF(6f))
                                .add(prevPoint, latLng)
                                .setDottedLine(true)
                        ).zIndex = 3f
                        // Starts a new run. The current point is added just below, so it opens
                        // that run.
                        pointList.clear()
                    }
                }
                pointList.add(latLng)
                prevPoint = latLng
            }
            // A single leftover point cannot form a line.
            if (pointList.size > 1) {
                val polyline = it.addPolyline(PolylineOptions().addAll(pointList).width(UiUtils.dp2pxF(6f)).color(0xFF0091FF.toInt()))
                polyline.zIndex = 3f
            }
            addEndpointMarker(true, LatLng(points[0].lat, points[0].lng))
            // A one-point track gets only the start marker.
            if (points.size > 1) {
                addEndpointMarker(false, LatLng(points[points.size - 1].lat, points[points.size - 1].lng))
            }
            // Fits every included point with 40 dp padding.
            it.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), UiUtils.dp2px(40f)))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so the requester's callback fires.
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The MapView does not observe the lifecycle itself, so each callback is passed on.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // aMap is set only after onCreate has bound the service.
        if (aMap != null) unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Stays null if the binder is not a LocationBinder.
        locationService = (service as? LocationService.LocationBinder)?.getService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Share falls back to the not-available toast after this.
        locationService = null
    }
}
