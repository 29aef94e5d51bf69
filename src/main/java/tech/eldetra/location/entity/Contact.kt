/*
 * Contact entry holding a name and a mutable list of phone numbers.
 */
package tech.eldetra.location.entity

class Contact {
    var name = ""
    val phones = arrayListOf<String>()
}
