/*
 * Plain holder for one recommended app's package, name, English and Chinese descriptions, markets
 * and URLs. Every field is nullable and starts null.
 */
package tech.eldetra.location.data.entity

class RecommendApp {
    var packageName: String? = null
    var name: String? = null
    var descriptionEn: String? = null
    var descriptionCn: String? = null
    var markets: String? = null
    var detailUrl: String? = null
    var iconUrl: String? = null

    override fun toString(): String {
        return "RecommendApp(name=$name, description_en=$descriptionEn, description_cn=$descriptionCn, packageName=$packageName, markets=$markets, detailUrl=$detailUrl, iconUrl=$iconUrl)"
    }
}
