/*
 * Builds one friend's location path for a chosen day from locally stored points and server data,
 * and publishes it through path while loading tracks server requests. For today it asks the server
 * only for points after the newest stored one, stores those not already held, then publishes the
 * whole stored day. For a past day it publishes stored points if there are any, and otherwise
 * fetches the full day from the server and stores it. friend must be set before loadPath is
 * called, and onDestroy cancels the coroutine scope that all of this work runs in.
 */
package tech.eldetra.location.ui.main.location

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import galbedex.lib.MKMP
import galbedex.lib.entity.Friend
import galbedex.lib.entity.LocationPoint
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import tech.eldetra.location.MyApplication
import tech.eldetra.location.data.DataSourceManager
import tech.eldetra.location.data.entity.LatlngPoint
import tech.eldetra.location.data.source.LatlngPointDataSource
import tech.eldetra.location.utils.AppConfig2
import java.util.Calendar

class LocationPathViewModel : BaseViewModel() {
    val ready = MutableLiveData<Boolean>()
    val active = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val highlighted = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    private val dataSource: LatlngPointDataSource = DataSourceManager.getLatlngPointDataSource()
    val path = MutableLiveData<List<LatlngPoint>>()
    /**
     * Must be assigned before loadPath; every load reads friend.userId and asserts it is non-null.
     */
    lateinit var friend: Friend
    /**
     * MainScope runs on the main thread, so setting LiveData values directly inside these
     * coroutines is allowed.
     */
    private val scope: CoroutineScope = MainScope()
    private val handler = Handler(Looper.getMainLooper())

    init {
        ready.value = AppConfig2.isReady()
        active.value = false
        loading.value = false
    }

    fun loadPath(date: Long) {
        scope.launch {
            val dayStart = DateUtils.getStartOfDay(date)
            // One millisecond before the next day's start, so the range [dayStart, dayEnd] covers
            // the whole day inclusively.
            val dayEnd = DateUtils.getStartOfDay(DateUtils.getDay(date, 1)) - 1
            val isToday = DateUtils.isSame(Calendar.DAY_OF_MONTH, date, System.currentTimeMillis())
            if (isToday) {
                //从本地最后一个点之后开始请求
                val lastPoint = dataSource.findLatestLatlngPoint(friend.userId!!)
                val lastTime = lastPoint?.time ?: dayStart
                // A newest stored point outside today's range means nothing of today is held, so
                // the whole day is fetched. Otherwise the fetch starts 1 ms after that point so it
                // is not fetched again. For example, with dayStart 1000 and a stored point at
                // 5000, fromTime is 5001.
                val fromTime = if (dayStart > lastTime || lastTime >= dayEnd) {
                    dayStart
                } else {
                    lastTime + 1
                }
                loadPathFromServer(fromTime, dayEnd, true)
            } else {
                // A past day goes to the server only when nothing is stored for it, so a day that
                // has stored points is never refreshed.
                val points = dataSource.findList(friend.userId!!, dayStart, dayEnd)
                if (points.isEmpty()) {
                    loadPathFromServer(dayStart, dayEnd, false)
                } else {
                    handler.post {
                        path.value = points
                        loading.value = false
                    }
                }
            }
        }
    }

    /**
     * Fetches points in [startTime, endTime] with the fixed arguments 1 and 2000. todayPath
     * selects whether the result is merged into the stored day or published as it is.
     */
    private fun loadPathFromServer(startTime: Long, endTime: Long, todayPath: Boolean) {
        loading.value = true
        MKMP.getInstance().api().getLocationPath(friend.userId!!, startTime, endTime, 1, 2000, object : RespDataCallback<List<LocationPoint>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<LocationPoint>?) {
                loading.value = false
                if (data != null && data.isNotEmpty()) {
                    val json = MyApplication.gson.toJson(data)
                    // Serializing the LocationPoint list and parsing it back converts each item
                    // into a LatlngPoint by matching JSON field names.
                    val latlngPoints: List<LatlngPoint> = MyApplication.gson.fromJson(json, LatlngPointListToken().getType())
                    if (todayPath) {
                        scope.launch {
                            val insertList = mutableListOf<LatlngPoint>()
                            //只插入没有插入过的
                            val localList = dataSource.findTodayList(friend.userId!!)
                            latlngPoints.onEach {
                                // The comparison uses LatlngPoint's equality against the stored
                                // list, so a point is skipped only if an equal one is already
                                // stored.
                                if (!localList.contains(it)) {
                                    insertList.add(it)
                                }
                            }
                            dataSource.insert(insertList)
                            // The store is re-read so the path shows all of the day's points, not
                            // just the new batch.
                            val list = dataSource.findTodayList(friend.userId!!)
                            path.value = list
                        }
                    } else {
                        scope.launch {
                            // The insert runs in the background while the server list is published
                            // at once, without waiting for it.
                            dataSource.insert(latlngPoints)
                        }
                        path.value = latlngPoints
                    }
                } else if (todayPath) {
                    scope.launch {
                        val list = dataSource.findTodayList(friend.userId!!)
                        path.value = list
                    }
                } else {
                    // A past day with no points, or a failed request, clears the day shown before.
                    path.value = emptyList()
                }
            }
        })
    }

    fun setHighlighted(value: Boolean) {
        // setValue notifies observers even when the value is equal, so this check suppresses
        // redundant notifications.
        if (highlighted.value != value) {
            highlighted.value = value
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // Cancels pending loads; any error thrown by cancelling is ignored.
            scope.cancel()
        }catch (ignore:Throwable) {

        }
    }
}
