/*
 * Response type built on Resp whose data holds the list of followed users.
 */
package tech.priravan.location.data.entity

class CareForListResp: Resp() {
    /**
     * 关注列表
     */
    var data: List<CareForEntry>? = null
}
