/*
 * Runs the VIP purchase flow: it loads the goods list, creates an order for the checked goods and
 * the chosen pay method, hands the returned order data to the Alipay or WeChat SDK, and then polls
 * the server for the order's status until it reaches a final state. The goods list, the order, the
 * SDK call and the status polling run in that order. The `loading` flag stays on across that whole
 * chain. The fields `activeOrderId`, `queryCount` and `queryFailCount` carry state between the
 * separate callbacks. `onCreate` must run before a WeChat payment, because the WeChat result only
 * reaches `onWXPayResult` through EventBus.
 */
package tech.eldetra.location.ui.vip

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.http.converter.JsonResponseConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Goods
import tech.eldetra.location.data.entity.GoodsResp
import tech.eldetra.location.data.entity.OrderData
import tech.eldetra.location.data.entity.OrderResp
import tech.eldetra.location.data.entity.StringResp
import tech.eldetra.location.data.entity.WxPayAppOrderResult
import tech.eldetra.location.entity.AliPayResult
import tech.eldetra.location.entity.Event
import tech.eldetra.location.entity.WXPayResult
import tech.eldetra.location.net.HttpUtil
import tech.eldetra.location.net.NetCallback
import tech.eldetra.location.ui.BaseViewModel
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils
import tech.eldetra.location.util.Utils

class SelectVipViewModel : BaseViewModel() {
    /**
     * Starts as an empty list, so `placeOrder` can read `goods.value!!` before any load finishes.
     * Selection is kept in each entry's `checked` flag rather than in a separate field.
     */
    public val goods = MutableLiveData<List<Goods>>().apply { value = listOf<Goods>() }
    public val loading = MutableLiveData<Boolean>().apply { value = false }
    public val orderCreateSuccess = MutableLiveData<Event<OrderData>>()
    public val paySuccess = MutableLiveData<Event<Unit>>()
    public val payResultQueryFail = MutableLiveData<Event<Unit>>()
    /**
     * `queryCount` counts "unpaid" re-polls and `queryFailCount` counts re-polls after a bad
     * response code. Only `placeOrder` resets them to zero.
     */
    public var queryCount = 0
    public var queryFailCount = 0
    /**
     * Holds the order id only while a WeChat payment is pending; only `payWithWechat` sets it. It
     * is cleared on WeChat launch failure and on every non-quiet final outcome of
     * `queryOrderStatus`. While empty, `onWXPayResult` ignores results.
     */
    private var activeOrderId = ""

    public val debugMode = MutableLiveData<Boolean>().apply { value = MyApplication.instance.debug }
    public val needPromptAuth = MutableLiveData<Boolean>().apply { value = false }
    public val sandbox = MutableLiveData<Boolean>()
    /**
     * -1 means no pay method chosen yet. The value is sent unchanged as `payMethod` in
     * `placeOrder`.
     */
    public var checkedType: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = -1 }

    public val supportWXPay = MutableLiveData<Boolean>().apply { value = false }
    public val supportAlipay = MutableLiveData<Boolean>().apply { value = false }

    public fun loadGoods() {
        loading.value = true
        val params = JSONObject()
        params["appPkgName"] = AppUtils.getPackageName()
        HttpUtil.postJsonBody("/home/query/app/waresList", params.toJSONString(),
            JsonResponseConverter(GoodsResp::class.java), object : NetCallback<GoodsResp>() {
            override fun onSuccess(resp: GoodsResp) {
                loading.value = false
                // For data [A, B], only A gets `checked = true`, so it is selected by default. A
                // null or empty list leaves `goods` as it was and shows a toast.
                if (resp.code == 0 && resp.data != null && resp.data!!.isNotEmpty()) {
                    resp.data!![0].checked = true
                    goods.value = resp.data
                } else {
                    Logger.e("SelectVipViewModel", "会员商品获取失败：${resp.msg}")
                    ToastUtils.showShort(R.string.load_fail_try_later)
                }
            }

            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e("SelectVipViewModel", "会员商品获取失败：${t.message}")
                ToastUtils.showShort(R.string.server_access_fail_try_later)
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收微信支付返回结果
     */
    @Subscribe
    public fun onWXPayResult(result: WXPayResult) {
        // Only a user cancel stops loading without asking the server. Any other code, including
        // failures, is settled by polling the order status, because the server decides the final
        // state.
        if (result.code == BaseResp.ErrCode.ERR_USER_CANCEL) { // 用户取消
            ToastUtils.showShort("用户取消支付")
            loading.value = false
        } else if (activeOrderId.isNotEmpty()) {
            queryOrderStatus(activeOrderId)
        }
    }

    public fun payWithAli(activity: Activity, orderId: String, data: String) {
        loading.value = true
        // `payV2` blocks until the Alipay flow ends, so it runs on the executor instead of the
        // main thread.
        MyApplication.instance.executorService.execute {
            val alipay = PayTask(activity)
            val result = AliPayResult(alipay.payV2(data, true))
            var fail = true
            // A "9000" status starts normal polling. Any other status still queries, but quietly,
            // so its callbacks do nothing and the failure handling below takes over.
            if ("9000" == result.resultStatus) {
                fail = false
                queryOrderStatus(orderId)
            } else {
                queryOrderStatus(orderId, true)
            }
            if (fail) {
                // `LiveData.value` may only be set on the main thread, so the reset is posted
                // there from the executor thread.
                AndroidSchedulers.mainThread().scheduleDirect {
                    loading.value = false
                }
                ToastUtils.showShort("支付失败")
            }
        }
    }

    public fun payWithWechat(activity: Activity, orderId: String, data: String) {
        activeOrderId = orderId
        loading.value = true
        try {
            // A malformed or incomplete payload throws here and lands in the catch, which undoes
            // `activeOrderId` and `loading`.
            val result = JSON.parseObject(data, WxPayAppOrderResult::class.java)
            MyApplication.instance.wxpayAppId = result.appid
            val api = WXAPIFactory.createWXAPI(activity, result.appid)
            val request = PayReq()
            request.appId = result.appid
            request.partnerId = result.partnerid
            request.prepayId = result.prepayid
            request.packageValue = result.packageValue
            request.nonceStr = result.noncestr
            request.timeStamp = result.timestamp
            request.sign = result.sign
            // A true result only means the request was handed to WeChat. The payment outcome
            // arrives later in `onWXPayResult`.
            if (api.sendReq(request)) {
                Logger.d("SelectVipViewModel", "微信支付调起成功")
            } else {
                ToastUtils.showShort(R.string.order_create_fail_try_later)
                loading.value = false
                activeOrderId = ""
                Logger.e("SelectVipViewModel", "微信支付调起失败")
            }
        } catch (e: Exception) {
            activeOrderId = ""
            loading.value = false
            Logger.e("SelectVipViewModel", "微信支付数据解析异常：${e.message}")
            ToastUtils.showShort(R.string.order_create_fail_try_later)
        }
    }

    public fun placeOrder() {
        queryCount = 0
        queryFailCount = 0
        var id = ""
        // Takes the first checked entry. If none is checked, `id` stays empty and the order is
        // still sent with that empty `goodsId`.
        for (vip in goods.value!!) {
            if (vip.checked) {
                id = vip.id!!
                break
            }
        }
        loading.value = true
        val params = JSONObject()
        params["channel"] = AppUtils.getChannel()
        params["appPkgName"] = AppUtils.getPackageName()
        params["goodsId"] = id
        params["payMethod"] = checkedType.value
        // A null `sandbox` value is sent as false.
        params["sandbox"] = sandbox.value == true
        HttpUtil.postForm("/pay/order", params, JsonResponseConverter(OrderResp::class.java),
            object : NetCallback<OrderResp>() {
            override fun onSuccess(resp: OrderResp) {
                loading.value = false
                if (resp.code == 0 && resp.data != null) {
                    orderCreateSuccess.value = Event(resp.data!!)
                } else {
                    Logger.e("SelectVipViewModel", "订单生成失败：${resp.msg}")
                    ToastUtils.showShort(R.string.order_create_fail_try_later)
                }
            }

            override fun onError(t: Throwable) {
                loading.value = false
                Logger.e("SelectVipViewModel", "订单生成失败：${t.message}")
                ToastUtils.showShort(R.string.order_create_fail_try_later)
            }
        })
    }

    public fun selectPayMethod(v: View, type: Int) {
        checkedType.value = type
    }

    /**
     * With `quietly` true, both callbacks return at once, so the call has no visible effect and no
     * retries follow.
     */
    private fun queryOrderStatus(id: String, quietly: Boolean = false) {
        val params = JSONObject()
        params["orderId"] = id
        HttpUtil.postForm("/pay/order/status", params, JsonResponseConverter(StringResp::class.java), object : NetCallback<StringResp>() {
            override fun onSuccess(resp: StringResp) {
                if (quietly) return
                if (resp.code == 0 && resp.data != null) {
                    // "success", "closed" and "refund" are final states and end polling. "unpaid"
                    // is polled again, and any other value is treated as a query failure.
                    if (resp.data == "success") {
                        activeOrderId = ""
                        // 更新用户信息，以获取最新
                        HttpUtil.tryAutoLogin { success, _ ->
                            loading.value = false
                            if (success) {
                                paySuccess.value = Event(Unit)
                            } else {
                                // 未通过自动登录验证，可能需要重新登录
                                if (AppUtils.getLoginRespData()?.id != null) {
                                    Utils.deleteJPushAlias(MyApplication.instance, AppUtils.getLoginRespData()!!.id!!)
                                }
                                MMKV.defaultMMKV().encode("auto_login", false)
                                JumpUtils.goLogin(MyApplication.instance)
                            }
                        }
                    } else if (resp.data == "closed") {
                        activeOrderId = ""
                        loading.value = false
                        ToastUtils.showShort("交易已取消")
                    } else if (resp.data == "refund") {
                        activeOrderId = ""
                        loading.value = false
                        ToastUtils.showShort("已退款")
                    } else if ("unpaid" == resp.data && queryCount < 10) {
                        MyApplication.instance.executorService.execute {
                            // 等待3秒后继续请求
                            Thread.sleep(3000)
                            // The counter is raised only after the sleep, on the executor thread,
                            // just before the next query.
                            queryCount++
                            queryOrderStatus(id)
                        }
                    } else {
                        activeOrderId = ""
                        loading.value = false
                        Logger.e("SelectVipViewModel", "支付结果查询次数已达上限")
                        payResultQueryFail.value = Event(Unit)
                    }
                } else {
                    // A nonzero code or null data is retried up to 3 times, 3 s apart, using its
                    // own counter. The fourth such response goes to `onPayResultQueryFail`.
                    if (queryFailCount < 3) {
                        MyApplication.instance.executorService.execute {
                            Thread.sleep(3000)
                            queryFailCount++
                            queryOrderStatus(id)
                        }
                    } else {
                        activeOrderId = ""
                        loading.value = false
                        Logger.e("SelectVipViewModel", "支付结果查询失败：${resp.msg}")
                        onPayResultQueryFail()
                    }
                }
            }

            // Network errors are not retried; the first one ends polling with a failure event.
            override fun onError(t: Throwable) {
                if (quietly) return
                activeOrderId = ""
                loading.value = false
                Logger.e("SelectVipViewModel", "支付结果查询失败：${t.message}")
                payResultQueryFail.value = Event(Unit)
            }

        })
    }

    /**
     * Refreshes login before reporting the failed query. On success it emits `payResultQueryFail`.
     * Otherwise it runs the same logout steps as the success path: it deletes the push alias when
     * a user id exists, stores `auto_login` as false and opens the login screen.
     */
    fun onPayResultQueryFail() {
        HttpUtil.tryAutoLogin { success, _ ->
            loading.value = false
            if (success) {
                payResultQueryFail.value = Event(Unit)
            } else {
                // 未通过自动登录验证，可能需要重新登录
                if (AppUtils.getLoginRespData()?.id != null) {
                    Utils.deleteJPushAlias(MyApplication.instance, AppUtils.getLoginRespData()!!.id!!)
                }
                MMKV.defaultMMKV().encode("auto_login", false)
                JumpUtils.goLogin(MyApplication.instance)
            }
        }
    }
}
