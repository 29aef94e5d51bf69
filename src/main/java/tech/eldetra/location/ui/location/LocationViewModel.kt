/*
 * Holds the list of care entries shown on the location screen and keeps it current from the
 * server. The list starts with one entry for the logged-in user. loadData fetches the care list
 * and rebuilds the list with the user's entry first. It then sends a live-location request for
 * each other entry and reverse-geocodes the coordinates of fetched entries into addresses.
 * Geocoding writes the address into the entry in place and reassigns items to its own value so
 * observers redraw, while the notify calls post a one-off request whose outcome is only logged.
 */
package tech.eldetra.location.ui.location

import android.view.View
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSONObject
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import tech.eldetra.location.MyApplication
import tech.eldetra.location.data.entity.CareForEntry
import tech.eldetra.location.data.entity.CareForListResp
import tech.eldetra.location.data.entity.CareForLocation
import tech.eldetra.location.data.entity.LoginRespData
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class LocationViewModel : BaseViewModel() {

    /**
     * Every value this class assigns has the current user's entry at index 0, with later elements
     * taken from the server list in server order.
     */
    val items = MutableLiveData<List<CareForEntry>>()

    init {
        // Set before any load so the screen has the user's own row even when logged out, in which
        // case that entry's userId is null.
        items.value = getFixedItems()
    }

    /**
     * 添加被监护人
     */
    fun addCareFor(v: View) {
        // Logged-out users are sent to login instead of the add screen.
        if (AppUtils.isLoggedIn()) {
            JumpUtils.goAddCareFor(v.context)
        } else {
            JumpUtils.goLogin(v.context)
        }
    }

    /**
     * 发送安全信息
     */
    fun sendSafe() {
        requestNotify(false)
    }

    /**
     * 请求帮助
     */
    fun askForHelp() {
        requestNotify(true)
    }

    private fun requestNotify(help: Boolean) {
        val reqData = JSONObject()
        val myInfo = AppUtils.getLoginRespData()
        // myInfo is null when no login data exists, so id can be null here and the request is
        // still sent.
        reqData.put("id", myInfo?.id)
        // noticeType 1 marks a help request and 2 a safety message, and this is the only
        // difference between sendSafe and askForHelp.
        reqData.put("noticeType", if (help) 1 else 2)
        val json = reqData.toJSONString()
        HttpUtil.postJsonBody("/tutelage/notice/tutelage/person", json, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                Logger.e("LocationViewModel", "求助信息发送失败：$t")
            }

            override fun onSuccess(resp: Resp) {
                // Code 0 counts as success and any other code logs msg. Neither outcome is retried
                // or passed to the UI.
                if (resp.code == 0) {
                    Logger.d("LocationViewModel", "求助信息发送成功")
                } else {
                    Logger.e("LocationViewModel", "求助信息发送失败：${resp.msg}")
                }
            }
        })
    }

    /**
     * 获取[entry]的地址
     */
    fun getAddress(entry: CareForEntry) {
        // Entries without both coordinates are skipped, so no geocode request is made and their
        // address stays as it is.
        if (entry.currentLocation?.lat != null && entry.currentLocation?.lng != null) {
            val search = GeocodeSearch(context)
            search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    if (result?.regeocodeAddress?.formatAddress != null) {
                        entry.currentLocation?.address = result.regeocodeAddress.formatAddress
                        // Reassigning the same list makes LiveData notify observers. Without it,
                        // the address change made by mutating the entry would not be observed.
                        items.value = items.value
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

                }
            })
            // 根据坐标查询地址
            val point = LatLonPoint(entry.currentLocation!!.lat!!, entry.currentLocation!!.lng!!)
            // Reverse-geocodes within a radius of 200 around the point, with coordinates of type
            // GeocodeSearch.AMAP.
            search.getFromLocationAsyn(RegeocodeQuery(point, 200F, GeocodeSearch.AMAP))
        }
    }

    /**
     * 生成[items]的初始值，仅包含本人的条目。
     */
    fun getFixedItems(): List<CareForEntry> {
        return listOf(
            CareForEntry().apply {
                // Built anew on each call, so using this list replaces whatever location the
                // user's entry held before.
                userId = AppUtils.getLoginRespData()?.id
                username = AppUtils.getUsername()
                currentLocation = CareForLocation()
            }
        )
    }

    /**
     * 加载被监护人列表
     */
    fun loadData() {
        // 如果没有登录，不请求
        val userInfo = AppUtils.getLoginRespData() ?: return
        val reqData = JSONObject()
        reqData.put("id", userInfo.id)
        val json = reqData.toJSONString()
        HttpUtil.postJsonBody("/tutelage/list/Intutelage/person", json, JsonResponseConverter(CareForListResp::class.java), object : NetCallback<CareForListResp>() {
            override fun onError(t: Throwable) {
                Logger.e("LocationViewModel", "被监护人列表获取失败：$t")
            }

            override fun onSuccess(resp: CareForListResp) {
                if (resp.code == 0 && resp.data != null) {
                    // careforSize counts only server entries, not the user's own row.
                    MyApplication.instance.careforSize = resp.data!!.size
                    // 加入我的条目
                    val newItems = mutableListOf<CareForEntry>()
                    // Only the first entry whose username matches the current user is kept, and it
                    // stays at index 0. If none matches, a fresh entry for the user is placed at
                    // index 0 instead.
                    for (item in items.value!!) {
                        if (item.username == AppUtils.getUsername()) {
                            newItems.add(item)
                            break
                        }
                    }
                    if (newItems.isEmpty()) newItems.addAll(getFixedItems())
                    // Server entries follow the user's row, so for three returned entries newItems
                    // holds four elements and indices 1 to 3 are server entries.
                    newItems.addAll(resp.data!!)
                    for (i in newItems.indices) {
                        // Index 0 is the user's own entry, so no live-location request is made for
                        // it and its location is kept as is.
                        if (i == 0) {
                            // 保持现有位置
                        } else {
                            // 请求位置信息
                            getRealtimeLocation(userInfo, newItems[i])
                            // 拿现有数据给新数据
                            val item = items.value!!.firstOrNull { it.userId == newItems[i].userId }
                            // An old entry with the same userId gives its location only when the
                            // server sent none, so a known position and address survive a reload
                            // that returns no location.
                            if (item != null) {
                                if (newItems[i].currentLocation == null) {
                                    newItems[i].currentLocation = item.currentLocation
                                    newItems[i].currentLocation?.address = item.currentLocation?.address
                                }
                            }
                        }
                    }
                    // Assigned before geocoding starts, so each getAddress callback mutates
                    // entries already in this list and its reassignment refreshes it.
                    items.value = newItems
                    // 所有的新数据都要请求地址
                    for (item in resp.data!!) {
                        // Only server entries are geocoded here, and the user's entry at index 0
                        // is not.
                        getAddress(item)
                    }
                } else {
                    // data.size is logged so a non-zero code can be told apart from a null list.
                    Logger.e("LocationViewModel", "被监护人列表获取失败，msg = ${resp.msg}，data.size = ${resp.data?.size}")
                }
            }
        })
    }

    /**
     * 请求[careForEntry]的实时位置
     */
    private fun getRealtimeLocation(userInfo: LoginRespData, careForEntry: CareForEntry) {
        val reqData = JSONObject()
        reqData.put("tutelageId", userInfo.id)
        reqData.put("inTutelageId", careForEntry.userId)
        val json = reqData.toJSONString()
        // Only code and msg of the response are checked, and nothing is written to careForEntry or
        // items.
        HttpUtil.postJsonBody("/tutelage/get/Intutelage/location", json, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onError(t: Throwable) {
                Logger.e("LocationViewModel", "被监护人实时位置请求失败：$t")
            }

            override fun onSuccess(resp: Resp) {
                if (resp.code == 0) {
                    Logger.d("LocationViewModel", "被监护人实时位置请求成功")
                } else {
                    Logger.e("LocationViewModel", "被监护人实时位置请求失败：${resp.msg}")
                }
            }
        })
    }
}
