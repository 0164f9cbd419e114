/*
 * Closes a marker's info window when the window itself is tapped in MapActivity; the marker stays
 * on the map.
 */
package com.welberia.app.otherui.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class MapInfoWindowClickListener implements AMap.OnInfoWindowClickListener {
    final MapActivity activity;

    MapInfoWindowClickListener(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override // com.amap.api.maps.AMap.OnInfoWindowClickListener
    public final void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }
}
