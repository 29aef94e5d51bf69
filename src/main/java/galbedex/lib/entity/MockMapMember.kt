package galbedex.lib.entity

/**
 * A member a custom map is shared with.
 */
class MockMapMember
