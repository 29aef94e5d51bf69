/*
 * Shows a person's location or one day's recorded track on a map, drawing on either a Tencent map
 * fragment or an AMap `MapView`, as chosen by `viewModel.ready`. The friend arrives as JSON in the
 * intent. The `highlighted` LiveData switches between marker mode (a single position) and path
 * mode (the track loaded by `viewModel.loadPath`). The date controls move a shared `Calendar` and
 * reload the path, and the `path` observer redraws it. Browsing other days first passes through a
 * VIP, reward-ad or payment check. EventBus location events keep the user's own marker current
 * while not in path mode.
 */
package tech.eldetra.location.ui.main.location

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.commons.util.SysShareUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import galbedex.lib.MKMP
import galbedex.lib.entity.Friend
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.eldetra.location.ui.common.dialog.AdCallback
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.databinding.LocationPathActivityBinding
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.utils.ActivityNavigator
import tech.eldetra.location.utils.AppConfig2

/**
 * Only one of `aMap` and `tencentMap` is set in `onCreate`. Every drawing method branches on the
 * same `ready` flag, so each one only touches the map that exists.
 */
class LocationPathActivity : BaseBindingActivity<LocationPathViewModel, LocationPathActivityBinding>() {

    companion object {
        /**
         * Carries a `Friend` serialised as JSON; without it the activity finishes at once.
         */
        const val EXTRA_FRIEND = "friend"
        /**
         * Optional boolean that sets the initial value of `highlighted`, so true opens straight
         * into path mode for today.
         */
        const val EXTRA_SHOW_PATH = "show_path"
    }

    /**
     * Assigned only when `ready` is false. The AMap helpers dereference it with `!!` on that
     * assumption.
     */
    private var aMap: AMap? = null
    /**
     * Assigned only when `ready` is true, from the fragment created in `onCreate`.
     */
    private var tencentMap: TencentMap? = null

    /**
     * Lazy, so the picker is first built by `initDatePicker`.
     */
    private val datePicker by lazy { DatePicker(this) }
    /**
     * The selected day for the track. It starts at the current moment and is shared by the picker,
     * the previous and next buttons, and `updateDate`. Only the date fields are changed, so the
     * time of day stays as it was when created.
     */
    private val calendar = Calendar.getInstance()

    override fun getViewModelClass() = LocationPathViewModel::class.java

    override fun getLayoutId() = R.layout.location_path_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        // The early `return` keeps the rest of setup from running without a friend to show.
        val friendJson = intent.getStringExtra(EXTRA_FRIEND)
        if (friendJson.isNullOrEmpty()) {
            finish()
            return
        }
        val friend = MyApplication.gson.fromJson(friendJson, Friend::class.java)
        viewModel.friend = friend
        // `active` means the friend is the signed-in user. That decides between live device
        // location and the friend's last uploaded location.
        viewModel.active.value = friend.userId == AppUtils.getUserId()

        binding.backView.setOnClickListener {
            finish()
        }

        // Called whichever map is used, matching the lifecycle forwarding in `onResume`,
        // `onPause`, `onSaveInstanceState` and `onDestroy`.
        binding.mapView.onCreate(savedInstanceState)
        // `ready` must already hold a value here, or `!!` throws.
        if (viewModel.ready.value!!) {
            val tencentFragment = SupportMapFragment.newInstance(this)
            supportFragmentManager.beginTransaction()
                .replace(R.id.tencentMapView, tencentFragment)
                .commit()
            // The map reference is kept for every later Tencent drawing call.
            tencentMap = tencentFragment.map
            tencentMap?.uiSettings?.apply {
                setScaleViewEnabled(false)
            }
        } else {
            aMap = binding.mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            // Shows the AMap content approval number under the map.
            binding.numberText.text =
                "高德软件有限公司\n" + aMap!!.mapContentApprovalNumber
        }
        // The guard avoids a second `register` call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.callLayout.setOnClickListener {
            // `ACTION_DIAL` only opens the dialer with the number filled in. It is used only when
            // the username passes the phone-number check.
            if (AppUtils.isPhoneNumRight(friend.username)) {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${friend.username}"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                ToastUtils.showShort("好友联系电话未知")
            }
        }
        binding.shareLayout.setOnClickListener {
            // For the user's own entry, the live location from the location service is shared. For
            // a friend, the last uploaded location is shared, with a missing address becoming ""
            // and missing coordinates 0.0.
            if (viewModel.active.value == true) {
                val locationService = AppConfig2.locationService
                val location = locationService?.currentLocation
                if (null == location) {
                    ToastUtils.showShort("暂未获取到当前位置信息")
                } else {
                    showLocationInfo(
                        location.address,
                        location.latitude,
                        location.longitude
                    )
                }
            } else {
                if (friend.location != null) {
                    showLocationInfo(
                        friend.location!!.address ?: "",
                        friend.location!!.lat ?: 0.0,
                        friend.location!!.lng ?: 0.0
                    )
                } else {
                    ToastUtils.showShort("好友暂未上传位置信息")
                }
            }
        }
        // In path mode, today's path is loaded the first time; after that the cached list is
        // redrawn. In marker mode, the user's own location is shown, or the friend marker, which
        // is drawn only when both `lat` and `lng` are present.
        viewModel.highlighted.observe(this) {
            if (it) {
                if (viewModel.path.value == null) {
                    viewModel.loadPath(System.currentTimeMillis())
                } else {
                    drawPath(viewModel.path.value!!)
                }
            } else {
                if (viewModel.active.value == true) {
                    showCurrentLocation()
                } else {
                    val lat = friend.location?.lat
                    val lng = friend.location?.lng
                    if (lat != null && lng != null) {
                        showFriendMarkerAt(lat, lng)
                    }
                }
            }
        }
        // Setting the value after the observer is attached makes that observer do the first
        // drawing once the activity is started.
        viewModel.highlighted.value = intent.getBooleanExtra(EXTRA_SHOW_PATH, false)
        initDatePicker()
        binding.dateText.setOnClickListener {
            // Opening the picker is gated, and the picker is preset to the currently selected day.
            checkVipThen {
                datePicker.wheelLayout.setDefaultValue(DateEntity.target(calendar.time))
                datePicker.show()
            }
        }
        // One dialog instance is reused, shown and dismissed by the `loading` LiveData.
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setMessage("加载中...")
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        // Going back a day is gated by the same VIP or ad check as the picker.
        binding.preDayText.setOnClickListener {
            checkVipThen {
                calendar.add(Calendar.DATE, -1)
                updateDate()
            }
        }
        binding.nextDayText.setOnClickListener {
            // Going forward is not gated but stops at today. When `calendar` falls on the same day
            // as now, the click does nothing.
            if (!DateUtils.isSame(Calendar.DATE, System.currentTimeMillis(), calendar.timeInMillis)) {
                calendar.add(Calendar.DATE, 1)
                updateDate()
            }
        }
        // Path results are drawn only in path mode. A null path is drawn as an empty list, which
        // just clears the map.
        viewModel.path.observe(this) {
            if (viewModel.highlighted.value == true) {
                drawPath(it ?: emptyList())
            }
        }
    }

    /**
     * Limits the picker to the range from the first day of 2000 to today. Month 0 in
     * `Calendar.set` is January.
     */
    private fun initDatePicker() {
        val minCalendar = Calendar.getInstance().apply {
            set(2000, 0, 1)
        }
        datePicker.wheelLayout.apply {
            setDateMode(0)
            setRange(DateEntity.target(minCalendar), DateEntity.today())
            setDateLabel("年", "月", "日")
            setDefaultValue(DateEntity.today())
        }
        // Date labels use year-month-day without zero padding.
        viewModel.message.value = SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(System.currentTimeMillis())
        // The picker reports a 1-based month, while `Calendar` months are 0-based, hence `month -
        // 1`.
        datePicker.setOnDatePickedListener { year, month, day ->
            calendar.set(year, month - 1, day)
            updateDate()
        }
    }

    /**
     * Refreshes the label, requests the selected day's path, and greys out the next-day button
     * once today is reached. The colour matches the no-op in the next-day click handler.
     */
    private fun updateDate() {
        viewModel.message.value = SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).format(calendar.time)
        viewModel.loadPath(calendar.timeInMillis)
        if (DateUtils.isSame(Calendar.DATE, System.currentTimeMillis(), calendar.timeInMillis)) {
            binding.nextDayText.setTextColor(ContextCompat.getColor(this, R.color.gray))
        } else {
            binding.nextDayText.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }
    }

    /**
     * Shares the address and coordinates as plain text through the system share sheet. Longitude
     * is listed before latitude.
     */
    private fun showLocationInfo(address: String, lat: Double, lng: Double) {
        // `Locale.ENGLISH` keeps a '.' decimal separator. Rounding is to four places, e.g.
        // 31.23456 becomes "31.2346".
        val latStr = String.format(Locale.ENGLISH, "%.4f", lat)
        val lngStr = String.format(Locale.ENGLISH, "%.4f", lng)
        SysShareUtils.shareText(
            this,
            "位置",
            "地址：$address\n经度：$lngStr\n纬度：$latStr"
        )
    }

    /**
     * `onRewarded` runs only when the callback reports `false`. A `true` result shows a dialog and
     * grants nothing.
     */
    private fun showRewardAd(onRewarded: () -> Unit) {
        AdHelper.loadAndShowRewardVideoAd(this, AdCallback(this), true, true) { loadFailed ->
            if (loadFailed) {
                AlertDialog.Builder(this)
                    .setMessage("未看完广告，无法使用此功能")
                    .setPositiveButton("确定", null)
                    .show()
            } else {
                onRewarded()
            }
        }
    }

    /**
     * Asks before playing the ad. Cancelling drops `onRewarded` without running it.
     */
    private fun showAdConfirm(onRewarded: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage("当前功能需要完整观看完一次视频广告才可获取一次使用机会。")
            .setPositiveButton("观看广告") { _, _ ->
                showRewardAd(onRewarded)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * VIP users run the action directly. Otherwise, with trial enabled and ads able to show, the
     * user chooses between payment and an ad. Without that, payment takes priority. Opening the
     * pay page never runs `onRewarded`.
     */
    private fun checkVipThen(onRewarded: () -> Unit) {
        if (AppUtils.isVip()) {
            onRewarded.invoke()
        } else {
            val appConfig = AppUtils.getAppConfig()
            if (appConfig?.showTrial == true && MKMP.getInstance().canAdShow()) {
                // 可支付时同时提供开通会员选项，否则仅提供观看广告
                if (AppConfig2.isPayEnabled && AppUtils.hasAvailablePayMethod(this)) {
                    AlertDialog.Builder(this)
                        .setMessage(
                            "要使用此功能可以通过以下方式：\n" +
                                    "1、开通会员，无使用限制，无广告。（推荐）\n" +
                                    "2、观看视频广告，每完整观看一次获得一次机会。"
                        )
                        .setPositiveButton("开通会员") { _, _ ->
                            ActivityNavigator.openPayPage(this)
                        }
                        .setNegativeButton("取消", null)
                        .setNeutralButton("观看广告") { _, _ ->
                            showRewardAd(onRewarded)
                        }
                        .show()
                } else {
                    showAdConfirm(onRewarded)
                }
            } else {
                // Traced: not VIP, no trial, no pay method, ads unavailable leads to `onRewarded`
                // running free. Not VIP, no trial, no pay method, ads available leads to the ad
                // confirmation.
                if ((AppConfig2.isPayEnabled && AppUtils.hasAvailablePayMethod(this)) || !MKMP.getInstance().canAdShow()) {
                    if (AppConfig2.isPayEnabled && AppUtils.hasAvailablePayMethod(this)) {
                        ActivityNavigator.openPayPage(this)
                    } else {
                        onRewarded.invoke()
                    }
                } else {
                    showAdConfirm(onRewarded)
                }
            }
        }
    }

    /**
     * Does nothing when the service or its location is null. Otherwise it clears every overlay,
     * draws the indicator rotated to the service's heading, and centres the camera at zoom 17.
     */
    private fun showCurrentLocation() {
        val locationService = AppConfig2.locationService
        if (locationService != null) {
            val location = locationService.currentLocation
            if (location != null) {
                if (viewModel.ready.value!!) {
                    val tencentMap = tencentMap!!
                    tencentMap.clearAllOverlays()
                    val point = LatLng(location.latitude, location.longitude)
                    val markerOptions = MarkerOptions(point)
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_indicator))
                    markerOptions.rotation(locationService.heading)
                    tencentMap.addMarker(markerOptions)
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f))
                } else {
                    val aMap = this.aMap!!
                    aMap.clear()
                    val markerOptions = com.amap.api.maps.model.MarkerOptions()
                    val point = com.amap.api.maps.model.LatLng(location.latitude, location.longitude)
                    markerOptions.position(point)
                    markerOptions.rotateAngle(locationService.heading)
                    markerOptions.icon(
                        com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_location_indicator)
                    )
                    aMap.addMarker(markerOptions)
                    aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(point, 17f))
                }
            }
        }
    }

    /**
     * Same clear-and-centre steps as `showCurrentLocation`, but with the location-marker icon and
     * no rotation.
     */
    private fun showFriendMarkerAt(lat: Double, lng: Double) {
        if (viewModel.ready.value!!) {
            val tencentMap = tencentMap!!
            tencentMap.clearAllOverlays()
            val point = LatLng(lat, lng)
            val markerOptions = MarkerOptions(point)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
            tencentMap.addMarker(markerOptions)
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 17f))
        } else {
            val aMap = this.aMap!!
            aMap.clear()
            val markerOptions = com.amap.api.maps.model.MarkerOptions()
            val point = com.amap.api.maps.model.LatLng(lat, lng)
            markerOptions.position(point)
            markerOptions.icon(
                com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)
            )
            aMap.addMarker(markerOptions)
            aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(point, 17f))
        }
    }

    /**
     * Routes to the drawing method for whichever map is in use.
     */
    private fun drawPath(paths: List<LatlngPoint>) {
        if (viewModel.ready.value!!) {
            drawTencentPath(paths)
        } else {
            drawAMapPath(paths)
        }
    }

    /**
     * Splits the track into segments wherever two consecutive points are more than 500 m apart.
     * Each segment gets a start marker, an end marker and a 7 dp polyline, and all points go into
     * the camera bounds. Example: for A, B, C with B to C over 500 m, A gets a start marker. At C,
     * B gets an end marker, line A-B is drawn and C starts a new list. If C is the last point, it
     * gets no marker and no line.
     */
    private fun drawAMapPath(paths: List<LatlngPoint>) {
        // Returns quietly when AMap is not the active map.
        val aMap = this.aMap ?: return
        aMap.clear()
        val latLngList = mutableListOf<com.amap.api.maps.model.LatLng>()
        val builder = LatLngBounds.Builder()
        var lastLatLng: com.amap.api.maps.model.LatLng? = null
        paths.forEachIndexed { index, item ->
            val carLatLng = item.toLatLng()
            if (lastLatLng == null) {
                latLngList.add(carLatLng)
                builder.include(carLatLng)
                addAMapMarker(true, carLatLng)
            } else {
                // `distanceBetween` writes the distance in metres to `results[0]`.
                val results = FloatArray(2)
                Location.distanceBetween(
                    lastLatLng!!.latitude,
                    lastLatLng!!.longitude,
                    carLatLng.latitude,
                    carLatLng.longitude,
                    results
                )
                // 相邻两点相距超过500米时结束当前轨迹段，另起一段
                if (results[0] > 500f) {
                    addAMapMarker(false, lastLatLng!!)
                    builder.include(lastLatLng!!)
                    // The final point gets no start marker, since no line could follow it.
                    if (index < paths.size - 1) {
                        builder.include(carLatLng)
                        addAMapMarker(true, carLatLng)
                    }
                    // The segment is drawn before `carLatLng` is added, so the line ends at the
                    // previous point.
                    aMap.addPolyline(
                        PolylineOptions().addAll(latLngList)
                            .width(UiUtils.dp2pxF(7f))
                            .color(0xFF0091FF.toInt())
                    ).apply { zIndex = 3f }
                    latLngList.forEach {
                        builder.include(it)
                    }
                    latLngList.clear()
                }
                latLngList.add(carLatLng)
            }
            lastLatLng = carLatLng
        }
        // A trailing list of one point, or an empty list, draws no line and no end marker.
        if (latLngList.size > 1) {
            aMap.addPolyline(
                PolylineOptions().addAll(latLngList)
                    .width(UiUtils.dp2pxF(7f))
                    .color(0xFF0091FF.toInt())
            ).apply { zIndex = 3f }
            latLngList.forEach {
                builder.include(it)
            }
            val latLng = latLngList.last()
            addAMapMarker(false, com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude))
        }
        // Fits the camera to every point included above, with 40 dp padding.
        val bounds: LatLngBounds? = builder.build()
        if (bounds != null) {
            aMap.moveCamera(
                com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    UiUtils.dp2px(40f)
                )
            )
        }
    }

    /**
     * Same segmentation and 500 m rule as `drawAMapPath`, using the Tencent types.
     */
    private fun drawTencentPath(paths: List<LatlngPoint>) {
        val tencentMap = this.tencentMap ?: return
        tencentMap.clearAllOverlays()
        val latLngList = mutableListOf<LatLng>()
        val builder = com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.Builder()
        var lastLatLng: LatLng? = null
        paths.forEachIndexed { index, item ->
            val carLatLng = item.toTencentLatLng()
            if (lastLatLng == null) {
                latLngList.add(carLatLng)
                builder.include(carLatLng)
                addTencentMarker(true, carLatLng)
            } else {
                val results = FloatArray(2)
                Location.distanceBetween(
                    lastLatLng!!.latitude,
                    lastLatLng!!.longitude,
                    carLatLng.latitude,
                    carLatLng.longitude,
                    results
                )
                // 相邻两点相距超过500米时结束当前轨迹段，另起一段
                if (results[0] > 500f) {
                    addTencentMarker(false, lastLatLng!!)
                    // Includes both the segment's last point and the next segment's first point in
                    // the bounds.
                    builder.include(lastLatLng)
                    if (index < paths.size - 1) {
                        builder.include(carLatLng)
                        addTencentMarker(true, carLatLng)
                    }
                    tencentMap.addPolyline(
                        com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions().addAll(latLngList)
                            .width(UiUtils.dp2pxF(7f))
                            .color(0xFF0091FF.toInt())
                    ).apply { zIndex = 3 }
                    builder.include(latLngList)
                    latLngList.clear()
                }
                latLngList.add(carLatLng)
            }
            lastLatLng = carLatLng
        }
        if (latLngList.size > 1) {
            tencentMap.addPolyline(
                com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions().addAll(latLngList)
                    .width(UiUtils.dp2pxF(7f))
                    .color(0xFF0091FF.toInt())
            ).apply { zIndex = 3 }
            builder.include(latLngList)
            val latLng = latLngList.last()
            addTencentMarker(false, LatLng(latLng.latitude, latLng.longitude))
        }
        // Any failure while building the bounds or moving the camera is discarded, leaving the
        // camera where it was.
        try {
            tencentMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    UiUtils.dp2px(40f)
                )
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * Green-flag or end icon by `start`. It requires `aMap`, so it is only called from the AMap
     * path code.
     */
    private fun addAMapMarker(start: Boolean, position: com.amap.api.maps.model.LatLng) {
        val icon = if (start) R.drawable.ic_start_point else R.drawable.ic_end_point
        aMap!!.addMarker(
            com.amap.api.maps.model.MarkerOptions().position(position)
                .icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(icon))
        )
    }

    /**
     * Tencent counterpart of `addAMapMarker`. It requires `tencentMap`.
     */
    private fun addTencentMarker(start: Boolean, position: LatLng) {
        val icon = if (start) R.drawable.ic_start_point else R.drawable.ic_end_point
        tencentMap!!.addMarker(
            com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions(position)
                .icon(BitmapDescriptorFactory.fromResource(icon))
        )
    }

    override fun onResume() {
        super.onResume()
        // The `MapView` needs these lifecycle calls forwarded even when the Tencent fragment is
        // the one displayed.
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
        // Pairs with the registration in `onCreate`.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the map can be drawn to directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChange(location: MapLocation) {
        // Follows the live location only when viewing one's own entry outside path mode, so an
        // open track is never replaced by a marker.
        if (viewModel.active.value == true && viewModel.highlighted.value != true) {
            showCurrentLocation()
        }
    }
}
