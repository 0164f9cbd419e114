// Stand-in for the AMap map SDK (com.amap.api.maps.AMap): keeps the markers, camera target, settings and listeners it is
// given; it draws no map, but shows each marker as a small view on its MapView: a tap on it calls the marker listener
// and, unless that consumes the tap, centres the camera on it and shows its info window (the adapter's view, else the
// marker's title), whose tap calls the info window listener.
package com.amap.api.maps;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Every marker dot sits at the centre of the MapView whatever its position, and enabling
 * my-location draws nothing, unlike AMap, which places markers by their coordinates and shows the
 * device's position.
 */
public class AMap implements Marker.Window {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    private LatLng cameraTarget;
    private boolean myLocationEnabled;
    private int myLocationType;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView view) {
        this.view = view;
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
            final Marker marker = new Marker(option, this);
            added.add(marker);
            View dot = new View(view.getContext());
            dot.setBackgroundColor(Color.RED);
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                        cameraTarget = marker.getPosition();
                        marker.showInfoWindow();
                    }
                }
            });
            int size = (int) (24 * view.getResources().getDisplayMetrics().density);
            view.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
        markers.addAll(added);
        // AMap fits the camera to the markers' bounds here, zoom included; this stub only moves
        // the target to the centre of their bounding box, so markers at latitudes 30 and 32 give a
        // target latitude of 31.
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

    /**
     * Returns every marker added so far, not only those inside the visible region as AMap does.
     */
    public java.util.List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget);
    }

    @Override
    public View show(final Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(Color.WHITE);
            window = title;
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        params.bottomMargin = (int) (64 * view.getResources().getDisplayMetrics().density);
        view.addView(window, params);
        return window;
    }

    @Override
    public void hide(View infoWindow) {
        view.removeView(infoWindow);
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
