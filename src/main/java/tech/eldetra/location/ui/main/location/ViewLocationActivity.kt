/*
 * Shows one location, passed in the intent, as a marker on one of two map SDKs, chosen by the view
 * model's useTencentMapLive flag. onCreate sets up the title bar, then either adds a Tencent map
 * fragment or starts the embedded AMap view. If both coordinates are present, it clears that map,
 * adds a single marker and moves the camera there at zoom 17. Only the AMap branch gets destroy,
 * pause, resume and save-state calls forwarded from this activity. Every read of the flag uses !!,
 * so it must already hold a value when onCreate runs.
 */
package tech.eldetra.location.ui.main.location

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.amap.api.maps.AMap
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

import galbedex.lib.ui.BaseBindingActivity

import tech.eldetra.location.R
import tech.eldetra.location.databinding.ViewLocationActivityBinding

/**
 * 查看位置
 */
class ViewLocationActivity : BaseBindingActivity<ViewLocationViewModel,ViewLocationActivityBinding>() {

    /**
     * Only one of these two fields is set, matching the flag: tencentMap in the Tencent branch,
     * aMap in the other.
     */
    private var tencentMap: TencentMap? = null
    private var aMap: AMap? = null

    override fun getLayoutId() = R.layout.view_location_activity

    override fun getViewModelClass() = ViewLocationViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.titleText.text = "查看位置"
        binding.titleBar.backIcon.setOnClickListener(::onBackClicked)
        binding.titleBar.root.setBackgroundColor(Color.WHITE)

        if (viewModel.useTencentMapLive.value!!){
            val mapFragment = SupportMapFragment.newInstance(this)
            supportFragmentManager.beginTransaction().replace(R.id.tencentMapView, mapFragment).commit()
            tencentMap = mapFragment.map
            tencentMap?.uiSettings?.isScaleViewEnabled = false
        }else{
            // The AMap MapView must receive the activity's lifecycle calls, starting with onCreate
            // here and continuing in the overrides below.
            binding.mapView.onCreate(savedInstanceState)
            aMap = binding.mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            // Shows the provider line and the map's content approval number under the AMap view.
            binding.numberText.text = "高德软件有限公司\n${aMap!!.mapContentApprovalNumber}"
        }

        // NaN is the marker for a missing extra: if either coordinate is absent (for example, only
        // latitude is sent), the NaN check below fails and no marker is drawn.
        val latitude = intent.getDoubleExtra("latitude", Double.NaN)
        val longitude = intent.getDoubleExtra("longitude", Double.NaN)
        if (!latitude.isNaN() && !longitude.isNaN()){
            if (viewModel.useTencentMapLive.value!!){
                tencentMap!!.apply {
                    // Clearing first leaves exactly one marker on the map.
                    clearAllOverlays()
                    val latLng = LatLng(latitude, longitude)
                    addMarker(MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)))
                    moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                }
            }else{
                aMap!!.apply {
                    clear()
                    // The AMap model classes are fully qualified because the short names LatLng,
                    // MarkerOptions and BitmapDescriptorFactory are imported from the Tencent SDK.
                    val options = com.amap.api.maps.model.MarkerOptions()
                    val latLng = com.amap.api.maps.model.LatLng(latitude, longitude)
                    options.position(latLng)
                    options.icon(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
                    addMarker(options)
                    moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(latLng, 17f))
                }
            }

        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 高德地图控件跟随页面生命周期
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!viewModel.useTencentMapLive.value!!) {
            binding.mapView.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!viewModel.useTencentMapLive.value!!) {
            binding.mapView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.useTencentMapLive.value!!) {
            binding.mapView.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!viewModel.useTencentMapLive.value!!) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

}
