/*
 * Serves a refund page through two presses of one button. The first submit queries: it fetches the
 * refund config, then the order for the typed key, and show fills the LiveData fields. A second
 * submit with the same key refunds. show computes refundFee, the amount still refundable, and
 * refund sends it and adds it to refundedAmount. refundConfig and refundFee are kept between these
 * calls, and a set orderId allows a refund.
 */
package galbedex.lib.ui.order

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.OrderInfo
import galbedex.lib.entity.RefundConfig
import galbedex.lib.net.callback.RespCallback
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Looks up an order by its order id or trade number and refunds what is left of it, when the
 * refund config allows refunds.
 */
class RefundViewModel : BaseViewModel() {
    val orderIdOrTradeNo = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val refunding = MutableLiveData(false)
    val noOrderInfo = MutableLiveData(false)
    val errorMsg = MutableLiveData<String>()
    val debugMode = MutableLiveData(MKMP.getInstance().isDebugMode)
    val orderId = MutableLiveData<String>()
    val tradeNo = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val status = MutableLiveData<String>()
    val goodsName = MutableLiveData<String>()
    val createTime = MutableLiveData<String>()
    val payTime = MutableLiveData<String>()
    val canRefund = MutableLiveData(false)
    val canRefundAmount = MutableLiveData<String>()
    val refunded = MutableLiveData(false)
    val refundedAmount = MutableLiveData<String>()
    private var refundConfig: RefundConfig? = null
    /**
     * Amount still refundable. show sets it, refund sends it, and it goes back to 0 after a
     * successful refund.
     */
    private var refundFee = 0f

    /**
     * Null or non-positive millis give an empty string, so a missing createTime or payTime shows
     * as blank.
     */
    private fun time(millis: Long?) =
        if (millis == null || millis <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

    /**
     * The button's action: the order is looked up first, and refunded once it is shown and refundable.
     */
    fun submit() {
        val key = orderIdOrTradeNo.value?.trim()
        // Example: once an order with orderId "A1" and tradeNo "T9" is shown as refundable, typing
        // " T9 " refunds because the key is trimmed; typing any other key queries again.
        if (orderId.value != null && canRefund.value == true && (key == orderId.value || key == tradeNo.value)) refund() else query()
    }

    private fun query() {
        val key = orderIdOrTradeNo.value?.trim()
        if (key.isNullOrEmpty()) return
        loading.value = true
        errorMsg.value = null
        val api = MKMP.getInstance().api()
        // The order query starts only inside the config callback, so the config, null included, is
        // stored before show reads it.
        api.queryClientRefundConfig(object : RespDataCallback<RefundConfig> {
            override fun onResponse(success: Boolean, code: Int, msg: String, data: RefundConfig?) {
                refundConfig = data
                api.queryOrder(key, object : RespDataCallback<OrderInfo> {
                    override fun onResponse(success: Boolean, code: Int, msg: String, data: OrderInfo?) {
                        loading.value = false
                        // When no order comes back, the fields of an order shown earlier keep
                        // their values and only the message changes.
                        noOrderInfo.value = data == null
                        if (data == null) {
                            errorMsg.value = msg
                        } else {
                            show(data)
                        }
                    }
                })
            }
        })
    }

    private fun show(order: OrderInfo) {
        orderId.value = order.orderId
        tradeNo.value = order.tradeNo
        amount.value = order.amount?.toString()
        status.value = order.status
        goodsName.value = order.goodsName
        createTime.value = time(order.createTime)
        payTime.value = time(order.payTime)
        val refundedFee = order.refundedAmount ?: 0f
        refunded.value = refundedFee > 0
        refundedAmount.value = refundedFee.toString()
        // Example: amount 10.0 and refundedAmount 3.5 give refundFee 6.5, shown as "6.5", and
        // refunded true; a null amount or refunded amount counts as 0.
        refundFee = (order.amount ?: 0f) - refundedFee
        canRefundAmount.value = refundFee.toString()
        canRefund.value = refundFee > 0 && AppUtils.canRefund(refundConfig)
    }

    private fun refund() {
        // Without a shown order nothing is sent and refunding stays false.
        val id = orderId.value ?: return
        refunding.value = true
        MKMP.getInstance().api().refund(id, refundFee, object : RespCallback {
            override fun onResponse(success: Boolean, code: Int, msg: String) {
                refunding.value = false
                if (success) {
                    refunded.value = true
                    // Example: "3.5" plus refundFee 6.5 gives "10.0", after which canRefundAmount
                    // reads "0.0".
                    refundedAmount.value = ((refundedAmount.value?.toFloatOrNull() ?: 0f) + refundFee).toString()
                    refundFee = 0f
                    canRefundAmount.value = refundFee.toString()
                    canRefund.value = false
                } else {
                    errorMsg.value = msg
                }
            }
        })
    }
}
