// Stand-in for an AMap reverse-geocoding answer (part of the AMap search stand-in): the
// address found (null when none was found).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress address) {
        this.regeocodeAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
