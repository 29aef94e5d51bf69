package galbedex.lib.entity

/**
 * A route on a custom map.
 */
class MockRoute
