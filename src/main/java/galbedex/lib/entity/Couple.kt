package galbedex.lib.entity

/**
 * The couple bound to the current user.
 */
class Couple
