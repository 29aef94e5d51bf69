/*
 * Immutable value holder for a single integer result code, compared by value.
 */
package com.github.dormedor.entity

data class WXPayResult(val code: Int)
