package galbedex.lib.entity

/**
 * How the recommended apps are shown; every field is nullable when absent.
 */
class RecommendAppConfig {
    var display: Boolean? = null
    val apps: List<RecommendApp>? = null
    var clickable: Boolean? = null
    var closeable: Boolean? = null

    // one image instead of a banner
    var single: Boolean? = null

    // banner interval, milliseconds
    var loopDuration: Int? = null

    // width:height, e.g. "2:1"
    var dimensionRatio: String? = null
}
