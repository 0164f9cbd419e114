// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker added to the map from its options.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
