/*
 * Marker-click listener for MapActivity that adds no behaviour. Returning false leaves the click
 * unconsumed, so AMap's default marker handling still runs.
 */
package com.welberia.app.otherui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class MapMarkerClickListener implements AMap.OnMarkerClickListener {
    final MapActivity activity;

    MapMarkerClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override // com.amap.api.maps.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        return false;
    }
}
