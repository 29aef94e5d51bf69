/*
 * Robolectric shadow for Geocoder. It reports a geocoder as present and answers both
 * reverse-geocoding overloads, blocking and listener, with one Shanghai address. That address's
 * first line embeds the queried coordinates, so a test can rebuild the expected screen text with
 * addressLine.
 */
package tech.eldetra.location

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder: every point lies in Shanghai, on a road named after its coordinates. */
@Implements(Geocoder::class)
class RoadGeocoder {
    companion object {
        @JvmStatic
        @Implementation
        fun isPresent() = true

        /**
         * Locale.ENGLISH keeps the dot as separator: 31.2, 121.4 ends in 31.2000,121.4000.
         */
        fun addressLine(lat: Double, lng: Double) = "上海市浦东新区测试路%.4f,%.4f".format(Locale.ENGLISH, lat, lng)
    }

    private fun address(lat: Double, lng: Double) = Address(Locale.CHINA).apply {
        adminArea = "上海市"
        locality = "上海市"
        subLocality = "浦东新区"
        thoroughfare = "测试路"
        setAddressLine(0, addressLine(lat, lng))
    }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(address(lat, lng))

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(listOf(address(lat, lng)))
}
