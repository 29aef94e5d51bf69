/*
 * Value holder for a notice, whose equality and hash cover all six fields.
 */
package tech.eldetra.location.data.entity

class Notice {

    var title: String? = null
    var msg: String? = null
    var imgUrl: String? = null
    var detailUrl: String? = null
    var repeatable: Boolean? = null
    var type: String? = null

    /**
     * Two notices are equal only when every field matches, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notice) return false

        if (title != other.title) return false
        if (msg != other.msg) return false
        if (imgUrl != other.imgUrl) return false
        if (detailUrl != other.detailUrl) return false
        if (repeatable != other.repeatable) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Folds the same six fields with the multiply-by-31 scheme, each null adding 0, so equal
     * notices share a hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (imgUrl?.hashCode() ?: 0)
        result = 31 * result + (detailUrl?.hashCode() ?: 0)
        result = 31 * result + (repeatable?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * type is left out of the text, so two notices that differ only in type print the same.
     */
    override fun toString(): String {
        return "Notice(title=$title, msg=$msg, imgUrl=$imgUrl, detailUrl=$detailUrl, repeatable=$repeatable)"
    }
}
