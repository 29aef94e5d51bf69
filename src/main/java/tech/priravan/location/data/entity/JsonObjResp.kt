/*
 * Response type built on Resp whose data is an untyped fastjson JSONObject.
 */
package tech.priravan.location.data.entity

import com.alibaba.fastjson.JSONObject

class JsonObjResp : Resp() {
    var data: JSONObject? = null
}
