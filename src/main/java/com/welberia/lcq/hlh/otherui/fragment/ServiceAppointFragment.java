/*
 * Fragment that shows the user's service appointments in a RecyclerView under a pull-to-refresh
 * header. initData starts an auto refresh, and the refresh handler calls loadAppointments.
 * loadAppointments sends the user's auth token with ServiceAppointResponseHandler as the callback.
 * That callback refills items and posts message 1 to handler, which redraws the adapter. The
 * static needReload flag lets any code ask for a reload on the next onResume.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.ServiceAppointFragmentAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ServiceAppointFragment extends BaseFragment {
    /**
     * Static, so all instances share it. onResume clears it before reloading, so each setting
     * causes one reload.
     */
    public static boolean needReload = false;
    ServiceAppointFragmentAdapter adapter;
    ArrayList<JSONObject> items = new ArrayList<JSONObject>();
    PtrFrameLayout refreshLayout;
    /**
     * Receives message 1 from the response handler and redraws the adapter.
     */
    @SuppressLint({"HandlerLeak"})
    Handler handler = new ServiceAppointHandler(this);
    private RecyclerView recyclerView;

    public ServiceAppointFragment() {
    }

    @Override
    protected final View createContentView(LayoutInflater layoutinflater) {
        return layoutinflater.inflate(R.layout.fragment_list, null);
    }

    @Override
    protected final void initData() {
        // Loads through the refresh header, so the header stays shown until the response handler
        // calls refreshComplete.
        refreshLayout.autoRefresh();
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initView(View view) {
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.dangqi_ptr);
        recyclerView = (RecyclerView) view.findViewById(R.id.dangqi_rv);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader ptrclassichead = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(ptrclassichead);
        refreshLayout.addPtrUIHandler(ptrclassichead);
        refreshLayout.setPtrHandler(new ServiceAppointRefreshHandler(this));
        refreshLayout.setResistance(3F);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceAppointFragmentAdapter(items, getContext());
        recyclerView.setAdapter(adapter);
    }

    public final void loadAppointments() {
        HashMap<String, String> requestparams = new HashMap<String, String>();
        // The token comes from the stored user entry. No page is sent, and the response replaces
        // the whole list.
        requestparams.put("auth_token", mAppContext.getUserEntry().authToken);
        HttpUtils.get("https://api.appserver.example/2/api/0/advanceorder/services/me", requestparams, new ServiceAppointResponseHandler(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This reload calls loadAppointments directly, without the header's auto refresh.
        if (needReload) {
            needReload = false;
            loadAppointments();
        }
    }
}
