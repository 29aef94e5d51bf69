// Stand-in for AMap's marker/location icon (part of the AMap map stand-in): only the drawable
// resource it was made from, as nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
