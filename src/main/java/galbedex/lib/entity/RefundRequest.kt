package galbedex.lib.entity

/**
 * One refund request of the user.
 */
class RefundRequest
