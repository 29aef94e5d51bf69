/*
 * Loads one user's location track for a chosen day and exposes it through LiveData, along with day
 * labels, removal of this user's tie to the logged-in user, and unlocking of a masked view.
 * loadTrackPoints turns a timestamp into a day range. Past days are read from the local point
 * store first and fetched from the server only when nothing is stored. Today is always fetched
 * from the server, starting after the newest stored point, and the result is merged into local
 * storage before being shown. The loading flag is both a progress signal and a guard, and userId
 * must be assigned before loadTrackPoints or delete runs.
 */
package tech.eldetra.location.ui.path

import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.DateUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tech.eldetra.location.R
import tech.eldetra.location.MyApplication
import tech.eldetra.location.ads.AdHelper
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.data.entity.Resp
import tech.eldetra.location.data.entity.TractPointResp
import tech.eldetra.location.data.source.DataSourceManager
import tech.eldetra.location.entity.Event
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class PathViewModel : BaseViewModel() {
    val selectedTabIndex = MutableLiveData<Int>().apply { value = 0 }
    val notMyself = MutableLiveData<Boolean>().apply { value = true }
    val trackPoints = MutableLiveData<List<LatlngPoint>>().apply { value = emptyList() }
    private val pointDateSource = DataSourceManager.getLatlngPointDataSource(MyApplication.instance)
    val loading = MutableLiveData<Boolean>().apply { value = false }
    lateinit var userId: String
    lateinit var username: String
    lateinit var nickname: String
    val deleteSuccess = MutableLiveData<Event<Unit>>()
    /**
     * Filled on the first read of dateSelectViewData and never rebuilt, so labels such as today
     * stay tied to the moment of that first read.
     */
    private var cachedDateSelectViewData: List<LabelAdapter.LabelItem>? = null
    val hideMask = MutableLiveData<Boolean>().apply { value = false }
    val maskActionText = MutableLiveData<String>().apply { value = "开通VIP" }

    // 加载轨迹点
    fun loadTrackPoints(timestamp: Long) {
        // A call made while a load or delete is running is dropped, so selectedDateTime and the
        // shown track keep the earlier request.
        if (loading.value == true) {
            return
        }
        selectedDateTime = timestamp
        loading.value = true
        // Cleared up front so the previous day's track is not shown while the new one loads.
        trackPoints.value = emptyList()
        // 开始时间
        val startTime = DateUtils.getStartOfDay(timestamp)
        // 结束时间
        val endTime = DateUtils.getStartOfDay(DateUtils.getNextDay(timestamp)) - 1
        MainScope().launch {
            // 不是今天
            if (!DateUtils.isSame(Calendar.DATE, timestamp, System.currentTimeMillis())) {
                // 先查本地数据
                val localList = pointDateSource.findList(userId, startTime, endTime)
                // 本地数据没有，从网络拉取
                if (localList.isEmpty()) {
                    // A past day with no stored points goes to the server with isToday false, and
                    // that path stores the response, so later views of the same day are served
                    // locally.
                    getPointsFromServer(formatQueryTime(startTime), formatQueryTime(endTime), false)
                } else {
                    // Publishes the local result on the main thread and ends loading without any
                    // server call.
                    AndroidSchedulers.mainThread().scheduleDirect {
                        trackPoints.value = localList
                        loading.value = false
                    }


                }
            } else {// 今天
                var queryStart = startTime
                // 查找最新的点
                val latestPoint = pointDateSource.findLatestLatlngPoint(userId)
                if (latestPoint != null) {
                    // 起始点取最新点的时间
                    val time = latestPoint.time
                    // The newest stored point is used only if it lies within today. For example, a
                    // point at 08:15:00.000 gives 08:15:00.001, which formatQueryTime turns back
                    // into 08:15:00, so that point can come back from the server and is then
                    // skipped by the merge.
                    if (startTime <= time && time < endTime) {
                        queryStart = time + 1
                    }
                }
                getPointsFromServer(formatQueryTime(queryStart), formatQueryTime(endTime), true)
            }
        }
    }

    /**
     * Second precision in the device's default time zone; the ENGLISH locale keeps the digits
     * ASCII.
     */
    private fun formatQueryTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)
    }

    // 从服务器上获取轨迹点
    private fun getPointsFromServer(start: String, end: String, isToday: Boolean) {
        val url = "/home/query/current/location?startTime=$start&endTime=$end&userId=$userId"
        HttpUtil.get(url, JsonResponseConverter(TractPointResp::class.java), object : NetCallback<TractPointResp>() {
            override fun onSuccess(resp: TractPointResp) {
                // Success means code 0 and a non-empty list; an empty list is handled like a
                // failure.
                if (resp.code == 0 && !resp.data.isNullOrEmpty()) {
                    if (isToday) {
                        // 获取今天的本地数据，然后和服务器返回的进行合并
                        MainScope().launch {
                            val newList = mutableListOf<LatlngPoint>()
                            // 查询本地今天的数据
                            val localList = pointDateSource.findTodayList(userId)
                            // 把服务器的新轨迹点保存到本地
                            resp.data?.forEach {
                                // Server points already stored locally are skipped, as decided by
                                // List.contains and so by LatlngPoint's equals.
                                if (localList.contains(it)) {
                                    return@forEach
                                }
                                newList.add(it)
                            }
                            pointDateSource.insert(newList)
                            // Re-reads after the insert so the screen gets the stored points plus
                            // the new ones, not just the server's slice.
                            val todayList = pointDateSource.findTodayList(userId)
                            AndroidSchedulers.mainThread().scheduleDirect {
                                trackPoints.value = todayList
                            }
                        }
                        // Loading ends right away, before the merged list from the coroutine is
                        // published.
                        loading.value = false
                    } else {
                        MainScope().launch {
                            pointDateSource.insert(resp.data!!)
                        }
                        // A past day shows the server list directly while the insert runs
                        // separately.
                        trackPoints.value = resp.data
                        loading.value = false
                    }
                } else {// 服务器没此轨迹点
                    // With no new server points, today still shows whatever is stored locally; a
                    // past day stays empty.
                    if (isToday) {
                        MainScope().launch {
                            trackPoints.postValue(pointDateSource.findTodayList(userId))
                        }
                    }
                    Logger.e("PathViewModel", "轨迹查询失败：${resp.msg}")
                    loading.value = false
                }
            }

            override fun onError(error: Throwable) {
                loading.value = false
                Logger.e("PathViewModel", "轨迹查询失败：${error.message}")
            }
        })
    }

    // 选择的日期时间
    var selectedDateTime = 0L

    /**
     * Exactly the items whose text equals the tapped item's text end up selected, and every other
     * item is cleared.
     */
    fun checkDateItem(item: LabelAdapter.LabelItem) {
        dateSelectViewData.forEach {
            it.selected = item.text == it.text
        }
    }

    /**
     * Only changes the value when it differs, so observers are not triggered again for the same
     * tab.
     */
    fun selectTab(position: Int) {
        if (position != selectedTabIndex.value) {
            selectedTabIndex.value = position
        }
    }

    // 删除关心的人
    fun delete() {
        loading.value = true
        val jsonObject = JSONObject()
        // inTutelageId is the viewed user and tutelageId is the logged-in user's id, which is null
        // when there is no login data.
        jsonObject["inTutelageId"] = userId
        jsonObject["tutelageId"] = AppUtils.getLoginRespData()?.id
        jsonObject["flag"] = 1
        HttpUtil.postJsonBody("/tutelage/del/tutelage/relation", jsonObject.toJSONString(), JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun onSuccess(resp: Resp) {
                loading.value = false
                if (resp.code == 0) {
                    // Wrapped in Event so observers can treat the deletion as a one-time signal.
                    deleteSuccess.value = Event(Unit)
                } else {
                    Logger.e("PathViewModel", "删除关心的人失败：${resp.msg}")
                    ToastUtils.showShort(R.string.delete_failed)
                }
            }

            override fun onError(error: Throwable) {
                loading.value = false
                Logger.e("PathViewModel", "删除关心的人失败：${error.message}")
                ToastUtils.showShort(R.string.delete_failed)
            }
        })
    }

    val dateSelectViewData: List<LabelAdapter.LabelItem>
        get() {
            if (cachedDateSelectViewData == null) {
                val list = mutableListOf<LabelAdapter.LabelItem>()
                val now = System.currentTimeMillis()
                var item: LabelAdapter.LabelItem
                // Builds 34 items for offsets -31 to 2, but only offsets -29 to 0 get a timestamp
                // and text; offsets -31, -30, 1 and 2 stay default items.
                for (i in -31..2) {
                    item = LabelAdapter.LabelItem()
                    if (i <= 0 && i >= -29) {
                        item.timestamp = DateUtils.getDay(now, i)
                        when (i) {
                            0 -> {
                                item.text = getString(R.string.today)
                                item.selected = true
                            }
                            -1 -> {
                                item.text = getString(R.string.yesterday)
                            }
                            else -> {
                                // Days older than yesterday are labelled with month and day, for
                                // example 3月5日.
                                item.text = SimpleDateFormat("M月d日", Locale.CHINA).format(DateUtils.getDay(now, i))
                            }
                        }
                    }
                    list.add(item)
                }
                // After reversing, the order runs from offset 2 down to -31, so today is at index
                // 2 and yesterday at index 3, with two default items at each end.
                list.reverse()
                cachedDateSelectViewData = list
            }
            return cachedDateSelectViewData!!
        }
    // 标识已解锁
    var unlocked = false

    /**
     * When AppUtils.isCharge() is true this opens VIP selection. Otherwise it shows a reward
     * video, and its callback marks the view unlocked and hides the mask.
     */
    fun goSelectVip(view: View) {
        if (AppUtils.isCharge()) {
            JumpUtils.goSelectVip(view.context)
        } else {
            AdHelper.showRewardVideoAd(UiUtils.getActivityByContext(view.context), "remove_mask", 0L) {
                unlocked = true
                hideMask.value = true
            }
        }
    }
}
