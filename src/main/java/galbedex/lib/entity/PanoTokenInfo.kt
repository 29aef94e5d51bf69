package galbedex.lib.entity

/**
 * Token info for joining a call room.
 */
class PanoTokenInfo
