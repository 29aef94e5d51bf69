package tech.eldetra.location.data.entity

/**
 * Resp subclass whose data field holds a nullable list of CareForEntry.
 */
class CareForListResp : Resp() {
    var data: List<CareForEntry>? = null
}
