/*
 * Gson maps the JSON keys openid and unionid onto openId and unionId.
 */
package galbedex.lib.entity

import com.google.gson.annotations.SerializedName

class WXAccessToken {
    var accessToken: String? = null

    @SerializedName("openid")
    var openId: String? = null

    @SerializedName("unionid")
    var unionId: String? = null
}
