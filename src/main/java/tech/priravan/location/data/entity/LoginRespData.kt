/*
 * Holds a successful login reply; two helpers turn a raw integer flag and a date string into isVip
 * and vipExpires.
 */
package tech.priravan.location.data.entity

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 登录成功 TOKEN 信息
 */
class LoginRespData {

    var token: String? = null
    var status: Int = 0
    var errorNum: Int = 0

    var isVip: Boolean = false

    /**
     * 用户名
     */
    var username: String? = null

    /**
     * 系统生成的 ID
     */
    var id: String? = null

    /**
     * 注册用户的邀请id
     */
    var inviteCode: Long? = null

    /**
     * 当前用户邀请成功多少人
     */
    var inviteNum: Int? = null

    /**
     * 角色
     */
    var role: Int = 0

    /**
     * 昵称
     */
    var nickName: String? = null

    var vipExpires: Long = 0


    fun setVip(vip: Int) {
        // Only 1 gives true; 0 or any other number gives false.
        isVip = vip == 1
    }

    fun setVipTime(vipTime: String?) {
        try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // Read in the default time zone as epoch milliseconds; null or malformed input throws,
            // is caught, and keeps the old vipExpires.
            val date = df.parse(vipTime)
            vipExpires = date!!.time
        } catch (e: Exception) {
        }
    }
}
