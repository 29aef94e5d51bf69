/*
 * Drives the membership purchase screen: it loads the goods list, asks the server to create an
 * order for the checked item, hands the returned payment data to the Alipay or WeChat Pay SDK,
 * then polls the server for the order's status. Alipay returns its result directly on a worker
 * thread. WeChat's result arrives later as a WXPayResult posted through EventBus, so onCreate must
 * register the view model before a WeChat payment starts, and pendingOrderId carries the order
 * between payWithWeChat and onWxPayResult. Polling shares paidQueryCount and failedQueryCount,
 * which only createOrder resets. It ends by emitting paySuccess or payFail, or by resetting login
 * state when auto-login fails.
 */
package tech.priravan.location.ui.vip

import android.app.Activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.Goods
import tech.priravan.location.data.entity.GoodsResp
import tech.priravan.location.data.entity.OrderData
import tech.priravan.location.data.entity.OrderResp
import tech.priravan.location.data.entity.StringResp
import tech.priravan.location.data.entity.WxPayAppOrderResult
import tech.priravan.location.entity.AliPayResult
import tech.priravan.location.entity.Event
import tech.priravan.location.entity.WXPayResult
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.net.HttpUtil
import tech.priravan.location.net.NetCallback
import tech.priravan.location.ui.BaseViewModel
import tech.eldetra.location.R

class SelectVipViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "SelectVipViewModel"
    }

    /**
     * Starts as an empty list so the loop in createOrder never meets null; loadGoods replaces it
     * and marks the first item checked.
     */
    val goodsList = MutableLiveData<List<Goods>>().apply { value = emptyList() }
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val orderData = MutableLiveData<Event<OrderData>>()
    val paySuccess = MutableLiveData<Event<Unit>>()     // 支付成功
    val payFail = MutableLiveData<Event<Unit>>()        // 支付失败
    /**
     * Holds the order being paid through WeChat; onWxPayResult queries only while it is non-empty,
     * and each terminal branch of a non-silent status query clears it.
     */
    private var pendingOrderId = ""
    /**
     * Counts retries while the server answers unpaid; the poll continues while this is below 10,
     * so the eleventh unpaid answer falls to the limit branch.
     */
    var paidQueryCount = 0
    /**
     * Counts retries after a non-zero code or null data: failures one to three each retry and
     * raise it to 3, and the fourth failure gives up through onPayResultQueryFail.
     */
    var failedQueryCount = 0
    val debugBuild = MutableLiveData<Boolean>().apply { value = MyApplication.instance.isDebugBuild }
    val processing = MutableLiveData<Boolean>().apply { value = false }  // 是否正在进行
    /**
     * Has no initial value; createOrder sends true only when it is exactly true, so null counts as
     * false.
     */
    val sandbox = MutableLiveData<Boolean>()    // 是否为测试模式

    override fun onCreate(owner: LifecycleOwner) {
        // The isRegistered guard stops EventBus from throwing on a second register of the same
        // subscriber if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    fun loadGoods() {
        loading.value = true
        val jo = JSONObject()
        jo["appPkgName"] = SessionManager.AppSettings.appPkgName
        HttpUtil.postJson("/home/query/app/waresList", jo.toJSONString(), JsonResponseConverter(GoodsResp::class.java), object : NetCallback<GoodsResp>() {
            override fun onResponse(resp: GoodsResp) {
                loading.value = false
                // Only code 0 with at least one item replaces the list; checking index 0 gives
                // createOrder a default selection, and any other case keeps the previous list and
                // shows a toast.
                if (resp.code == 0 && resp.data != null && resp.data!!.isNotEmpty()) {
                    resp.data!![0].checked = true
                    goodsList.value = resp.data
                    return
                }
                Logger.e(TAG, "会员商品获取失败：${resp.msg}")
                ToastUtils.showShort(R.string.load_fail_try_later)
            }

            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e(TAG, "会员商品获取失败：${t.message}")
                ToastUtils.showShort(R.string.server_access_fail_try_later)
            }
        })
    }

    @Subscribe
    fun onWxPayResult(result: WXPayResult) {
        // Code -2 is treated as a user cancel and only clears loading; any other code goes to the
        // server query, which decides the outcome, unless no order is pending.
        if (result.code == -2) {
            ToastUtils.showShort("用户取消支付")
            loading.value = false
        } else if (pendingOrderId.isNotEmpty()) {
            queryOrderStatus(pendingOrderId, false)
        }
    }

    fun createOrder(payMethod: Int) {
        // Resets both counters so each new order gets the full 10 unpaid and 3 failed retries.
        paidQueryCount = 0
        failedQueryCount = 0
        var goodsId = ""
        // Takes the first checked goods; if none is checked, goodsId stays empty and is sent as
        // is, and a checked item with a null id makes the !! throw.
        for (goods in goodsList.value!!) {
            if (goods.checked) {
                goodsId = goods.id!!
                break
            }
        }
        loading.value = true
        val jo = JSONObject()
        jo["channel"] = SessionManager.AppSettings.channel
        jo["appPkgName"] = SessionManager.AppSettings.appPkgName
        jo["goodsId"] = goodsId
        jo["payMethod"] = payMethod
        jo["sandbox"] = sandbox.value == true
        HttpUtil.postForm("/pay/order", jo, JsonResponseConverter(OrderResp::class.java), object : NetCallback<OrderResp>() {
            override fun onResponse(resp: OrderResp) {
                loading.value = false
                // Only code 0 with non-null data publishes the order; a bad response and a network
                // error both end with the same toast.
                if (resp.code == 0 && resp.data != null) {
                    orderData.value = Event(resp.data!!)
                    return
                }
                Logger.e(TAG, "订单生成失败：${resp.msg}")
                ToastUtils.showShort(R.string.order_create_fail_try_later)
            }

            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e(TAG, "订单生成失败：${t.message}")
                ToastUtils.showShort(R.string.order_create_fail_try_later)
            }
        })
    }

    fun payWithAlipay(activity: Activity, orderId: String, data: String) {
        loading.value = true
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on the app executor
        // instead of the main thread; the true argument asks the SDK to show its own loading UI.
        MyApplication.instance.executor.execute {
            val alipay = PayTask(activity)
            val result = AliPayResult(alipay.payV2(data, true))
            val resultInfo = result.resultStatus
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if ("9000" == resultInfo) {
                // Even on a 9000 result the server is polled non-silently, so paySuccess fires
                // only after the server reports the order as paid.
                queryOrderStatus(orderId, false)
            } else {
                // On failure the query is silent: the request is still sent, but its answer is
                // ignored.
                queryOrderStatus(orderId, true)
                // Maps the status code to a log message; any code not listed falls to the
                // unknown-error text.
                val errInfo = when (resultInfo) {
                    "4000" -> "订单支付失败，${result.memo}，${result.result}"
                    "5000" -> "订单支付失败，重复请求"
                    "6001" -> "订单支付失败，用户取消"
                    "6002" -> "订单支付失败，网络错误"
                    "其它" -> "订单支付失败，其它支付错误"
                    else -> "订单支付失败，未知错误"
                }
                Logger.e(TAG, errInfo)
                // Posted to the main thread because this branch runs on the executor, and
                // LiveData.value may only be set on the main thread.
                AndroidSchedulers.mainThread().scheduleDirect {
                    loading.value = false
                }
                ToastUtils.showShort("支付失败")
            }
        }
    }

    fun payWithWeChat(activity: Activity, orderId: String, data: String) {
        // Stored before WeChat is launched so onWxPayResult, which arrives later through EventBus,
        // knows which order to query.
        pendingOrderId = orderId
        loading.value = true
        try {
            // A parse or SDK exception lands in the catch below, which clears pendingOrderId so
            // that a later callback queries nothing.
            val orderResult = JSON.parseObject(data, WxPayAppOrderResult::class.java)
            MyApplication.instance.baseUrl = orderResult.appid
            val wxApi = WXAPIFactory.createWXAPI(activity, orderResult.appid)
            val request = PayReq()
            request.appId = orderResult.appid
            request.partnerId = orderResult.partnerid
            request.prepayId = orderResult.prepayid
            request.packageValue = orderResult.packageValue
            request.nonceStr = orderResult.noncestr
            request.timeStamp = orderResult.timestamp
            request.sign = orderResult.sign
            // A true result only means the request was handed to WeChat; loading stays on until
            // onWxPayResult and the status query finish.
            if (wxApi.sendReq(request)) {
                Logger.d(TAG, "微信支付调起成功")
            } else {
                ToastUtils.showShort(R.string.order_create_fail_try_later)
                loading.value = false
                pendingOrderId = ""
                Logger.e(TAG, "微信支付调起失败")
            }
        } catch (t: Exception) {
            pendingOrderId = ""
            loading.value = false
            Logger.e(TAG, "微信支付数据解析异常：${t.message}")
            ToastUtils.showShort(R.string.order_create_fail_try_later)
        }
    }

    /**
     * 支付状态查询
     * @param orderId 订单ID
     * @param silent 是否静默处理，true时不会有任何UI操作，false则会有loading与提示
     */
    private fun queryOrderStatus(orderId: String, silent: Boolean = false) {
        val jo = JSONObject()
        jo["orderId"] = orderId
        HttpUtil.postForm("/pay/order/status", jo, JsonResponseConverter(StringResp::class.java), object : NetCallback<StringResp>() {
            override fun onResponse(resp: StringResp) {
                // A silent query drops the response entirely and touches no state, counter or UI.
                if (silent) {
                    return
                }
                if (resp.code == 0 && resp.data != null) {
                    // On success the session is refreshed through tryAutoLogin before paySuccess
                    // is emitted; if that login fails, the bound phone is unbound, auto_login is
                    // set to false in MMKV and Navigator.navigateTo is called.
                    if (resp.data == "success") {
                        // 支付成功
                        pendingOrderId = ""
                        HttpUtil.tryAutoLogin { result, _ ->
                            loading.value = false
                            if (result) {
                                paySuccess.value = Event(Unit)
                            } else {
                                if (SessionManager.AppSettings.loginData?.id != null) {
                                    PhoneValidator.unbind(
                                        MyApplication.instance,
                                        SessionManager.AppSettings.loginData!!.id!!
                                    )
                                }
                                MMKV.defaultMMKV().encode("auto_login", false)
                                Navigator.navigateTo(MyApplication.instance)
                            }
                        }
                    } else if (resp.data == "closed") {
                        pendingOrderId = ""
                        loading.value = false
                        ToastUtils.showShort("交易已取消")
                    } else if (resp.data == "refund") {
                        pendingOrderId = ""
                        loading.value = false
                        ToastUtils.showShort("已退款")
                    } else if (resp.data == "unpaid" && paidQueryCount < 10) {
                        MyApplication.instance.executor.execute {
                            Thread.sleep(1000)
                            ++paidQueryCount
                            queryOrderStatus(orderId, false)
                        }
                    } else {
                        pendingOrderId = ""
                        loading.value = false
                        Logger.e(TAG, "支付结果查询次数已达上限")
                        payFail.value = Event(Unit)
                    }
                } else {
                    // A non-zero code or null data retries one second apart until failedQueryCount
                    // reaches 3, so the fourth such answer gives up.
                    if (failedQueryCount >= 3) {
                        pendingOrderId = ""
                        loading.value = false
                        Logger.e(TAG, "支付结果查询失败：${resp.msg}")
                        onPayResultQueryFail()
                    } else {
                        MyApplication.instance.executor.execute {
                            Thread.sleep(1000)
                            ++failedQueryCount
                            queryOrderStatus(orderId, false)
                        }
                    }
                }
            }

            override fun onError(t: Throwable) {
                if (silent) {
                    return
                }
                // A network error ends polling at once with payFail, with no retry, unlike the
                // bad-response branch above.
                pendingOrderId = ""
                loading.value = false
                Logger.e(TAG, "支付结果查询失败：${t.message}")
                payFail.value = Event(Unit)
            }
        })
    }

    // 多次尝试后，还无法得到支付状态
    private fun onPayResultQueryFail() {
        // Uses the same login check as the success path: if auto-login succeeds, payFail is
        // emitted; otherwise login state is reset and Navigator.navigateTo is called.
        HttpUtil.tryAutoLogin { result: Boolean, _: String ->
            loading.value = false
            if (result) {
                payFail.value = Event(Unit)
            } else {
                if (SessionManager.AppSettings.loginData?.id != null) {
                    PhoneValidator.unbind(
                        MyApplication.instance,
                        SessionManager.AppSettings.loginData!!.id!!
                    )
                }
                MMKV.defaultMMKV().encode("auto_login", false)
                Navigator.navigateTo(MyApplication.instance)
            }
        }
    }

}
