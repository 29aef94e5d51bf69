/*
 * Response that extends Resp, whose data holds a list of AppGoods.
 */
package galbedex.lib.entity

class AppGoodsResp : Resp() {
    var data: List<AppGoods>? = null
}
