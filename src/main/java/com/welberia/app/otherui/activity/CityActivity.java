/*
 * Shows a pull-to-refresh list of cities. initData makes sure the static cityList exists, wraps it
 * in a CityAdapter and sets up the PtrFrameLayout with a classic header and CityRefreshHandler.
 * loadCities posts the request, and CityListCallback receives the result. Because cityList is
 * static, cities loaded once stay for later instances, and initListeners calls mPtrLayout.d() only
 * when the list is still empty.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.CityAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityActivity extends BaseActivity {


    @Bind(R.id.activity_city_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.content_header_left_img)
    ImageView activityCityBtnBack;
    @Bind(R.id.content_header)
    RelativeLayout contentHeader;
    @Bind(R.id.activity_city_ptr)
    PtrFrameLayout mPtrLayout;
    @Bind(R.id.root)
    RelativeLayout root;

    /**
     * Static, so it outlives this activity and is shared by every instance; initData creates it
     * when it is null.
     */
    static ArrayList<JSONObject> cityList;
    CityAdapter cityAdapter;

    @SuppressLint("HandlerLeak")
    Handler handler = new CityHandler(this);

    // requests the list of open cities
    static void loadCities(CityActivity activity) {
        // Takes the activity as a parameter because the method is static; the callback is given
        // that activity.
        HttpUtils.get("http://api.server.example/2/api/0/client/opencity", null, new CityListCallback(activity));
    }

    @Override
    protected final void initListeners() {
        // Reads cityList, so initData must already have created it; if it is still null this
        // throws a NullPointerException.
        if (cityList.size() == 0 ) {
            mPtrLayout.autoRefresh();
        }
    }

    @Override
    protected final void loadData() {
        activityCityBtnBack.setOnClickListener(new CityBackClickListener(this));
    }

    @Override
    protected final void initData() {
        ((TextView) this.findViewById(R.id.content_header_center_text)).setText("选择城市");
        // 1. set layoutManger
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        if (cityList == null) {
            cityList = new ArrayList<JSONObject>();
        }

        // The adapter holds the same list object, so it sees changes made to cityList in place.
        cityAdapter = new CityAdapter(cityList, this);
        recyclerView.setAdapter(cityAdapter);

        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        // The same header is set as the header view and also passed to mPtrLayout.a.
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);

        mPtrLayout.setPtrHandler(new CityRefreshListener(this));

        // Resistance 2.2 makes the header move more slowly than the finger, and releasing past 1.2
        // times the header height starts a refresh. The layout returns in 200 ms and the header
        // closes in 2000 ms. With pullToRefresh false, refresh fires on release, and
        // keepHeaderWhenRefresh keeps the header shown while refreshing.
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);

        ViewUtils.setStatusBarPadding(root,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
