/*
 * Response that extends Resp, whose data holds a list of ActualGoods.
 */
package galbedex.lib.entity

class ActualGoodsResp : Resp() {
    var data: List<ActualGoods>? = null
}
