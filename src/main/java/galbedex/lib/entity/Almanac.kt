package galbedex.lib.entity

/**
 * Payload of an almanac response.
 */
class Almanac
