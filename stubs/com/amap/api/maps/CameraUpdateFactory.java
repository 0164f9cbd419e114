// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdateFactory): builds the camera moves the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
