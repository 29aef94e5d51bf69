/*
 * Loads and publishes one user's location track for a chosen day, and handles removing that user
 * from the viewer's cared-for list and the VIP or ad action that lifts a mask. Past days are read
 * from the local point store first and fetched from the server only when none are stored. Today is
 * always fetched from the server, starting after the newest stored point, then merged into the
 * store and re-read. Results reach the screen through LiveData fields, and loadingLiveData doubles
 * as a guard so only one load runs at a time. The day labels that drive selection are built once
 * and cached.
 */
package tech.priravan.location.ui.path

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

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.LatlngPoint
import tech.priravan.location.data.entity.Resp
import tech.priravan.location.data.entity.TractPointResp
import tech.priravan.location.data.source.DataSourceManager
import tech.priravan.location.entity.Event
import tech.priravan.location.ad.AdHelper
import tech.priravan.location.common.SessionManager
import tech.priravan.location.common.Navigator
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

internal class PathViewModel : BaseViewModel() {
    lateinit var userId: String
    lateinit var username: String
    lateinit var nickname: String
    var selectedDate = 0L//选中的日期
    /**
     * Built on first use by getDayLabels and kept for the life of the view model, so the list and
     * its selected flags are shared with every caller.
     */
    private var dayLabels: List<LabelAdapter.DayLabel>? = null
    var maskDismissed = false
    val selectedLabel = MutableLiveData<Int>().apply { value = 0 }
    val visibleLiveData = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Cleared to an empty list at the start of each load, so observers briefly see no points
     * before the new ones arrive.
     */
    val pointsLiveData = MutableLiveData<List<LatlngPoint>>().apply { value = listOf() }
    private val pointDataSource = DataSourceManager.getLatlngPointDataSource(MyApplication.instance)
    val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    val deleteEventLiveData = MutableLiveData<Event<Unit>>()
    val maskLiveData = MutableLiveData<Boolean>().apply { value = false }
    val vipTextLiveData = MutableLiveData<String>().apply { value = "开通VIP" }

    private fun formatDateTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)
    }

    /**
     * With syncLocal true the response is merged into the local store and the full stored list for
     * today is shown. With syncLocal false the response is stored in the background and shown
     * directly. Every response or error resets loadingLiveData, which releases the guard in
     * loadTrackPoints.
     */
    private fun requestPoints(startTime: String, endTime: String, syncLocal: Boolean) {
        HttpUtil.get("/home/query/current/location?startTime=$startTime&endTime=$endTime&userId=$userId", JsonResponseConverter(TractPointResp::class.java), object : NetCallback<TractPointResp>() {
            override fun handleResponse(resp: TractPointResp) {
                val list = resp.data
                if (resp.code == 0 && list != null && list.isNotEmpty()) {
                    if (syncLocal) {
                        GlobalScope.launch {
                            // Points equal to one already stored for today are skipped, so the
                            // request overlap at its start time does not create duplicate rows.
                            val needAddList = mutableListOf<LatlngPoint>()
                            val localList = pointDataSource.findTodayList(userId)
                            list.forEach {
                                if (!localList.contains(it)) {
                                    needAddList.add(it)
                                }
                            }
                            pointDataSource.insert(needAddList)
                            val newList = pointDataSource.findTodayList(userId)
                            // LiveData.value may only be set on the main thread, so the result is
                            // handed back from the coroutine here.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                pointsLiveData.value = newList
                            }
                        }
                    } else {
                        GlobalScope.launch {
                            pointDataSource.insert(list)
                        }
                        pointsLiveData.value = list
                    }
                } else {
                    if (syncLocal) {
                        // On an empty or failed reply for today the stored points are still shown,
                        // and postValue is used because this runs off the main thread.
                        GlobalScope.launch {
                            val localList = pointDataSource.findTodayList(userId)
                            pointsLiveData.postValue(localList)
                        }
                    }
                    Logger.e("PathViewModel", "轨迹查询失败：${resp.msg}")
                }
                loadingLiveData.value = false
            }

            override fun onError(t: Throwable) {
                loadingLiveData.value = false
                Logger.e("PathViewModel", "轨迹查询失败：${t.message}")
            }
        })
    }

    //加载指定日期的轨迹点
    fun loadTrackPoints(dateTime: Long) {
        // loadingLiveData stays true until requestPoints or the local branch below clears it, so a
        // second call made during that time is dropped.
        if (loadingLiveData.value == true) { //正在加载，防止多次进入
            return
        }
        selectedDate = dateTime
        loadingLiveData.value = true
        pointsLiveData.value = listOf()
        val startTime = DateUtils.getStartOfDay(dateTime)
        // One millisecond before the next day's start is the last instant of the selected day, so
        // both bounds fall inside that day.
        val endTime = DateUtils.getStartOfDay(DateUtils.getNextDay(dateTime)) - 1
        GlobalScope.launch {
            // The start of the selected day is compared with the start of today.
            if (startTime != DateUtils.getStartOfDay(System.currentTimeMillis())) {
                //先在本地尝试获取轨迹点
                val list = pointDataSource.findList(userId, startTime, endTime)
                if (list.isEmpty()) {//本地轨迹点为空，从网络获取
                    requestPoints(formatDateTime(startTime), formatDateTime(endTime), false)
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        pointsLiveData.value = list
                        loadingLiveData.value = false
                    }
                }
            } else {
                val latestPoint = pointDataSource.findLatestLatlngPoint(userId)
                val start = latestPoint?.time ?: startTime//本地最新数据的时间
                var startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(startTime)
                // For example, if the newest stored point is at 10:15:30.000 today, the request
                // starts from 10:15:30.001. A newest point from an earlier day falls outside the
                // range, so the request starts at midnight.
                if (start in startTime until endTime) {//合并最新点去重
                    startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(start + 1)
                }
                requestPoints(startTimeStr, formatDateTime(endTime), true)
            }
        }
    }

    fun setSelectedLabel(index: Int) {
        // Setting the same index again is skipped, so observers are not notified twice for one
        // selection.
        if (selectedLabel.value != index) {
            selectedLabel.value = index
        }
    }

    fun selectLabel(label: LabelAdapter.DayLabel) {
        getDayLabels().forEach {
            // Each label is marked selected exactly when its text matches, which clears the
            // previous selection.
            it.selected = label.text == it.text
        }
    }

    //移出关心的人
    fun deleteTutelageRelation() {
        loadingLiveData.value = true
        val body = JSONObject().apply {
            put("inTutelageId", userId)
            put("tutelageId", SessionManager.loginData?.id)
            put("flag", 1)
        }.toJSONString()
        HttpUtil.postJson("/tutelage/del/tutelage/relation", body, JsonResponseConverter(Resp::class.java), object : NetCallback<Resp>() {
            override fun handleResponse(resp: Resp) {
                loadingLiveData.value = false
                if (resp.code == 0) {
                    // An Event wrapper is posted, so observers can handle the removal only once,
                    // for example across a configuration change.
                    deleteEventLiveData.value = Event(Unit)
                } else {
                    Logger.e("PathViewModel", "删除关心的人失败：${resp.msg}")
                    ToastUtils.showShort(R.string.delete_failed)
                }
            }

            override fun onError(t: Throwable) {
                loadingLiveData.value = false
                Logger.e("PathViewModel", "删除关心的人失败：${t.message}")
                ToastUtils.showShort(R.string.delete_failed)
            }
        })
    }

    fun getDayLabels(): List<LabelAdapter.DayLabel> {
        if (dayLabels == null) {
            val list = mutableListOf<LabelAdapter.DayLabel>()
            val currentTimestamp = System.currentTimeMillis()
            // Builds 34 labels for offsets -31 to 2 days. Only offsets -29 to 0 (30 labels) get a
            // timestamp and text. The two oldest and two future slots stay blank.
            for (i in -31 until 3) {
                val label = LabelAdapter.DayLabel()
                if (i in -29..0) {
                    label.timestamp = DateUtils.getDay(currentTimestamp, i)
                    label.text = when (i) {
                        0 -> {
                            label.selected = true
                            getString(R.string.today)
                        }
                        -1 -> getString(R.string.yesterday)
                        else -> SimpleDateFormat("M月d日", Locale.CHINA).format(DateUtils.getDay(currentTimestamp, i))
                    }
                }
                list.add(label)
            }
            // After reversing, index 0 is offset +2, today sits at index 2, yesterday at index 3,
            // and the oldest dated label at index 31.
            list.reverse()
            dayLabels = list
        }
        return dayLabels!!
    }

    fun onVipClick(v: View) {
        if (SessionManager.isVip) {
            Navigator.openVipPage(v.context)
        } else {
            // Non-VIP users watch a reward ad. When it completes, maskDismissed records the choice
            // and maskLiveData is set to true.
            AdHelper.showRewardAd(UiUtils.getActivityByContext(v.context), "remove_mask", 0L) {
                maskDismissed = true
                maskLiveData.value = true
            }
        }
    }
}
