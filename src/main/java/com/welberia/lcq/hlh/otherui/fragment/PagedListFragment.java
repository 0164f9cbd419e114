/*
 * Shows the user's own comments of one kind (work, team or article, from the "type" argument) as a
 * paged list under pull-to-refresh. newInstance packs the type into the arguments. initView reads
 * it, builds MyCommentAdapter with it and wires ListRefreshHandler and ListScrollListener.
 * initData picks the endpoint from the type, hides the list and starts an automatic refresh, and
 * loadData sends the auth token and pageIndex with ServiceListHandler as the callback.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.MyCommentAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class PagedListFragment extends BaseFragment {
    /**
     * The adapter is built on this same list object.
     */
    ArrayList<JSONObject> dataList = new ArrayList<>();
    /**
     * True when the next reply should replace the list, false when it should append.
     */
    boolean isRefresh = true;
    boolean noMore = false;
    private String type;
    /**
     * Page of the last successful load, kept for rolling pageIndex back.
     */
    int lastPage = 0;
    int pageIndex = 0;
    MyCommentAdapter adapter;
    RecyclerView recyclerView;
    PtrFrameLayout ptrLayout;
    String requestUrl;
    public static boolean needReload = false;

    /**
     * Callers set pageIndex, lastPage and isRefresh before calling, since the reply handler works
     * from those fields.
     */
    public final void loadData(String str) {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("auth_token", mAppContext.getUserEntry().authToken);
        postData.put("page", String.valueOf(pageIndex));
        HttpUtils.get(str, postData, new ServiceListHandler(this));
    }

    @Override
    protected final void initData() {
        // type must already be set by initView; a type other than the three leaves requestUrl
        // unset.
        switch (type) {
            case "work":
                requestUrl = "https://api.service.example/2/api/comment/work/me";
                break;
            case "team":
                requestUrl = "https://api.service.example/2/api/comment/team/me";
                break;
            case "article":
                requestUrl = "https://api.service.example/2/api/comment/article/me";
                break;
            default:
                break;
        }

        // Hidden until the first reply arrives.
        recyclerView.setVisibility(View.GONE);
        // Starts the refresh flow through the handler set in initView, which leads to the first
        // page request.
        ptrLayout.autoRefresh();
    }

    @Override
    protected final void initListener() {
    }

    @Override
    protected final void initView(View view) {
        // Reading type first matters, because the adapter below and initData both depend on it.
        type = getArguments().getString("type");
        ViewUtils.setStatusBarPadding(view, getActivity());
        ptrLayout = (PtrFrameLayout) view.findViewById(R.id.dangqi_ptr);
        recyclerView = (RecyclerView) view.findViewById(R.id.dangqi_rv);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new ListRefreshHandler(this));
        ptrLayout.setResistance(3.0f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(2000);
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same type string that selected the endpoint.
        adapter = new MyCommentAdapter(dataList, getContext(), type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ListScrollListener(this, layoutManager));
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_list, null);
    }

    /**
     * Use this factory so initView finds "type" in the arguments; a fragment built without
     * arguments gets null from getArguments().
     */
    public static PagedListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        PagedListFragment fragment = new PagedListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
