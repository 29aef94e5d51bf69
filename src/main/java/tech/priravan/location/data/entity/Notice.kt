/*
 * A notice payload whose value-based equals and hashCode compare all six fields, so two notices
 * with identical content count as one in sets or maps.
 */
package tech.priravan.location.data.entity

/**
 * 通知
 * {
 * "title": "",
 * "msg": "",
 * "imgUrl": "",
 * "detailUrl": "",
 * "type": "0",
 * "repeatable": true
 * }
 */
class Notice {
    var title: String? = null
    var msg: String? = null
    var imgUrl: String? = null
    var detailUrl: String? = null
    var repeatable: Boolean? = null
    var type: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null fields match only other nulls; any single differing field, even type alone, makes
        // the notices unequal.
        if (other !is Notice) return false

        if (title != other.title) return false
        if (msg != other.msg) return false
        if (imgUrl != other.imgUrl) return false
        if (detailUrl != other.detailUrl) return false
        if (repeatable != other.repeatable) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31, so the hash changes with field
        // order as well as content.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (detailUrl?.hashCode() ?: 0)
        result = 31 * result + (repeatable?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Notice(title=$title, msg=$msg, imgUrl=$imgUrl, detailUrl=$detailUrl, repeatable=$repeatable)"
    }


}
