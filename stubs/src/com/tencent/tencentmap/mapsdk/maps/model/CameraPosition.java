// Stand-in for the Tencent map's camera state (part of the Tencent map stand-in): where the map
// looks and how far it is zoomed in.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
