/*
 * Goods entry tied to an app. It stores prices as text the same way ActualGoods does: the Float
 * setters write strings, and the getters return "0" when the value is null or empty.
 */
package galbedex.lib.entity

import com.github.commons.util.StringUtils

class AppGoods {
    var id: Int? = null
    var goodsId: Int? = null
    var appId: String? = null
    /**
     * checked and recommend are non-null and start as false, not null like the other fields.
     */
    var checked: Boolean = false
    var effectiveDays: Int? = null
    var type: Int? = null
    var name: String? = null
    private var nowPrice: String? = null
    var recommend: Boolean = false
    private var originPrice: String? = null
    var sortNo: Int? = null

    // 批发折扣
    var wholesaleDiscount: Float? = null

    // 折扣满减门槛
    var discountMinNum: Int? = null

    fun getNowPrice(): String {
        // Non-empty text goes through StringUtils.subZeroAndDot.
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
            // A Float with no fraction is stored as an integer string, so 30.0F becomes "30",
            // while 29.9F stays "29.9".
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
