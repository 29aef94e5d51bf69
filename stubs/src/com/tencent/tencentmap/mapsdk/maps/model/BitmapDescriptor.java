// Stand-in for a Tencent map marker icon (part of the Tencent map stand-in): only the drawable
// resource it was made from, as nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
