package galbedex.lib.entity

/**
 * The user's share of a product: rights, trials and package amounts.
 */
class UserConsumables
