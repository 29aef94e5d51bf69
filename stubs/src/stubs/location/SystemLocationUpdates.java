// Shared by the map and location stand-ins (not an outside library's class): a device's location
// SDK locates the device itself; here one LocationListener is registered with the system
// LocationManager on its GPS and network providers, once a location permission is held.
package stubs.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public final class SystemLocationUpdates {
    private final Context context;
    private final LocationListener listener;
    private boolean running;

    public SystemLocationUpdates(Context context, LocationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Asks for a fix every intervalMillis from the network provider, and from GPS when useGps, on
     * the given looper. Returns false, asking nothing, without a location permission; true if the
     * updates run (also when they ran already).
     */
    public boolean start(long intervalMillis, boolean useGps, Looper looper) {
        if (running) {
            return true;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if ((useGps || !provider.equals(LocationManager.GPS_PROVIDER)) && manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, intervalMillis, 0f, listener, looper);
            }
        }
        running = true;
        return true;
    }

    public void stop() {
        if (running) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
            running = false;
        }
    }
}
