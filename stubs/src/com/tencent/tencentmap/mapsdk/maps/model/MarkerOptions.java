// Stand-in for the Tencent map's marker description (part of the Tencent map stand-in).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MarkerOptions {
    private final LatLng position;
    private BitmapDescriptor icon;
    private float rotation;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Degrees clockwise. */
    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotation() {
        return rotation;
    }
}
