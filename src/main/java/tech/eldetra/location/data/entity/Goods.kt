/*
 * Goods fields are nullable, prices are strings, and checked starts false.
 */
package tech.eldetra.location.data.entity

class Goods {

    var id:String?=null
    var name:String?=null
    var originalPrice:String?=null
    var unitPrice:String?=null

    var checked:Boolean=false

}
