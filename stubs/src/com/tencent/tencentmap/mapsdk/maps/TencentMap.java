// Stand-in for the Tencent map controller (a renderer, so this is a plain stand-in): keeps the
// markers, lines and camera in memory so the app and tests can read them back (getMarkers,
// getPolylines, getCameraPosition); draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TencentMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** Before any move the camera looks at Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);

    TencentMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
