/*
 * Finds the device's public IPv4 address and turns an IP into a short Chinese place name by
 * querying several public web services. Every lookup starts an asynchronous request and reports
 * its result once through a callback lambda, with null standing for any failure, including HTTP
 * errors, parse errors and thrown exceptions. getClientIp chains three address lookups, starting
 * each one only from inside the previous callback. The geo methods share simplifyProvince to
 * shorten autonomous-region names, and isValidIp4Address filters candidate addresses. The object
 * keeps no state between calls, so the methods can be called in any order.
 */
package tech.eldetra.location.util

import android.annotation.SuppressLint
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.http.EasyHttp
import cn.wandersnail.http.callback.RequestCallback
import cn.wandersnail.http.converter.StringResponseConverter
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import okhttp3.Response
import org.json.JSONObject
import org.jsoup.Jsoup

/**
 * 获取地理位置相关工具类
 */
object IPGeoUtil {
    
    /**
     * 获取当前客户端对外可见的IP地址
     */
    fun getClientIp(callback: (ip: String?) -> Unit) {
        // Sources are tried one after another, not in parallel: the next request is sent only when
        // the previous result fails isValidIp4Address. So the callback fires exactly once, with
        // the first valid address, or with null after all three sources fail.
        getClientIpByTaoBao {
            if (isValidIp4Address(it)) {
                callback(it)
            } else {
                // The httpbin result is checked here because getClientIpByHttpbin passes its
                // parsed value on without validating it.
                getClientIpByHttpbin {
                    if (isValidIp4Address(it)) {
                        callback(it)
                    } else {
                        getClientIpByIfConfig {
                            if (isValidIp4Address(it)) {
                                callback(it)
                            } else {
                                callback(null)
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 通过httpbin.org获取当前客户端对外可见的IP地址
     */
    @SuppressLint("CheckResult")
    fun getClientIpByHttpbin(callback: (ip: String?) -> Unit) {
        EasyHttp.enqueueGet("http://httpbin.org/ip", StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, convertedResponse: String?) {
                // A non-2xx status or a null body reports null without trying to parse anything.
                if (response.isSuccessful && convertedResponse != null) {
                    try {
                        val jsonObject = JSONObject(convertedResponse)
                        // optString returns "" when "origin" is missing, and that empty string is
                        // passed on as the IP, so callers must validate it.
                        val ip = jsonObject.optString("origin")
                        Logger.d("IPGeoUtil", "httpbin 客户端IP获取成功：$ip")
                        callback(ip)
                    } catch (t: Throwable) {
                        Logger.e("IPGeoUtil", "httpbin 客户端IP获取失败：${t.message ?: t.javaClass.name}")
                        callback(null)
                    }
                } else {
                    Logger.e("IPGeoUtil", "httpbin 客户端IP获取失败：${response.code()}，${response.message()}")
                    callback(null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "httpbin 客户端IP获取失败：${t.message ?: t.javaClass.name}")
                callback(null)
            }
        })
    }

    /**
     * 通过ifconfig.me获取当前客户端对外可见的IP地址
     */
    @SuppressLint("CheckResult")
    fun getClientIpByIfConfig(callback: (ip: String?) -> Unit) {
        EasyHttp.enqueueGet("https://ifconfig.me/ip", StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, convertedResponse: String?) {
                if (response.isSuccessful && convertedResponse != null) {
                    // Regex.matches needs the whole body to be the address, so any surrounding
                    // whitespace or extra text makes this report null.
                    callback(if (isValidIp4Address(convertedResponse)) convertedResponse else null)
                } else {
                    Logger.e("IPGeoUtil", "ifconfig 客户端IP获取失败：${response.code()}，${response.message()}")
                    callback(null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "ifconfig 客户端IP获取失败：${t.message ?: t.javaClass.name}")
                callback(null)
            }
        })
    }

    /**
     * 通过taobao.com获取当前客户端对外可见的IP地址
     */
    @SuppressLint("CheckResult")
    fun getClientIpByTaoBao(callback: (ip: String?) -> Unit) {
        EasyHttp.enqueueGet("https://www.taobao.com/help/getip.php", StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, convertedResponse: String?) {
                if (response.isSuccessful && convertedResponse != null) {
                    // find() takes the first ip:"a.b.c.d" match anywhere in the body.
                    val matcher = Pattern.compile("ip:\"\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\"").matcher(convertedResponse)
                    if (matcher.find()) {
                        val ipInfo = matcher.group()
                        val ip = ipInfo.substring(4, ipInfo.length - 1)
                        callback(if (isValidIp4Address(ip)) ip else null)
                        // The return skips the shared callback(null) below, so the callback is
                        // invoked only once.
                        return
                    }
                } else {
                    Logger.e("IPGeoUtil", "taobao 客户端IP获取失败：${response.code()}，${response.message()}")
                }
                // Reached when the pattern isn't found or the response failed; both cases report
                // null.
                callback(null)
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "taobao 客户端IP获取失败：${t.message ?: t.javaClass.name}")
                callback(null)
            }
        })
    }
    
    /**
     * 根据IP获取baidu地址信息
     */
    fun getGeoBaidu(ip: String, callback: (address: String?) -> Unit) {
        EasyHttp.enqueueGet("http://opendata.baidu.com/api.php?query=$ip&co=&resource_id=6006&oe=utf8", StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, successBody: String?) {
                try {
                    // A body that is not a JSON object throws here, and the catch below turns that
                    // into null.
                    val jsonObj = JsonParser.parseString(successBody).asJsonObject
                    val status = jsonObj["status"]?.asString ?: ""
                    var address = ""
                    // Only status "0" counts as success; any other status leaves address empty,
                    // which reports null.
                    if (status == "0") {
                        val jsonArray = jsonObj["data"]?.asJsonArray
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // Every non-empty "location" entry is appended in array order with no
                            // separator, so entries "A" and "B" give "AB".
                            for (k in 0 until jsonArray.size()) {
                                val location = jsonArray[k].asJsonObject["location"].asString
                                if (location != null && location.isNotEmpty()) {
                                    address += location
                                }
                            }
                            address = simplifyProvince(address)
                        }
                    }
                    if (address.isEmpty()) {
                        Logger.e("IPGeoUtil", "baidu IP定位失败")
                        callback(null)
                    } else {
                        Logger.d("IPGeoUtil", "baidu IP定位成功：$address")
                        callback(address)
                    }
                } catch (t: Throwable) {
                    // Parse failures report null without logging.
                    callback(null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "baidu IP定位失败：${t.message ?: t.javaClass.name}")
                callback(null)
            }
        })
    }

    /**
     * 根据IP获取cip地址信息
     */
    @SuppressLint("CheckResult")
    fun getGeoCip(ip: String, callback: (ip: String?, address: String?) -> Unit) {
        // Jsoup's get() blocks, so the scrape runs on an RxJava io thread and the callback is
        // invoked on that thread, not the caller's. The returned Disposable is ignored, so the
        // task can't be cancelled.
        Schedulers.io().scheduleDirect {
            // Starts as the requested IP and is replaced if the page shows an IP line.
            var cip = ip
            try {
                // Timeout is 5000 ms.
                val document = Jsoup.connect("https://www.cip.cc/$cip")
                    .timeout(5000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("https://www.cip.cc")
                    .get()
                // Looks for an element whose own text contains the address label followed by a
                // tab, and falls back to the IP label. If neither is found, eles[0] throws and the
                // catch reports (null, null).
                var eles = document.getElementsContainingOwnText("地址\t")
                if (eles.size <= 0) {
                    eles = document.getElementsContainingOwnText("IP\t")
                }
                val node = eles[0].childNodes()[0]
                val nodeHtml = node.outerHtml()
                // Blank lines are collapsed before splitting, so each line should read "label :
                // value".
                val lines = nodeHtml.replace("\n\n", "\n").split("\n")
                var aimba = ""
                for (line in lines) {
                    // Only lines with exactly one colon are used; a value that itself contains a
                    // colon gives more than two parts and the line is skipped.
                    val arr = line.split(":")
                    if (arr.size == 2) {
                        if (arr[0].startsWith("IP")) {
                            cip = arr[1].replace(" ", "")
                        } else if (arr[0].startsWith("地址") || arr[0].startsWith("数据")) {
                            // Spaces and "中国" are removed, and the text is cut at the first "|"
                            // when that is not the first character.
                            var addr = arr[1].replace(" ", "").replace("中国", "")
                            val index = addr.indexOf("|")
                            if (index > 0) {
                                addr = addr.substring(0, index)
                            }
                            // The comparison ignores 省, 市 and spaces. If the accumulated address
                            // already covers the new one, it is skipped; if the new one covers the
                            // accumulated one, it replaces it; otherwise it is appended. Example:
                            // "" then "广东深圳" replaces it (every string contains ""), and a later
                            // "广东省深圳市" reduces to "广东深圳", which is already covered, so it is
                            // skipped.
                            val aimbaStr = aimba.replace("省", "").replace("市", "").replace(" ", "")
                            val addrStr = addr.replace("省", "").replace("市", "").replace(" ", "")
                            if (!aimbaStr.contains(addrStr)) {
                                if (addrStr.contains(aimbaStr)) {
                                    aimba = addr
                                } else {
                                    aimba += addr
                                }
                            }
                        }
                    }
                }
                // When no address line matched, the callback still gets the IP with an empty
                // address, not null.
                aimba = simplifyProvince(aimba)
                Logger.d("IPGeoUtil", "cip IP定位成功：IP = $cip，地址 = $aimba")
                callback(cip, aimba)
            } catch (t: Throwable) {
                Logger.e("IPGeoUtil", "cip IP定位失败：${t.message ?: t.javaClass.name}")
                callback(null, null)
            }
        }
    }
    
    /**
     * 根据IP获取ip-api地址信息
     */
    fun getGeoIpApi(ip: String, callback: (ip: String?, address: String?) -> Unit) {
        // With an empty ip, the service locates the requester itself, and "query" then holds the
        // caller's public IP.
        val url = if (ip.isEmpty()) "http://ip-api.com/json?lang=zh-CN" else "http://ip-api.com/json/$ip?lang=zh-CN"
        EasyHttp.enqueueGet(url, StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, successBody: String?) {
                try {
                    // A null body throws at !!, which the catch turns into (null, null).
                    val json = JSONObject(successBody!!)
                    if (json.optString("status") == "success") {
                        val ipRet = json.optString("query") ?: ""
                        val region = json.optString("regionName") ?: ""
                        val shortRegion = simplifyProvince(region)
                        val city = json.optString("city") ?: ""
                        var position = ""
                        if (shortRegion.isNotEmpty()) {
                            position = shortRegion
                        }
                        // The city is appended only when it differs from the shortened region, and
                        // gets 市 if it lacks it. Example: region "广西壮族自治区" and city "南宁" give
                        // "广西南宁市"; region and city both "北京市" give "北京市".
                        if (city.isNotEmpty() && (shortRegion.isEmpty() || shortRegion != city)) {
                            position += if (!city.endsWith("市")) "${city}市" else city
                        }
                        Logger.d("IPGeoUtil", "ip-api IP定位成功：IP = $ipRet，地址 = $position")
                        callback(ipRet, position)
                    } else {
                        // Any status other than "success" reports (null, null) and logs that
                        // status.
                        Logger.e("IPGeoUtil", "ip-api IP定位失败：${json.optString("status")}")
                        callback(null, null)
                    }
                } catch (t: Throwable) {
                    callback(null, null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "ip-api IP定位失败：${t.message ?: t.javaClass.name}")
                callback(null, null)
            }
        })
    }
    
    /**
     * 根据IP获取Pconline地址信息
     */
    fun getGeoPconline(ip: String, callback: (ip: String?, address: String?) -> Unit) {
        // An empty ip leaves out the ip parameter, so the service answers for the requester's own
        // address.
        val url = if (ip.isEmpty()) "https://whois.pconline.com.cn/ipJson.jsp?json=true" else "https://whois.pconline.com.cn/ipJson.jsp?ip=$ip&json=true"
        EasyHttp.enqueueGet(url, StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, successBody: String?) {
                try {
                    val jsonObj = JsonParser.parseString(successBody).asJsonObject
                    val ipRet = jsonObj.get("ip")?.asString
                    // A non-empty "ip" field is the only success test; otherwise the result is
                    // (null, null).
                    if (ipRet != null && ipRet.isNotEmpty()) {
                        // The city comes from "city" and the province from "pro"; the address is
                        // built by the same rule as getGeoIpApi.
                        val cityPos = jsonObj.get("city")?.asString ?: ""
                        val region = jsonObj.get("pro")?.asString ?: ""
                        val shortRegion = simplifyProvince(region)
                        var position = ""
                        if (shortRegion.isNotEmpty()) {
                            position = shortRegion
                        }
                        if (cityPos.isNotEmpty() && (shortRegion.isEmpty() || shortRegion != cityPos)) {
                            position += if (!cityPos.endsWith("市")) "${cityPos}市" else cityPos
                        }
                        Logger.d("IPGeoUtil", "Pconline IP定位成功：IP = $ipRet，地址 = $position")
                        callback(ipRet, position)
                    } else {
                        Logger.e("IPGeoUtil", "Pconline IP定位失败")
                        callback(null, null)
                    }
                } catch (t: Throwable) {
                    callback(null, null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "Pconline IP定位失败：${t.message ?: t.javaClass.name}")
                callback(null, null)
            }
        })
    }

    /**
     * 根据IP获取UseragentInfo地址信息
     */
    @SuppressLint("CheckResult")
    fun getGeoUseragentInfo(ip: String, callback: (ip: String?, address: String?) -> Unit) {
        // There is no success check: any JSON object counts as a result, so missing fields come
        // back as empty strings rather than null.
        EasyHttp.enqueueGet("https://ip.useragentinfo.com/json?ip=$ip", StringResponseConverter(), object : RequestCallback<String> {
            override fun onSuccess(response: Response, successBody: String?) {
                try {
                    val jsonObj = JsonParser.parseString(successBody).asJsonObject
                    val ipRet = jsonObj.get("ip")?.asString ?: ""
                    val cityPos = jsonObj.get("city")?.asString ?: ""
                    val region = jsonObj.get("province")?.asString ?: ""
                    val shortRegion = simplifyProvince(region)
                    var position = ""
                    if (shortRegion.isNotEmpty()) {
                        position = shortRegion
                    }
                    if (cityPos.isNotEmpty() && (shortRegion.isEmpty() || shortRegion != cityPos)) {
                        position += if (!cityPos.endsWith("市")) "${cityPos}市" else cityPos
                    }
                    Logger.d("IPGeoUtil", "UseragentInfo IP定位成功：IP = $ipRet，地址 = $position")
                    callback(ipRet, position)
                } catch (t: Throwable) {
                    callback(null, null)
                }
            }

            override fun onError(t: Throwable) {
                Logger.e("IPGeoUtil", "UseragentInfo IP定位失败：${t.message ?: t.javaClass.name}")
                callback(null, null)
            }
        })
    }
    
    /**
     * 判断是不是有效的IPv4互联网地址
     */
    fun isValidIp4Address(ip: String?): Boolean {
        return ip != null && "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}".toRegex().matches(ip) && ip != "127.0.0.1" && ip != "0.0.0.0"
    }

    /**
     * 将自治区全称简化为简称
     */
    fun simplifyProvince(province: String): String {
        // These are plain substring replacements anywhere in the text, so they also work on
        // combined addresses: "广西壮族自治区南宁市" becomes "广西南宁市". Other provinces and text are left
        // unchanged.
        return province.replace("内蒙古自治区", "内蒙古")
            .replace("新疆维吾尔自治区", "新疆")
            .replace("广西壮族自治区", "广西")
            .replace("宁夏回族自治区", "宁夏")
            .replace("西藏自治区", "西藏")
    }
}
