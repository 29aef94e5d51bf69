/*
 * Goods entry that stores both prices as text. The setters turn a Float into a string, and the
 * getters pass a non-empty stored string through StringUtils.subZeroAndDot or fall back to "0".
 */
package galbedex.lib.entity

import com.github.commons.util.StringUtils

class ActualGoods {
    var id: Int? = null
    var type: Int? = null
    var name: String? = null
    private var nowPrice: String? = null
    private var originPrice: String? = null

    // 批发折扣
    var wholesaleDiscount: Float? = null

    // 折扣满减门槛
    var discountMinNum: Int? = null

    fun getNowPrice(): String {
        // Null and empty both read as "0".
        if (null != nowPrice && nowPrice!!.isNotEmpty()) {
            return StringUtils.subZeroAndDot(nowPrice!!)
        }

        return "0"
    }

    fun getOriginPrice(): String {
        if (null != originPrice && originPrice!!.isNotEmpty()) {
            return StringUtils.subZeroAndDot(originPrice!!)
        }

        return "0"
    }

    fun setNowPrice(nowPrice: Float?) {
        this.nowPrice = when {
            null == nowPrice -> "0"
            // Whole values drop the decimal part: 12.0F is stored as "12", 12.5F as "12.5", and
            // null as "0".
            nowPrice - nowPrice.toInt() == 0F -> nowPrice.toInt().toString()
            else -> nowPrice.toString()
        }
    }

    fun setOriginPrice(originPrice: Float?) {
        this.originPrice = when {
            null == originPrice -> "0"
            originPrice - originPrice.toInt() == 0F -> originPrice.toInt().toString()
            else -> originPrice.toString()
        }
    }
}
