/*
 * Fragment that shows the user's team appointments in a RecyclerView under a pull-to-refresh
 * header. initData shows a loading dialog, hides the list and starts an auto refresh, and
 * TeamAppointRefreshHandler then calls loadTeamAppointments. That method sends the user's auth
 * token with TeamAppointResponseHandler as the callback. The callback fills items, makes the list
 * visible again and dismisses the dialog. The static needReload flag asks for a reload on the next
 * onResume.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.TeamAppointFragmentAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class TeamAppointFragment extends BaseFragment {
    /**
     * Static and shared by all instances. onResume clears it before reloading, so each setting
     * causes one reload.
     */
    public static boolean needReload = false;
    TeamAppointFragmentAdapter adapter;
    /**
     * The adapter is built over this list. TeamAppointResponseHandler clears and refills it in
     * place.
     */
    ArrayList<JSONObject> items = new ArrayList<JSONObject>();
    RecyclerView recyclerView;
    PtrFrameLayout refreshLayout;

    public TeamAppointFragment() {
    }

    @Override
    protected final View createContentView(LayoutInflater layoutinflater) {
        return layoutinflater.inflate(R.layout.fragment_list, null);
    }

    @Override
    protected final void initData() {
        UiUtil.showLoadingDialog(getContext(), "数据加载中......");
        refreshLayout.autoRefresh();
        // Stays hidden until the response handler makes it visible, which happens on every outcome
        // of a and b.
        recyclerView.setVisibility(View.GONE);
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
        refreshLayout.setPtrHandler(new TeamAppointRefreshHandler(this));
        refreshLayout.setResistance(3F);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        RecyclerView recyclerview = recyclerView;
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearlayoutmanager);
        adapter = new TeamAppointFragmentAdapter(items, getContext());
        recyclerView.setAdapter(adapter);
    }

    public final void loadTeamAppointments() {
        HashMap<String, String> requestparams = new HashMap<String, String>();
        // Only the token is sent and no page, so the response replaces the whole list.
        requestparams.put("auth_token", mAppContext.getUserEntry().authToken);
        HttpUtils.get("https://api.appserver.example/2/api/0/advanceorder/team/me", requestparams, new TeamAppointResponseHandler(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (needReload) {
            needReload = false;
            // This reload skips the loading dialog and the header's auto refresh.
            loadTeamAppointments();
        }
    }
}
