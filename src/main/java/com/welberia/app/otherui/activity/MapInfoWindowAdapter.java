/*
 * Gives AMap a custom marker info window for MapActivity: a plain TextView with the name from the
 * activity's intent shown above the marker's title.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.welberia.lcq.hlh.R;

final class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final MapActivity activity;

    MapInfoWindowAdapter(MapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override // com.amap.api.maps.AMap.InfoWindowAdapter
    public final View getInfoContents(Marker marker) {
        // Returns no content view, because getInfoWindow always returns its own complete window.
        return null;
    }

    @Override // com.amap.api.maps.AMap.InfoWindowAdapter
    public final View getInfoWindow(Marker marker) {
        // 店名和地址（标记的标题）
        TextView window = new TextView(this.activity);
        window.setText(this.activity.getIntent().getStringExtra("name") + "\n" + marker.getTitle());
        window.setTextColor(this.activity.getResources().getColor(R.color.black_text));
        window.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        // Padding is in pixels: 24 on the left and right, 16 on the top and bottom.
        window.setPadding(24, 16, 24, 16);
        return window;
    }
}
