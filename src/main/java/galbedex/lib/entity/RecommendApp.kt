package galbedex.lib.entity

/**
 * A recommended app: its banner image and where to open it (app markets or a detail page).
 */
class RecommendApp {
    var imageUrl: String? = null
    var packageName: String? = null

    // app markets to open it in
    var markets: String? = null
    var detailUrl: String? = null
}
