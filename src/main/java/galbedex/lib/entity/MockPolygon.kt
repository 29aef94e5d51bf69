package galbedex.lib.entity

/**
 * A polygon on a custom map.
 */
class MockPolygon
