package galbedex.lib.entity

/**
 * A point marker on a custom map.
 */
class MockMarker
