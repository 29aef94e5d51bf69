package galbedex.lib.entity

/**
 * Result of submitting a refund request.
 */
class RefundRequestResult
