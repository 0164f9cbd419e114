package com.welberia.app.otherui.activity;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

final class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final MapActivity activity;

    MapInfoWindowAdapter(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override // com.amap.api.maps.AMap.InfoWindowAdapter
    public final View getInfoContents(Marker marker) {
        return null;
    }

    @Override // com.amap.api.maps.AMap.InfoWindowAdapter
    public final View getInfoWindow(Marker marker) {
        return null;
    }
}
