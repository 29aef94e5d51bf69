/*
 * Holds app-wide helpers: a phone-number format check, conversions from the two location SDK types
 * into the app's MapLocation, removal of a push alias through AliasOperatorHelper, and the policy
 * page address chosen by AppUtils.channel. Only deleteJPushAlias touches shared state, namely the
 * sequence counter on AliasOperatorHelper.
 */
package tech.eldetra.location.util

import android.content.Context

import com.amap.api.location.AMapLocation
import com.tencent.map.geolocation.TencentLocation

import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.jpush.AliasOperatorHelper
import tech.eldetra.location.jpush.AliasOperatorHelper.PushAliasRequest

object Utils {

    /**
     * Null or empty input fails early. Otherwise the whole string must be 11 digits, starting with
     * 1 followed by a second digit from 3, 5, 6, 7, 8 or 9. For example, 13812345678 passes,
     * 12812345678 fails on the second digit, and 1381234567 fails on length.
     */
    fun isPhoneNumRight(phone: String?): Boolean {
        if (phone.isNullOrEmpty()) {
            return false
        }
        return phone.matches("^1[356789]\\d{9}\$".toRegex())
    }

    /**
     * Null text fields become empty strings, so MapLocation gets no null from them. Numeric fields
     * are copied as given.
     */
    fun toMapLocation(location: AMapLocation): MapLocation {
        val mapLocation = MapLocation()
        mapLocation.province = location.province ?: ""
        mapLocation.city = location.city ?: ""
        mapLocation.street = location.street ?: ""
        mapLocation.streetNum = location.streetNum ?: ""
        mapLocation.district = location.district ?: ""
        mapLocation.aoiName = location.aoiName ?: ""
        mapLocation.latitude = location.latitude
        mapLocation.longitude = location.longitude
        mapLocation.address = location.address ?: ""
        mapLocation.accuracy = location.accuracy
        mapLocation.speed = location.speed
        mapLocation.time = location.time
        return mapLocation
    }

    /**
     * Mirrors the other overload, except that streetNo fills streetNum and aoiName is not assigned
     * here.
     */
    fun toMapLocation(location: TencentLocation): MapLocation {
        val mapLocation = MapLocation()
        mapLocation.province = location.province ?: ""
        mapLocation.city = location.city ?: ""
        mapLocation.street = location.street ?: ""
        mapLocation.streetNum = location.streetNo ?: ""
        mapLocation.district = location.district ?: ""
        mapLocation.latitude = location.latitude
        mapLocation.longitude = location.longitude
        mapLocation.address = location.address ?: ""
        mapLocation.accuracy = location.accuracy
        mapLocation.speed = location.speed
        mapLocation.time = location.time
        return mapLocation
    }

    fun deleteJPushAlias(context: Context, userId: String) {
        val request = PushAliasRequest()
        // 3 marks the delete action
        request.action = 3
        // The shared counter is bumped before use, so each call sends a sequence number one higher
        // than the previous call.
        AliasOperatorHelper.requestSeq++
        request.alias = userId
        request.isDelete = true
        // The updated counter value is passed as this request's sequence, and the application
        // context is used rather than the caller's context.
        AliasOperatorHelper.pushService().deleteAlias(context.applicationContext, AliasOperatorHelper.requestSeq, request)
    }

    /**
     * Two named channels map to their own page, and any other channel value gets the general page.
     * The getter is evaluated on each read, so it follows the current channel.
     */
    val policyUrl: String
        get() = when (AppUtils.channel) {
            "xiaomi" -> "https://www.policy-site.example/policy/location/xiaomi/policy.html"
            "tencent" -> "https://www.policy-site.example/policy/location/tencent/policy.html"
            else -> "https://www.policy-site.example/policy/location/policy.html"
        }
}
