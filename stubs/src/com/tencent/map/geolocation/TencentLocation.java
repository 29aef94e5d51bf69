// Stand-in for a Tencent location fix (the Tencent location SDK is a device service with a native
// library): the fields the app reads. TencentLocationManager makes them from the system
// LocationManager's fixes.
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The error code that comes with a fix. */
    int ERROR_OK = 0;
    /** Coordinates as the device's satellites give them (WGS-84). */
    int COORDINATE_TYPE_WGS84 = 1;

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getAddress();

    String getNation();

    String getCityCode();

    String getProvider();

    int getCoordinateType();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getSpeed();

    float getBearing();

    long getTime();
}
