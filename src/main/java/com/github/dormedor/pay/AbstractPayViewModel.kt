package com.github.dormedor.pay

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alipay.sdk.app.PayTask
import com.github.commons.util.ToastUtil
import com.github.dormedor.entity.WXPayResult
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import galbedex.lib.MKMP
import galbedex.lib.entity.AppConfig
import galbedex.lib.entity.AppGoods
import galbedex.lib.entity.OrderData
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tech.eldetra.location.entity.Event

/**
 * Pays for one of the app's goods: loads the goods, places the order for the checked one with the
 * pay method (Alipay, WeChat, or an H5 page when the order comes with one) and queries its result.
 */
abstract class AbstractPayViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    val goods = MutableLiveData<List<AppGoods>>(emptyList())
    val payLoading = MutableLiveData(false)
    val queryLoading = MutableLiveData(false)
    val paySuccessEvent = MutableLiveData<Event<Unit>>()
    val queryFailEvent = MutableLiveData<Event<Unit>>()
    val h5PayEvent = MutableLiveData<Event<Unit>>()

    /** The order being paid. */
    var order: OrderData? = null
    private var payType: Int? = null

    /** Whether the order carries a mailing address. */
    abstract fun isNeedAddress(): Boolean

    abstract fun isNeedCoupon(): Boolean

    abstract fun isUseOriginPrice(): Boolean

    /** Whether the order asks for an invoice. */
    abstract fun isNeedInvoice(): Boolean

    fun getGoodsList(): LiveData<List<AppGoods>> = goods

    /**
     * Loads the goods; [payType] is the pay method to use, else the one the app config recommends.
     */
    fun loadGoods(payType: Int?) {
        this.payType = payType
        loading.value = true
        MKMP.getInstance().api().getAppGoodsList(object : RespDataCallback<List<AppGoods>> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: List<AppGoods>?) {
                loading.value = false
                if (data.isNullOrEmpty()) {
                    ToastUtil.show(msg)
                } else {
                    if (data.none { it.checked }) data.first().checked = true
                    goods.value = data
                }
            }
        })
    }

    fun placeOrderByAppGoods(activity: Activity) {
        val goodsId = goods.value?.firstOrNull { it.checked }?.id ?: return
        val wxPay = (payType ?: AppUtils.getAppConfig()?.recommendedPayMethod) == AppConfig.PAY_METHOD_WXPAY
        payLoading.value = true
        val callback = object : RespDataCallback<OrderData> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderData?) {
                order = data
                when {
                    data?.orderId == null || data.paymentBody == null -> {
                        payLoading.value = false
                        ToastUtil.show(msg)
                    }
                    !data.wapUrl.isNullOrEmpty() -> h5PayEvent.value = Event(Unit)
                    wxPay -> payByWeChat(activity, data.paymentBody!!)
                    else -> payByAlipay(activity, data.orderId!!, data.paymentBody!!)
                }
            }
        }
        val api = MKMP.getInstance().api()
        if (wxPay) {
            api.placeOrderByWxPay(goodsId, isNeedInvoice(), 1, isNeedAddress(), false, false, false, callback)
        } else {
            api.placeOrderByAlipay(goodsId, isNeedInvoice(), 1, isNeedAddress(), false, false, false, callback)
        }
    }

    fun retryPay(activity: Activity) = placeOrderByAppGoods(activity)

    /**
     * Asks the server for the order's status: "success" is paid, anything else a failed query.
     */
    fun queryPayResult(orderId: String) {
        queryLoading.value = true
        MKMP.getInstance().api().queryOrderStatus(orderId, object : RespDataCallback<String> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: String?) {
                queryLoading.value = false
                payLoading.value = false
                if (success && data == "success") paySuccessEvent.value = Event(Unit) else queryFailEvent.value = Event(Unit)
            }
        })
    }

    /** Alipay's SDK blocks until the user is done, so it runs off the main thread. */
    private fun payByAlipay(activity: Activity, orderId: String, body: String) {
        MKMP.getInstance().runOnIoThread {
            PayTask(activity).payV2(body, true)
            activity.runOnUiThread { queryPayResult(orderId) }
        }
    }

    private fun payByWeChat(activity: Activity, body: String) {
        val json = JSONObject(body)
        val req = PayReq().apply {
            appId = json.optString("appid")
            partnerId = json.optString("partnerid")
            prepayId = json.optString("prepayid")
            packageValue = json.optString("package")
            nonceStr = json.optString("noncestr")
            timeStamp = json.optString("timestamp")
            sign = json.optString("sign")
        }
        if (WXAPIFactory.createWXAPI(activity, req.appId).sendReq(req)) {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        } else {
            payLoading.value = false
            ToastUtil.show("拉起微信支付失败")
        }
    }

    /**
     * WeChat's answer: a cancel ends the payment, anything else is checked with the server.
     */
    @Subscribe
    fun onWXPayResult(result: WXPayResult) {
        EventBus.getDefault().unregister(this)
        val orderId = order?.orderId
        if (result.code == BaseResp.ErrCode.ERR_USER_CANCEL || orderId == null) {
            payLoading.value = false
        } else {
            queryPayResult(orderId)
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }
}
