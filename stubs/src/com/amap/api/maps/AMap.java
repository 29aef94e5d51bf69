// Stand-in for the AMap map controller (AMap is a renderer, so this is a plain stand-in): keeps
// the markers, lines, camera, "my location" settings and touch listener in memory so the app and
// tests can read them back; draws nothing. getMapScreenMarkers/getPolylines/getCameraPosition
// read the state back. Like the real map's "my location" layer, it locates the device itself while
// that layer is on (here through the system LocationManager): getMyLocation keeps the latest fix,
// and in the follow type the camera moves to it.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.location.SystemLocationUpdates;

public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** AMap opens on Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMapTouchListener onMapTouchListener;
    private final SystemLocationUpdates locating;
    private Location myLocation;

    AMap(Context context) {
        locating = new SystemLocationUpdates(context, this::onMyLocationChange);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMapScreenMarkers() {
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

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    /** The latest fix of the "my location" layer, or null before the first one. */
    public Location getMyLocation() {
        return myLocation;
    }

    /** Starts the "my location" layer's own locating, if it is on and a location permission is held. */
    void startLocating() {
        if (myLocationEnabled) {
            locating.start(myLocationStyle == null ? 1000 : myLocationStyle.getInterval(), true, Looper.getMainLooper());
        }
    }

    void stopLocating() {
        locating.stop();
    }

    private void onMyLocationChange(Location location) {
        myLocation = location;
        if (myLocationStyle == null || myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            cameraPosition = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom);
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /** The map-data approval number comes from AMap's servers; none is known here. */
    public String getMapContentApprovalNumber() {
        return "";
    }

    /** Called by MapView for each touch on it, as the real map reports touches. */
    void dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }
}
