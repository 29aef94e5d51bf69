/*
 * Response that extends Resp, whose data carries a single Almanac object.
 */
package galbedex.lib.entity

class AlmanacResp : Resp() {
    var data: Almanac? = null
}
