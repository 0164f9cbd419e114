// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker added to the map from its options; the map
// shows its info window when asked (a tap on the marker, or showInfoWindow).
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {
    private final MarkerOptions options;
    /** the map's side of the marker: shows and hides its info window */
    private final Window window;
    /** the info window shown, or null */
    View infoWindow;

    public interface Window {
        View show(Marker marker);

        void hide(View infoWindow);
    }

    public Marker(MarkerOptions options, Window window) {
        this.options = options;
        this.window = window;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void showInfoWindow() {
        hideInfoWindow();
        infoWindow = window.show(this);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            window.hide(infoWindow);
            infoWindow = null;
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }
}
