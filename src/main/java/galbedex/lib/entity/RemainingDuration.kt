package galbedex.lib.entity

/**
 * The call assistant's remaining call time.
 */
class RemainingDuration
