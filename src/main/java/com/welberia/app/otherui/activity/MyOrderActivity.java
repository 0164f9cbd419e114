/*
 * Shows the user's orders in a RecyclerView inside a pull-to-refresh layout, and requests them
 * from the order endpoint through HttpUtils. The request is sent on every onResume, with the
 * user's auth token, or an empty one when not logged in, and the reply goes to
 * MyOrderResponseHandler. When the user is logged in, initListeners also opens a loading dialog,
 * starts a refresh and hides the list.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.MyOrderAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity {
    private ImageView backButton;
    RecyclerView recyclerView;
    MyOrderAdapter adapter;
    PtrFrameLayout refreshLayout;
    ArrayList<JSONObject> orders = new ArrayList<>();

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_my_order);
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root),this);
    }

    @Override
    protected final void initData() {
        ((TextView)findViewById(R.id.content_header_center_text)).setText("我的订单");
        backButton = (ImageView) findViewById(R.id.content_header_left_img);
        recyclerView = (RecyclerView) findViewById(R.id.my_order_rv);
        refreshLayout = (PtrFrameLayout)findViewById(R.id.my_order_ptr);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new MyOrderRefreshHandler(this));
        // Finger travel is divided by 2.2, so a 220-pixel pull moves the header about 100 pixels.
        refreshLayout.setResistance(2.2f);
        // A refresh needs a pull of 1.2 times the header height, for example 120 pixels for a
        // 100-pixel header.
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        // With false, the refresh starts when the finger is released past that point, not while it
        // is still pulling.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyOrderAdapter(orders, this);
        recyclerView.setAdapter(adapter);
    }

    public final void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        // A logged-out user still sends the auth_token key, with an empty value.
        if (UserManager.isLoggedIn()) {
            params.put("auth_token", UserManager.getInstance().authToken);
        } else {
            params.put("auth_token", "");
        }
        HttpUtils.get("https://api.shop.example/2/api/0/order/me", params, new MyOrderResponseHandler(this));
    }

    @Override
    protected final void initListeners() {
        if (UserManager.isLoggedIn()) {
            UiUtil.showLoadingDialog(this, "数据加载中......");
            refreshLayout.autoRefresh();
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void loadData() {
        backButton.setOnClickListener(new MyOrderBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity resumes, so the order request repeats on every return to the
        // screen.
        loadOrders();
    }
}
