package galbedex.lib.entity

/**
 * Response whose payload is a single string, e.g. an encrypted body; null when absent.
 */
class StringResp : Resp() {
    var data: String? = null
}
