/*
 * One recommended app with English and Chinese descriptions; toString lists all seven fields.
 */
package tech.priravan.location.data.entity

/**
 * 推荐的APP
 */
class RecommendApp {
    var name: String? = null
    var descriptionEn: String? = null
    var descriptionCn: String? = null
    var packageName: String? = null
    var markets: String? = null
    var detailUrl: String? = null
    var iconUrl: String? = null

    override fun toString(): String {
        // The description fields print under snake_case labels, not their property names.
        return "RecommendApp(name=$name, description_en=$descriptionEn, description_cn=$descriptionCn, packageName=$packageName, markets=$markets, detailUrl=$detailUrl, iconUrl=$iconUrl)"
    }


}
