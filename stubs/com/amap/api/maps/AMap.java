// Stand-in for the AMap map SDK (com.amap.api.maps.AMap): keeps the markers, camera target, settings and listeners it is given; nothing is drawn, so no marker or info window is ever clicked.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    private LatLng cameraTarget;
    private boolean myLocationEnabled;
    private int myLocationType;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        for (MarkerOptions option : options) {
            added.add(new Marker(option));
        }
        markers.addAll(added);
        if (moveToCenter && !options.isEmpty()) {
            double south = 90, north = -90, west = 180, east = -180;
            for (MarkerOptions option : options) {
                LatLng position = option.getPosition();
                south = Math.min(south, position.latitude);
                north = Math.max(north, position.latitude);
                west = Math.min(west, position.longitude);
                east = Math.max(east, position.longitude);
            }
            cameraTarget = new LatLng((south + north) / 2, (west + east) / 2);
        }
        return added;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
