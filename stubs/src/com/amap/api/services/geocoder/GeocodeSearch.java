// Stand-in for AMap's geocoding search. The real one only asks AMap's servers, so this one hands
// on to android.location.Geocoder (getFromLocation) and answers through the same listener on the
// main thread: onRegeocodeSearched(result, 1000) with the address lines joined as formatAddress
// (nothing found: 1000 with a null address), or (null, 1900) when the device has no geocoder or
// it fails.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system (GCJ-02). */
    public static final String AMAP = "autonavi";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the point up without blocking; the answer reaches the listener on the main thread. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        if (!Geocoder.isPresent()) {
            answer(null, AMapException.CODE_AMAP_CLIENT_ERROR_UNKNOWN);
            return;
        }
        Geocoder geocoder = new Geocoder(context);
        LatLonPoint point = query.getPoint();
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses, AMapException.CODE_AMAP_SUCCESS);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null, AMapException.CODE_AMAP_CLIENT_ERROR_UNKNOWN);
                }
            });
        } else {
            // The blocking form may go to the network, so it runs off the main thread.
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                    answer(addresses, AMapException.CODE_AMAP_SUCCESS);
                } catch (IOException | IllegalArgumentException e) {
                    answer(null, AMapException.CODE_AMAP_CLIENT_ERROR_UNKNOWN);
                }
            }).start();
        }
    }

    private void answer(List<Address> addresses, int code) {
        RegeocodeResult result = null;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress address = null;
            if (addresses != null && !addresses.isEmpty()) {
                address = new RegeocodeAddress(formatAddress(addresses.get(0)));
            }
            result = new RegeocodeResult(address);
        }
        RegeocodeResult finalResult = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(finalResult, code);
            }
        });
    }

    /** The address lines joined, or null when the address has none. */
    private static String formatAddress(Address address) {
        if (address.getMaxAddressLineIndex() < 0) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }
}
