package tech.priravan.location.entity

/**
 * 微信支付结果
 */
data class WXPayResult(val code: Int)
