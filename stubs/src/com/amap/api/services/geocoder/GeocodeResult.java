// Stand-in for an AMap forward-geocoding answer (part of the AMap search stand-in). The app asks
// only for reverse geocoding, so none is ever made; the type is needed by the listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
