// Stand-in for a Tencent location fix (the Tencent location SDK is a device service with a native
// library): the fields the app reads. Nothing in the live app produces one.
package com.tencent.map.geolocation;

public interface TencentLocation {
    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getStreetNo();

    String getAddress();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getSpeed();

    long getTime();
}
