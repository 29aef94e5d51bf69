package tech.eldetra.location.entity

/**
 * The type field defaults to 1, not 0 as in LocationInfo.
 */
class MapLocation {
    //定位精度
    var accuracy = 0f

    //纬度
    var latitude = 0.0

    //经度
    var longitude = 0.0

    //速度
    var speed = 0f

    //时间
    var time = 0L

    //省
    var province = ""

    //区
    var district = ""

    //街道
    var street = ""

    //门牌号
    var streetNum = ""

    //地址poi
    var aoiName = ""

    //城市
    var city = ""

    //地址
    var address = ""

    //坐标类型
    var locationType = 1
}
