package galbedex.lib.entity

/**
 * One entry of the call assistant's call records.
 */
class CallRecord
