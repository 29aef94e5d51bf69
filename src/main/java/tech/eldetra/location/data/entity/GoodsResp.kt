/*
 * Resp subclass whose data field holds a mutable list of Goods.
 */
package tech.eldetra.location.data.entity

class GoodsResp : Resp() {

    var data: MutableList<Goods>? = null

}
