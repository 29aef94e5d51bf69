// Stand-in for a line on a Tencent map (part of the Tencent map stand-in): keeps its points and
// looks; kept in its map's list until the map's overlays are cleared.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private int zIndex;

    public Polyline(PolylineOptions options) {
        points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        width = options.getWidth();
        color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
