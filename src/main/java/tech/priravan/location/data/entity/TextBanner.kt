/*
 * Banner text with a detail link and icon; toString prints all three fields.
 */
package tech.priravan.location.data.entity

/**
 * 文字横幅
 */
class TextBanner {
    var title: String? = null
    var detailUrl: String? = null
    var iconUrl: String? = null

    override fun toString(): String {
        return "TextBanner(title=$title, detailUrl=$detailUrl, iconUrl=$iconUrl)"
    }
}
