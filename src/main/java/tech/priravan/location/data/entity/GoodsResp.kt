/*
 * Response type built on Resp that carries a nullable list of products.
 */
package tech.priravan.location.data.entity

class GoodsResp: Resp() {
    /**
     * 商品列表
     */
    var data: List<Goods>? = null
}
