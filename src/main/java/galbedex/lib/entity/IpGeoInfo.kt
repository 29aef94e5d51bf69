package galbedex.lib.entity

/**
 * Region of the client's IP address as the server resolved it; every field may be missing.
 */
class IpGeoInfo {
    var ip: String? = null
    var province: String? = null
    var city: String? = null
}
