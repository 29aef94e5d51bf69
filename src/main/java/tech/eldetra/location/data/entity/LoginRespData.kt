/*
 * Holds login result fields; vipExpires starts at 0 and is filled only by setVipTime.
 */
package tech.eldetra.location.data.entity

import java.text.SimpleDateFormat
import java.util.Locale

class LoginRespData {

    var id: String? = null

    var username: String? = null

    var nickName: String? = null

    var token: String? = null

    var role: Int = 0

    var status: Int = 0

    var inviteNum: Int? = null

    var inviteCode: Long? = null

    var errorNum: Int = 0

    var vip = false

    var vipExpires: Long = 0L

    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss in the device's default time zone into epoch
     * milliseconds. Null or unparsable input throws inside the try, which leaves vipExpires
     * unchanged.
     */
    fun setVipTime(time: String?) {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            this.vipExpires = format.parse(time)!!.time
        } catch (e: Exception) {
        }
    }

}
