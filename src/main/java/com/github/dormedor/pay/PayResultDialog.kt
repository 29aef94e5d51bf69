package com.github.dormedor.pay

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asked when the user comes back from a payment app: whether the payment went through (query the
 * result), pay again, or cancel.
 */
class PayResultDialog(private val activity: Activity) {
    interface PayCallback {
        fun onQuery()

        fun onRetry()

        fun onCancel()
    }

    private var listener: PayCallback? = null

    fun setListener(listener: PayCallback) {
        this.listener = listener
    }

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle("支付结果")
            .setMessage("请确认支付是否已完成")
            .setPositiveButton("已完成支付") { _, _ -> listener?.onQuery() }
            .setNeutralButton("重新支付") { _, _ -> listener?.onRetry() }
            .setNegativeButton("取消") { _, _ -> listener?.onCancel() }
            .setCancelable(false)
            .show()
    }
}
