/*
 * Holds one product's id, name and price strings, plus a checked flag that starts false.
 */
package tech.priravan.location.data.entity

class Goods {
    /**
     * 商品id
     */
    var id: String? = null

    /**
     * 商品名
     */
    var name: String? = null

    /**
     * 原价
     */
    var originalPrice: String? = null

    /**
     * 单价
     */
    var unitPrice: String? = null

    /**
     * 是否选中
     */
    var checked = false
}
