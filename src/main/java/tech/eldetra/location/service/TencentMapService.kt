/*
 * Drives the Tencent location SDK and turns its fixes into app-wide location updates. refreshState
 * restarts tracking as a single fresh fix or as a stream of updates every 5 seconds, with this
 * class as the listener, while stopTracking and releaseResources both detach it. Each callback
 * passes through logLocationResult. A fix that passes fills the shared city and address once. If
 * its coordinates changed, it is posted as a MapLocation on EventBus and sent to subscribers. It
 * is also handed to handleLocation as a LocationInfo, and lastLocation2 backs getCurrentLocation.
 */
package tech.eldetra.location.service

import android.os.Looper
import com.github.commons.util.LogUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.MKMP
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import tech.eldetra.location.entity.LocationInfo
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.utils.AppConfig2

class TencentMapService : AbstractLocationService(), TencentLocationListener {

    /**
     * Obtained on first use, so applicationContext is read only once tracking starts or stops.
     */
    private val locationManager: TencentLocationManager by lazy {
        TencentLocationManager.getInstance(applicationContext)
    }

    /**
     * Holds the last fix whose coordinates differed from the one before it. It stays null until
     * the first successful fix, and until then getCurrentLocation returns null.
     */
    private var lastLocation2: TencentLocation? = null

    /**
     * Returns true only when location is non-null and error equals ERROR_OK. A null location gives
     * false whatever the error code, which is what lets onLocationChanged use location!!
     * afterwards.
     */
    private fun logLocationResult(location: TencentLocation?, error: Int, reason: String?): Boolean {
        location?.run {
            StringBuffer().apply {
                when (error) {
                    TencentLocation.ERROR_OK -> {
                        append("定位成功").append("\n")
                                .append("定位类型：" + coordinateType).append("\n")
                                .append("经度：" + longitude).append("\n")
                                .append("纬度：" + latitude).append("\n")
                                .append("精度：" + accuracy).append("\n")
                                .append("提供者：" + provider).append("\n")
                                .append("速度：" + speed + "米/秒").append("\n")
                                .append("角度：" + bearing).append("\n")
                                .append("国家：" + nation).append("\n")
                                .append("省：" + province).append("\n")
                                .append("市：" + city).append("\n")
                                .append("城市编码：" + cityCode).append("\n")
                                .append("区：" + district).append("\n")
                                .append("地址：" + address).append("\n")
                                .append("定位时间：" + SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(time)).append("\n")
                    }
                    else -> {
                        append("定位失败").append("\n")
                                .append("错误码：" + error).append("\n")
                                .append("错误描述：" + reason).append("\n")
                    }
                }
            }
            return error == TencentLocation.ERROR_OK
        }
        return false
    }

    override fun refreshState() {
        // Removing the listener first keeps a repeated refresh from stacking a new request on top
        // of one that is already running.
        stopTracking()
        val locationOption = MKMP.getInstance().getLocationOption()
        // TencentLocationRequest类通过走TencentLocationManager的requestLocationUpdates方法进行请求。
        if (locationOption.onceLocation) {
            // Asks for a one-shot fix with no request object, delivered on the main thread.
            locationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper())
        } else {
            locationManager.requestLocationUpdates(TencentLocationRequest.create().apply {
                interval = 5000 // 5 秒定位间隔
                requestLevel = 3 // 获取行政区划等地址信息
                isAllowGPS = locationOption.gpsEnabled // 允许使用 GPS 定位
                locMode = 10
            }, this)
        }
        LogUtil.d("LocationService", "腾讯定位启动")
    }

    override fun stopTracking() {
        locationManager.removeUpdates(this)
    }

    override fun releaseResources() {
        stopTracking()
    }

    override fun getCurrentLocation(): MapLocation? {
        return lastLocation2?.let { AppConfig2.instance.toMapLocation(it) }
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (logLocationResult(location, error, reason)) {
            AppUtils.apply {
                // Fills the shared city and address only while no address is stored, so later
                // fixes never overwrite them.
                if (currentAddress.isNullOrEmpty()) {
                    // Drops the province when it equals the city. A province P with city P gives
                    // P, while a province P with city C gives PC.
                    currentGeoCity = "${if (location!!.province == location.city) "" else location.province}${location.city}"
                    currentAddress = location.address
                    LogUtil.d("LocationService", "腾讯地图定位成功：${location.address}")
                }
            }

            val ll = LocationInfo.parse(location!!)
            // 新定位时若纬度、经度都和上次值相同则不回调
            if (!(location.latitude == lastLocation2?.latitude
                            && location.longitude == lastLocation2?.longitude)) {
                lastLocation2 = location

                val mapLocation = AppConfig2.instance.toMapLocation(location)
                EventBus.getDefault().post(mapLocation)
                notifyMapLocation(mapLocation)
            }
            // setLastLocation runs only when handleLocation returns true for the parsed fix.
            if (handleLocation(ll)) {
                setLastLocation(ll)
            }
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        LogUtil.d("LocationService", "onStatusUpdate：name = $name, status = $status, desc = $desc")
    }
}
