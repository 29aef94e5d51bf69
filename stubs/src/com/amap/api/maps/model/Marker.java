// Stand-in for a marker on an AMap (part of the AMap map stand-in): kept in its map's list until
// removed or the map is cleared.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by AMap.addMarker, which passes the list that holds the map's markers. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        owner.remove(this);
    }
}
