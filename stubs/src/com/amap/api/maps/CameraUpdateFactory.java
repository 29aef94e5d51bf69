// Stand-in for AMap's camera move factory (part of the AMap map stand-in).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null);
    }

    /** The padding (px) has no effect: see CameraUpdate. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, bounds);
    }
}
