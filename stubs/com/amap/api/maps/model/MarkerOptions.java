// Stand-in for the AMap map SDK (com.amap.api.maps.model.MarkerOptions): the chained marker settings.
package com.amap.api.maps.model;

/**
 * Anchor, draggable and period are stored but nothing reads them, so they change no marker here.
 */
public final class MarkerOptions {
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private String title;
    private LatLng position;
    private boolean draggable;
    private int period = 20;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }
}
