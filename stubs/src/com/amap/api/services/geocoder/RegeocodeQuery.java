// Stand-in for an AMap reverse-geocoding request (part of the AMap search stand-in): the point,
// the search radius in metres and the coordinate system of the point (only the point is used:
// the device geocoder takes neither of the others).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
