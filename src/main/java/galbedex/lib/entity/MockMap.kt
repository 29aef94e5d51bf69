package galbedex.lib.entity

/**
 * A custom map; its markers, polygons, routes and members refer to it by id.
 */
class MockMap
