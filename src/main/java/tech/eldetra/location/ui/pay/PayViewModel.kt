/*
 * Configures the library's payment flow: an address is required, while coupons, origin price and
 * invoices are turned off.
 */
package tech.eldetra.location.ui.pay

import com.github.dormedor.pay.AbstractPayViewModel

/**
 * 支付页面 ViewModel
 */
class PayViewModel : AbstractPayViewModel() {
    override fun isNeedAddress(): Boolean = true
    override fun isNeedCoupon(): Boolean = false
    override fun isUseOriginPrice(): Boolean = false
    override fun isNeedInvoice(): Boolean = false
}
