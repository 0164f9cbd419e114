/*
 * Shows the current user's work orders in a RecyclerView inside a pull-to-refresh frame. initView
 * builds the header, layout manager and adapter over the orders list. initData starts an automatic
 * refresh. loadOrders sends a GET with the user's auth token and passes the reply to
 * WorkListCallback. The static needRefresh flag lets other code request a reload, which the next
 * onResume performs once.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.app.otherui.activity.UserManager;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.WorkAppointFragmentAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class WorkAppointFragment extends BaseFragment {
    /**
     * Static, so every instance shares one flag; the first onResume that sees it true clears it.
     */
    public static boolean needRefresh = false;
    WorkAppointFragmentAdapter adapter;
    /**
     * The adapter is built over this same list object.
     */
    ArrayList<JSONObject> orders = new ArrayList<>();
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    @SuppressLint("HandlerLeak")
    Handler handler = new RefreshHandler(this);

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initView(View rootView) {
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.dangqi_ptr);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.dangqi_rv);
        PtrClassicDefaultHeader headerView = new PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setPtrHandler(new PtrRefreshListener(this));
        // With ratio 1.2, the header has to be dragged to 1.2 times its height before releasing
        // starts a refresh. Pull-to-refresh is false, so the refresh starts on release rather than
        // while pulling.
        refreshLayout.setResistance(3);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        refreshLayout.setPullToRefresh(false);
        // Keeps the header visible for the whole refresh, then closes it over the 2000 ms header
        // duration.
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal,
        // non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        adapter = new WorkAppointFragmentAdapter(orders, getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_list, null);
    }

    @Override
    protected final void initData() {
        // Starts a refresh as if the user had pulled, which runs the handler set in initView.
        refreshLayout.autoRefresh();
    }

    public final void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", UserManager.getInstance().authToken);
        HttpUtils.get("https://api.bridal-app.example/2/api/0/advanceorder/work/me", params, new WorkListCallback(this));
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before loading, so a second onResume cannot send another request for the
            // same flag.
            needRefresh = false;
            loadOrders();
        }
    }
}
