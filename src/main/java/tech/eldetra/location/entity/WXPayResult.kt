/*
 * Carries an integer pay result code; equality follows that code.
 */
package tech.eldetra.location.entity

data class WXPayResult(val code: Int)
