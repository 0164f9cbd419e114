/*
 * Shows one shop on an AMap map. The shop's coordinates, name and address arrive as string extras
 * on the launching Intent. The title bar shows the name, and one marker titled with the address is
 * placed at the parsed coordinates before the camera is moved onto it. All setup runs in onCreate,
 * and the four init hooks from BaseActivity are left empty. The other lifecycle methods pass each
 * callback on to the MapView so it can create, resume, pause, save and release its map.
 */
package com.welberia.app.otherui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;

import java.util.ArrayList;

public class MapActivity extends BaseActivity {
    private MapView mapView;
    private AMap aMap;
    private String latitude;
    private String longitude;
    private String shopName;
    private String address;
    private boolean active = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), this);
        ((TextView)findViewById(R.id.content_header_center_text)).setText("店铺地址");
        mapView = (MapView)findViewById(R.id.map);
        // The MapView has to receive onCreate before its map is fetched on the next line.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        this.latitude = getIntent().getStringExtra("latitude");
        this.longitude = getIntent().getStringExtra("longitude");
        this.shopName = getIntent().getStringExtra("name");
        this.address = getIntent().getStringExtra("address");
        ((TextView)findViewById(R.id.content_header_center_text)).setText(shopName);
        findViewById(R.id.content_header_left_img).setOnClickListener(new MapBackClickListener(this));
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomPosition(1);
        // 设置地图上显示指南针的状态
        settings.setCompassEnabled(true);
        //显示默认的定位按钮
        settings.setMyLocationButtonEnabled(true);
        //设置是否启用旋转手势
        settings.setRotateGesturesEnabled(true);
        //开启定位图层
        aMap.setMyLocationEnabled(true);
        //设置定位类型
        aMap.setMyLocationType(1);
        //设置infoWindow样式
        aMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
        //设置infoWindow事件
        aMap.setOnInfoWindowClickListener(new MapInfoWindowClickListener(this));
        //设置Marker事件监听
        aMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();
        // The latitude and longitude extras must be decimal strings, because Double.parseDouble
        // throws on null or unparsable text; for example "31.23" parses to 31.23, while a missing
        // extra ends onCreate with an exception.
        markerOptionsList.add(new MarkerOptions().anchor(0.5f, 0.5f).title(address)
                .position(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude))).draggable(false)
                .period(50));
        aMap.addMarkers(markerOptionsList, active);
        // changeLatLng moves only the camera centre, to the marker's point, and keeps the current
        // zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final void initViews() {
    }
}
