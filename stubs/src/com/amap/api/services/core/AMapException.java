// Stand-in for AMap search's error type (part of the AMap search stand-in, which hands on to
// android.location.Geocoder): holds the result codes the search listener receives.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search could not be done on this device (no geocoder, or it failed). */
    public static final int CODE_AMAP_CLIENT_ERROR_UNKNOWN = 1900;

    public AMapException(String message) {
        super(message);
    }
}
