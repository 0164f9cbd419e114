// Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings): keeps the map control settings; there are no controls to show.
package com.amap.api.maps;

public class UiSettings {
    private int zoomPosition;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private boolean rotateGesturesEnabled;

    UiSettings() {
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
