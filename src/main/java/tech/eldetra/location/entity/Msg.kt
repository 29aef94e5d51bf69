/*
 * Message record whose identity is its observer id and message type.
 */
package tech.eldetra.location.entity

class Msg {
    var content:String? = null

    var msgType:String? = null

    var time:String? = null

    var observerId: String? = null


    /**
     * Content and time are ignored, so two messages from one observer with the same type are equal
     * and a set keeps one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Msg) return false

        if (observerId != other.observerId) return false
        if (msgType != other.msgType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = observerId?.hashCode() ?: 0
        result = 31 * result + (msgType?.hashCode() ?: 0)
        return result
    }


}
