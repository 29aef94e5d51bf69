/*
 * Holds one contact's name and any number of phone numbers.
 */
package tech.priravan.location.entity

class Contact {
    /**
     * 姓名
     */
    var name: String = ""
    /**
     * 电话号码
     */
    val phones = arrayListOf<String>()
}
