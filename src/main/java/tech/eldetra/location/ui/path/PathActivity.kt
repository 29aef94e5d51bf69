/*
 * Shows one user's location on a map, with a realtime tab and a day-by-day track tab, both driven
 * by PathViewModel's selectedTabIndex. onCreate checks the intent extras, sets up the MapView and
 * binds LocationService, then registers LiveData observers. These observers switch the map between
 * realtime mode (location layer on, optional marker at a passed-in position) and track mode
 * (location layer off, polylines built from trackPoints). A horizontal date strip snaps to a label
 * when scrolling stops and asks the view model to load that day's points. checkIfNeedMask uses
 * trial, charge, VIP and ad state to decide whether the content mask is hidden.
 */
package tech.eldetra.location.ui.path

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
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
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.databinding.PathActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.service.LocationService
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.GeoUtils
import tech.eldetra.location.widget.TitleBar
import tech.eldetra.location.widget.label.CenterLayoutManager
import tech.eldetra.location.widget.label.LabelSnapHelper

/**
 * Also acts as the ServiceConnection for LocationService, so locationService is null until
 * onServiceConnected runs and again after a disconnect; every use of it goes through safe calls.
 */
class PathActivity : BaseBindingActivity<PathViewModel, PathActivityBinding>(), ServiceConnection {
    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_USERNAME = "username"
        const val EXTRA_NICKNAME = "nickname"
        const val EXTRA_LAT = "lat"
        const val EXTRA_LNG = "lng"
        const val EXTRA_REALTIME = "realtime"
    }

    /**
     * Assigned from the MapView in onCreate; the map init methods return early while it is still
     * null.
     */
    private var aMap: AMap? = null
    /**
     * A single style object shared by the locate button, the map drag listener, initRealtimeMap
     * and moveToCareForLocation; each mutates it and re-applies it, so the last myLocationType set
     * wins.
     */
    private val mapStyle = MyLocationStyle()
    private var careForLocationMarker: Marker? = null
    /**
     * True when the shown username differs from the logged-in one; it gates reading the lat/lng
     * extras, the delete menu and the mask rules.
     */
    private var notSelf = false
    private var locationService: LocationService? = null
    private val loadDialog by lazy { LoadingDialog(this) }
    /**
     * Set only from extras when showing another user; lat being null means there is no passed-in
     * position, which the back button and initRealtimeMap both check.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    private val centerLayoutManager by lazy { CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    private val labelSnapHelper = LabelSnapHelper()
    /**
     * Makes the first-time scroll of the date strip to position 2 happen only once, on the first
     * switch to the track tab.
     */
    private var dateTimeViewAdjust = false
    private val permissionsRequester by lazy { PermissionsRequester(this) }

    override fun getLayoutId(): Int = R.layout.path_activity

    override fun getViewModelClass(): Class<PathViewModel> = PathViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.pathViewModel = viewModel
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        val username = intent.getStringExtra(EXTRA_USERNAME)
        val nickname = intent.getStringExtra(EXTRA_NICKNAME)
        // Any missing or empty identity extra ends the activity before the map or service is
        // touched, which is why the non-null assertions below cannot fail.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(username) || TextUtils.isEmpty(nickname)) {
            finish()
        } else {
            notSelf = AppUtils.getUsername() != username
            if (notSelf) {
                //不是自己，读取传入的位置，10000.0表示未传入
                val latitude = intent.getDoubleExtra(EXTRA_LAT, 10000.0)
                // Valid latitudes lie within ±90 and longitudes within ±180, so the 10000.0
                // default can never be a real coordinate; each value is checked on its own.
                if (latitude != 10000.0) {
                    lat = latitude
                }
                val longitude = intent.getDoubleExtra(EXTRA_LNG, 10000.0)
                if (longitude != 10000.0) {
                    lng = longitude
                }
                // selectedTabIndex is not set yet at this point, so the button stays hidden; the
                // selectedTabIndex observer calls this again once the tab is known.
                updateCareForLocationBtnVisibility()
            }
            viewModel.userId = userId!!
            viewModel.username = username!!
            viewModel.nickname = nickname!!
            viewModel.notMyself.value = notSelf
            // The MapView needs onCreate with the saved state before its map is read below.
            binding.mapView.onCreate(savedInstanceState)
            // Binding is asynchronous, and BIND_AUTO_CREATE starts the service if needed; until
            // the callback arrives, the share action below finds no location.
            bindService(Intent(this, LocationService::class.java), this, BIND_AUTO_CREATE)
            if (aMap == null) {
                aMap = binding.mapView.map
            }
            //默认开始实时的tab
            val realTime = intent.getBooleanExtra(EXTRA_REALTIME, true)
            // A missing extra defaults to the realtime tab.
            if (realTime) {
                //实时的
                viewModel.selectedTabIndex.value = 0
                initRealtimeMap()
            } else {
                viewModel.selectedTabIndex.value = 1
                initTrackMap()
                //默认加载当天的
                viewModel.loadTrackPoints(System.currentTimeMillis())
            }
            checkIfNeedMask()
            // Shares the address of the service's current location as text; if the service is not
            // bound or has no address yet, a toast is shown instead.
            binding.timeText.setOnClickListener {
                val address = locationService?.myLocation?.address
                if (!address.isNullOrEmpty()) {
                    SysShareUtils.shareText(this, getString(R.string.share_location), address)
                } else {
                    ToastUtils.showShort(getString(R.string.not_get_location_info))
                }
            }
            // The callback receives the list of denied permissions, so an empty list means
            // CALL_PHONE was granted and the call goes ahead.
            permissionsRequester.setCallback {
                if (it.isEmpty()) {
                    callPhone(username)
                } else {
                    ToastUtils.showShort(R.string.permission_deny_cannot_call_phone)
                }
            }
            binding.locateButton.setOnClickListener {
                // Restores location type 4 on the shared style; dragging the map switches it to 5
                // (see initRealtimeMap).
                mapStyle.myLocationType(4)
                aMap!!.setMyLocationStyle(mapStyle)
            }
            binding.backButton.setOnClickListener {
                if (lat != null) {
                    moveToCareForLocation()
                }
            }
            // Dials the username as the tel: number. If the permission is missing it is requested,
            // and the result reaches the callback above through onRequestPermissionsResult.
            binding.speedText.setOnClickListener {
                if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.CALL_PHONE))) {
                    callPhone(username)
                } else {
                    permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.CALL_PHONE))
                }
            }
            viewModel.loading.observe(this) {
                if (it == true) {
                    loadDialog.show()
                } else {
                    loadDialog.dismiss()
                }
            }
            // LiveData delivers the current value once the activity starts, so this also runs for
            // the tab chosen in onCreate and repeats that map init.
            viewModel.selectedTabIndex.observe(this) {
                updateCareForLocationBtnVisibility()
                checkIfNeedMask()
                if (it != 0) {
                    //轨迹
                    if (!dateTimeViewAdjust) {
                        dateTimeViewAdjust = true
                        // Posted 100 ms later so the date RecyclerView has been laid out before it
                        // is scrolled; speedText is only used for its handler.
                        binding.speedText.postDelayed({
                            centerLayoutManager.smoothScrollToPosition(binding.dateRecyclerView, RecyclerView.State(), 2)
                        }, 100)
                    }
                    initTrackMap()
                    // A selectedDateTime of 0 means no date has been picked yet, so today's points
                    // are loaded. Otherwise the cached trackPoints are redrawn without reloading.
                    if (viewModel.selectedDateTime == 0L) {
                        viewModel.loadTrackPoints(System.currentTimeMillis())
                    } else {
                        val points = viewModel.trackPoints.value
                        if (!points.isNullOrEmpty()) {
                            renderTrackPoints(points)
                        } else {
                            aMap?.clear()
                        }
                    }
                } else {
                    //实时
                    initRealtimeMap()
                }
            }
            // Points that arrive while the realtime tab is active are not drawn; they are drawn
            // later by the tab observer's branch when the user switches to the track tab.
            viewModel.trackPoints.observe(this) {
                if (viewModel.selectedTabIndex.value == 1) {
                    //轨迹展示
                    if (it.isNotEmpty()) {
                        renderTrackPoints(it)
                    } else {
                        aMap?.clear()
                    }
                }
            }
            if (notSelf) {
                // The delete menu exists only for other users, and position 0 is its single item.
                // Deletion runs only after the confirm dialog's positive button.
                binding.titleBar.setMenu(this, arrayListOf(getString(R.string.delete)), object : TitleBar.OnMenuItemClickListener {
                    override fun onClick(position: Int) {
                        if (position == 0) {
                            DefaultAlertDialog(this@PathActivity).setMessage(R.string.delete_carefor_alert_msg)
                                    .setNegativeButton(R.string.cancel, null)
                                    .setPositiveButton(R.string.delete) {
                                        viewModel.delete()
                                    }.show()
                        }
                    }
                })
            }
            // On success, posts a string action on the default EventBus so subscribers can react,
            // then closes this screen.
            viewModel.deleteSuccess.observe(this, EventObserver {
                EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_CARE_FOR_LIST_CHANGE")
                finish()
            })
            initDateRecyclerView()
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why the
     * CALL_PHONE permission check precedes every call.
     */
    private fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }


    /**
     * 判断是否需要隐藏遮罩，自己的实时位置及今天、昨天的轨迹不显示遮罩
     */
    private fun checkIfNeedMask() {
        // Once the view model reports unlocked, this method never changes the mask state again.
        if (viewModel.unlocked) {
            return
        }
        // The mask is hidden during a trial, for a charged VIP, or when not charging and ads
        // cannot be shown; in those cases no action text is set.
        if (MyApplication.instance.onTrial
                || (AppUtils.isCharge() && AppUtils.isVip()) || (!AppUtils.isCharge() && !MyApplication.instance.canAdShow())) {
            viewModel.hideMask.value = true
            return
        }
        viewModel.maskActionText.value = if (AppUtils.isCharge()) {
            "开通VIP"
        } else {
            "看视频免费体验"
        }
        // Another user's data is always masked here. For one's own data, realtime, today and the
        // previous day stay visible; for example, picking a date three days back on the track tab
        // sets hideMask to false.
        if (notSelf) {
            viewModel.hideMask.value = false
        } else {
            if (viewModel.selectedTabIndex.value == 0
                    || DateUtils.isSame(5, viewModel.selectedDateTime, System.currentTimeMillis())
                    || DateUtils.isSame(5, viewModel.selectedDateTime, DateUtils.getPreviousDay(System.currentTimeMillis()))) {
                viewModel.hideMask.value = true
            } else {
                viewModel.hideMask.value = false
            }
        }
    }

    private fun updateCareForLocationBtnVisibility() {
        // Needs both coordinates and the realtime tab; a tab index that is still null also hides
        // the button.
        binding.backButton.visibility = if (lat != null && lng != null && viewModel.selectedTabIndex.value == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initDateRecyclerView() {
        val adapter = LabelAdapter(viewModel.dateSelectViewData)
        binding.dateRecyclerView.adapter = adapter
        binding.dateRecyclerView.layoutManager = centerLayoutManager
        labelSnapHelper.attachToRecyclerView(binding.dateRecyclerView)
        // A tap only scrolls the label to the centre. Selection happens in the idle-scroll
        // callback below, so taps and swipes take the same path.
        adapter.setOnItemClickListener { _, _, position ->
            centerLayoutManager.smoothScrollToPosition(binding.dateRecyclerView, RecyclerView.State(), position)
        }
        binding.dateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reads the label stored under the labelTag tag of the snapped view. It then
                    // marks it checked, redraws every label, loads that day's points and re-checks
                    // the mask.
                    val snapView = labelSnapHelper.findSnapView(centerLayoutManager)!!
                    val item = snapView.getTag(R.id.labelTag) as LabelAdapter.LabelItem
                    viewModel.checkDateItem(item)
                    adapter.notifyDataSetChanged()
                    //加载数据
                    viewModel.loadTrackPoints(item.timestamp)
                    checkIfNeedMask()
                }
            }
        })
    }

    /**
     * The MapView has no lifecycle of its own, so each activity callback below forwards to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // aMap is set only where onCreate binds the service.
        if (aMap != null) unbindService(this)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionsRequester match the result and invoke the callback set in
        // onCreate.
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun initTrackMap() {
        if (aMap == null) {
            return
        }
        aMap!!.setMyLocationEnabled(false)// false表示隐藏定位层并不可触发定位
        aMap!!.uiSettings.isZoomControlsEnabled = false
        // Shows the map content approval number from the map in distanceText; the realtime init
        // does the same.
        binding.distanceText.text = aMap!!.getMapContentApprovalNumber()
    }

    private fun initRealtimeMap() {
        if (aMap == null) {
            return
        }
        // Clearing removes track polylines and markers, including the care-for marker, which is
        // added again below through moveToCareForLocation when lat is set.
        aMap!!.clear()

        // 自定义系统定位蓝点
        mapStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_current_location))
        mapStyle.interval(5000) //更新位置间隔5秒
        // 自定义精度范围的圆形边框颜色
        mapStyle.strokeColor(0x4454E9E2)
        // 设置圆形的填充颜色
        mapStyle.radiusFillColor(0x4454E9E2)
        aMap!!.setMyLocationStyle(mapStyle)
        aMap!!.setMyLocationEnabled(true)// true表示显示定位层并可触发定位
        aMap!!.uiSettings.isZoomControlsEnabled = false
        binding.distanceText.text = aMap!!.getMapContentApprovalNumber()
        // Any drag sets location type 5 on the shared style; only the locate button sets type 4
        // again.
        aMap!!.setOnMapTouchListener {
            if (it.actionMasked == MotionEvent.ACTION_MOVE) {
                mapStyle.myLocationType(5)
                aMap!!.setMyLocationStyle(mapStyle)
            }
        }
        // With no passed-in position, only the zoom level of 18 is applied.
        if (lat == null) {
            aMap!!.moveCamera(CameraUpdateFactory.zoomTo(18f))
        } else {
            moveToCareForLocation()
        }
    }

    private fun moveToCareForLocation() {
        if (aMap == null) {
            return
        }
        // Removing the previous marker keeps repeated back-button taps from stacking markers.
        careForLocationMarker?.remove()
        mapStyle.myLocationType(5)
        aMap!!.setMyLocationStyle(mapStyle)
        //延迟300毫秒添加关注地点标记并移动镜头
        binding.mapView.postDelayed({
            val options = MarkerOptions()
            val latLng = LatLng(lat!!, lng!!)
            options.position(latLng)
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.care_for_location))
            careForLocationMarker = aMap!!.addMarker(options)
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        }, 300)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type leaves locationService null, just as a disconnect does.
        if (service is LocationService.MyBinder) {
            locationService = service.service
        } else {
            locationService = null
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        locationService = null
    }

    /**
     * Both callers pass only non-empty lists, which points[0] below relies on. Example: for points
     * A, B, C with B to C more than 500 apart, reaching C draws A–B solid and B–C dotted, then
     * restarts the run with C. At the end the run [C] has one point, so nothing more is drawn.
     */
    private fun renderTrackPoints(points: List<LatlngPoint>) {
        val aMap = aMap ?: return
        aMap.clear()
        val tempList = ArrayList<LatLng>()
        val builder = LatLngBounds.Builder()
        var lastLatLng: LatLng? = null
        for (point in points) {
            val currentLatLng = point.toLatLng()
            builder.include(currentLatLng)
            if (lastLatLng == null) {
                tempList.add(currentLatLng)
            } else {
                val distance = GeoUtils.getDistance(lastLatLng.longitude, lastLatLng.latitude, currentLatLng.longitude, currentLatLng.latitude)
                // The distance goes into GeoUtils.getDistance with longitude before latitude. Gaps
                // over 500 end the current solid run and are bridged by a dotted line.
                if (distance > 500) {
                    aMap.addPolyline(PolylineOptions().addAll(tempList).width(UiUtils.dp2pxF(6f)).color(-0xff6e01)).zIndex = 3f
                    aMap.addPolyline(PolylineOptions().color(-0xff6e01).width(UiUtils.dp2pxF(6f)).add(lastLatLng, currentLatLng).setDottedLine(true)).zIndex = 3f
                    tempList.clear()
                }
                tempList.add(currentLatLng)
            }
            lastLatLng = currentLatLng
        }
        // A final run of a single point draws no line, so a one-point track shows only its start
        // marker.
        if (tempList.size > 1) {
            aMap.addPolyline(PolylineOptions().addAll(tempList).width(UiUtils.dp2pxF(6f)).color(-0xff6e01)).zIndex = 3f
        }
        // The start marker is always added; the end marker only when there is a distinct last
        // point.
        addStartOrEndMarker(true, LatLng(points[0].lat, points[0].lng))
        if (points.size > 1) {
            val point = points[points.size - 1]
            addStartOrEndMarker(false, LatLng(point.lat, point.lng))
        }
        // Fits the camera to the bounds of every point, with 40 dp of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), UiUtils.dp2px(40f)))
    }

    /**
     * Reads the aMap field directly; it is only called from renderTrackPoints, after that method's
     * null check.
     */
    private fun addStartOrEndMarker(isStartMarker: Boolean, latLng: LatLng) {
        val resId = if (isStartMarker) {
            R.drawable.ic_start_point
        } else {
            R.drawable.ic_end_point
        }
        val options = MarkerOptions()
        options.position(latLng)
        options.icon(BitmapDescriptorFactory.fromResource(resId))
        aMap!!.addMarker(options)
    }
}
