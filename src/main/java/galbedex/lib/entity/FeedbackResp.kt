package galbedex.lib.entity

/**
 * Response to a submitted feedback; its payload may be null.
 */
class FeedbackResp : Resp() {
    var data: Data? = null

    /**
     * Payload of a feedback response.
     */
    class Data
}
