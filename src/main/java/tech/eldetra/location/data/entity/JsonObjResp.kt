/*
 * Resp subclass whose data field holds an untyped fastjson JSONObject.
 */
package tech.eldetra.location.data.entity

import com.alibaba.fastjson.JSONObject

class JsonObjResp : Resp() {

    var data: JSONObject? = null

}
