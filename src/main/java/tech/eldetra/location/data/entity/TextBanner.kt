/*
 * Holds a banner's title and its detail and icon URLs. All three are nullable and start null, and
 * toString lists them.
 */
package tech.eldetra.location.data.entity

class TextBanner {
    var title: String? = null
    var detailUrl: String? = null
    var iconUrl: String? = null

    override fun toString(): String {
        return "TextBanner(title=$title, detailUrl=$detailUrl, iconUrl=$iconUrl)"
    }
}
