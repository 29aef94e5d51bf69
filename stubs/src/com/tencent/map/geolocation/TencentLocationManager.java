// Stand-in for the Tencent location SDK's manager (a device service with a native library): it
// takes fixes from the system LocationManager (stubs.location.SystemLocationUpdates, as the AMap
// map stand-in's "my location" layer does) and hands each to the listener on its looper as a
// TencentLocation with ERROR_OK. When the request asks for the address level, the fix first gets
// its address from android.location.Geocoder, off the looper; a fix with no address found has
// empty address fields.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.location.SystemLocationUpdates;

public final class TencentLocationManager {
    /** The answer of a request that runs. */
    public static final int REQUEST_OK = 0;
    /** The answer of a request made without a location permission: nothing is located. */
    public static final int REQUEST_NO_PERMISSION = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, Registration> registrations = new HashMap<>();
    private final ExecutorService geocoding = Executors.newSingleThreadExecutor();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** One manager per application object. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new TencentLocationManager(application);
        }
        return instance;
    }

    /** Fixes every request interval until removeUpdates, on the calling thread's looper (else the main one). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        return request(request, listener, looper, false);
    }

    /** One fix, then the updates stop by themselves; a null request asks for coordinates only. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request != null ? request : TencentLocationRequest.create(), listener, looper, true);
    }

    public void removeUpdates(TencentLocationListener listener) {
        Registration registration = registrations.remove(listener);
        if (registration != null) {
            registration.updates.stop();
        }
    }

    private int request(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean single) {
        removeUpdates(listener);
        Registration registration = new Registration(request, listener, looper, single);
        if (!registration.updates.start(request.getInterval(), request.isAllowGPS(), looper)) {
            return REQUEST_NO_PERMISSION;
        }
        registrations.put(listener, registration);
        return REQUEST_OK;
    }

    private final class Registration implements LocationListener {
        final TencentLocationRequest request;
        final TencentLocationListener listener;
        final Handler handler;
        final boolean single;
        final SystemLocationUpdates updates;

        Registration(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean single) {
            this.request = request;
            this.listener = listener;
            this.handler = new Handler(looper);
            this.single = single;
            this.updates = new SystemLocationUpdates(context, this);
        }

        private boolean current() {
            return registrations.get(listener) == this;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!current()) {
                return;
            }
            if (single) {
                removeUpdates(listener);
            }
            if (request.getRequestLevel() < TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA || !Geocoder.isPresent()) {
                listener.onLocationChanged(new Fix(location, null), TencentLocation.ERROR_OK, "OK");
                return;
            }
            geocoding.execute(() -> {
                Address address = lookUp(location);
                handler.post(() -> {
                    // A single fix is handed on once; updates only while they are not removed.
                    if (single || current()) {
                        listener.onLocationChanged(new Fix(location, address), TencentLocation.ERROR_OK, "OK");
                    }
                });
            });
        }
    }

    @SuppressWarnings("deprecation")
    private Address lookUp(Location location) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A system fix with the address found for it (null: none); missing texts are empty. */
    private static final class Fix implements TencentLocation {
        private final Location location;
        private final Address address;

        Fix(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        private String text(String value) {
            return value == null ? "" : value;
        }

        @Override
        public String getProvince() {
            return address == null ? "" : text(address.getAdminArea());
        }

        @Override
        public String getCity() {
            if (address == null) {
                return "";
            }
            return text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
        }

        @Override
        public String getDistrict() {
            return address == null ? "" : text(address.getSubLocality());
        }

        @Override
        public String getStreet() {
            return address == null ? "" : text(address.getThoroughfare());
        }

        @Override
        public String getStreetNo() {
            return address == null ? "" : text(address.getSubThoroughfare());
        }

        /** The address lines joined. */
        @Override
        public String getAddress() {
            StringBuilder lines = new StringBuilder();
            for (int i = 0; address != null && i <= address.getMaxAddressLineIndex(); i++) {
                lines.append(address.getAddressLine(i));
            }
            return lines.toString();
        }

        @Override
        public String getNation() {
            return address == null ? "" : text(address.getCountryName());
        }

        /** The administrative code of the city; the system geocoder gives none. */
        @Override
        public String getCityCode() {
            return "";
        }

        @Override
        public String getProvider() {
            return text(location.getProvider());
        }

        @Override
        public int getCoordinateType() {
            return COORDINATE_TYPE_WGS84;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public float getSpeed() {
            return location.getSpeed();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public long getTime() {
            return location.getTime();
        }
    }
}
