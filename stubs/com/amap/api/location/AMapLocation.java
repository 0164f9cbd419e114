// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): an android.location.Location with AMap's error code/info and location type; the address parts stay empty, as they come from AMap's reverse-geocoding server.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode = 0;
    String errorInfo = "success";
    int locationType = 0;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getRoad() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
