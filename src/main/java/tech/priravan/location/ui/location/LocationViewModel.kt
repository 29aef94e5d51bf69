/*
 * Keeps the list of care-for entries for the location screen, with the logged-in user's own entry
 * first and the people returned by the server after it. loadCareForEntries posts the login id and
 * rebuilds that list. For each other person it asks the server for a location and carries over
 * data already known from the previous list, then publishes the list and reverse-geocodes each
 * returned entry with AMap. Geocoding writes addresses into the entry objects in place and
 * re-posts the LiveData so observers redraw. Help notices and location requests are one-shot posts
 * whose callbacks only log.
 */
package tech.priravan.location.ui.location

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
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.CareForEntry
import tech.priravan.location.data.entity.CareForListResp
import tech.priravan.location.data.entity.CareForLocation
import tech.priravan.location.data.entity.LoginRespData
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel

class LocationViewModel : BaseViewModel() {
    /**
     * Index 0 is meant to hold the user's own entry, which loadCareForEntries finds again by
     * username.
     */
    private val mEntries: MutableLiveData<List<CareForEntry>> = MutableLiveData()

    init {
        // Seeds one self entry with an empty location, so observers get a list before any network
        // reply.
        mEntries.value = createMutableList()
    }

    private fun createMutableList(): List<CareForEntry> {
        val entry = CareForEntry()
        // Null when no login data is stored, so the self entry can then have no userId.
        entry.userId = SessionManager.AppSettings.loginData?.id
        entry.username = SessionManager.AppSettings.username
        entry.currentLocation = CareForLocation()
        return listOf(entry)
    }

    fun getEntries(): MutableLiveData<List<CareForEntry>> = mEntries

    fun onViewClick(v: View) {
        Navigator.openCareForDetail(v.context)
    }

    /**
     * 加载被监护人列表。
     * 请求：/tutelage/list/Intutelage/person
     */
    fun loadCareForEntries() {
        val data = SessionManager.AppSettings.loginData
        // Without login data nothing is requested, and the current list stays as it is.
        if (data != null) {
            val jsonObject = JSONObject()
            jsonObject["id"] = data.id
            val content = jsonObject.toJSONString()
            HttpUtil.postJson(
                "/tutelage/list/Intutelage/person",
                content,
                JsonResponseConverter(CareForListResp::class.java),
                object : NetCallback<CareForListResp>() {
                    override fun handleResponse(resp: CareForListResp) {
                        if (resp.code == 0 && resp.data != null) {
                            // The tab index gets the number of returned people, which leaves out
                            // the self entry.
                            MyApplication.instance.setTabIndex(resp.data!!.size)
                            val list = mutableListOf<CareForEntry>()
                            // If no current entry matches the username, no self entry is added, so
                            // the first returned person lands at index 0 and the loop below skips
                            // it.
                            mEntries.value!!.firstOrNull { e -> e.username == SessionManager.AppSettings.username }?.run { list.add(this) }
                            list.addAll(resp.data!!)
                            // Index 0 is skipped as the self entry. For example, with self plus
                            // two returned people, only indices 1 and 2 get a location request and
                            // a merge.
                            list.forEachIndexed { index, entry ->
                                if (index != 0) {
                                    requestLocation(data, entry)
                                    // Matches against the previous list by userId. If the fresh
                                    // entry has no location, the old location object is reused
                                    // whole. Otherwise the new coordinates are kept with the old
                                    // address until resolveAddress replaces it.
                                    val existed = mEntries.value!!.firstOrNull { e -> e.userId == entry.userId }
                                    if (existed != null) {
                                        if (entry.currentLocation == null) {
                                            entry.currentLocation = existed.currentLocation
                                        } else {
                                            entry.currentLocation?.address = existed.currentLocation?.address
                                        }
                                    }
                                }
                            }
                            // The list is published before geocoding, so carried-over addresses
                            // show at once.
                            mEntries.value = list
                            // Only server entries are geocoded, never the self entry. Entries
                            // without coordinates are dropped inside resolveAddress.
                            resp.data!!.forEach { e ->
                                resolveAddress(e)
                            }
                        } else {
                            Logger.e("LocationViewModel", "被监护人列表获取失败，msg = ${resp.msg}，data.size = ${resp.data?.size}")
                        }
                    }

                    override fun onError(t: Throwable) {
                        Logger.e("LocationViewModel", "被监护人列表获取失败：${t.message}")
                    }
                })
        }
    }

    fun resolveAddress(entry: CareForEntry) {
        // Both coordinates must be present; the !! reads in the query below depend on this check.
        if (entry.currentLocation?.lat == null || entry.currentLocation?.lng == null) {
            return
        }
        val geocodeSearch = GeocodeSearch(this.getContext())
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // rCode is not checked. A null result or a null address leaves the previous
                // address unchanged.
                if (result?.regeocodeAddress?.formatAddress != null) {
                    entry.currentLocation?.address = result.regeocodeAddress.formatAddress
                    // Re-assigning the same list reference notifies observers, because the entry
                    // was changed in place.
                    mEntries.value = mEntries.value
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }
        })
        // Queries within a 200 radius around the point, with coordinates given in AMap's own
        // system.
        geocodeSearch.getFromLocationAsyn(
            RegeocodeQuery(
                LatLonPoint(entry.currentLocation!!.lat!!, entry.currentLocation!!.lng!!),
                200F,
                GeocodeSearch.AMAP
            )
        )
    }

    /**
     * 发送求助通知。
     */
    fun sendHelpRequest() {
        sendNotice(true)
    }

    /**
     * 取消求助
     */
    fun cancelHelpRequest() {
        sendNotice(false)
    }

    /**
     * 发送求助提醒
     * 请求：/tutelage/notice/tutelage/person
     *
     * @param help 是否求助
     */
    private fun sendNotice(help: Boolean) {
        val jsonObject = JSONObject()
        jsonObject["id"] = SessionManager.AppSettings.loginData?.id
        // 1 marks a help request and 2 a cancellation. The id is sent even when it is null.
        jsonObject["noticeType"] = if (help) 1 else 2
        val content = jsonObject.toJSONString()
        HttpUtil.postJson("/tutelage/notice/tutelage/person", content, JsonResponseConverter(Resp::class.java), HelpNoticeCallback())
    }

    /**
     * Only logs the outcome and changes no view-model state.
     */
    class HelpNoticeCallback internal constructor() : NetCallback<Resp>() {
        override fun handleResponse(resp: Resp) {
            if (resp.code == 0) {
                Logger.d("LocationViewModel", "求助信息发送成功")
            } else {
                Logger.e("LocationViewModel", "求助信息发送失败：${resp.msg}")
            }
        }

        override fun onError(t: Throwable) {
            Logger.e("LocationViewModel", "求助信息发送失败：${t.message}")
        }
    }

    /**
     * Sends the watcher id and the watched person's id. The reply is only logged, so this method
     * never changes mEntries.
     */
    private fun requestLocation(data: LoginRespData, entry: CareForEntry) {
        val jsonObject = JSONObject()
        jsonObject["tutelageId"] = data.id
        jsonObject["inTutelageId"] = entry.userId
        val content = jsonObject.toJSONString()
        HttpUtil.postJson("/tutelage/get/Intutelage/location", content, JsonResponseConverter(Resp::class.java), LocationPushCallback())
    }

    /**
     * 被监护人实时位置请求回调
     */
    class LocationPushCallback internal constructor() : NetCallback<Resp>() {
        override fun handleResponse(resp: Resp) {
            if (resp.code == 0) {
                Logger.d("LocationViewModel", "被监护人实时位置请求成功")
            } else {
                Logger.e("LocationViewModel", "被监护人实时位置请求失败：${resp.msg}")
            }
        }

        override fun onError(t: Throwable) {
            Logger.e("LocationViewModel", "被监护人实时位置请求失败：${t.message}")
        }
    }
}
