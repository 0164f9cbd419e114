/*
 * Fragment that shows one category of search results in a paged RecyclerView under a
 * pull-to-refresh header; the category is the "type" argument, "team", "work" or "article".
 * search() stores a keyword, resets paging and starts the layout's auto refresh, so
 * SearchRefreshHandler issues requestSearch. requestSearch sends type, page and keyword, and
 * SearchResponseHandler writes the results into items. The package-private fields are state shared
 * with SearchRefreshHandler, SearchScrollListener and SearchResponseHandler.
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
import com.welberia.lcq.hlh.mainui.adapter.WorkListAdapter;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.ArticleRvAdapter;
import com.welberia.lcq.hlh.otherui.adapter.TeamListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class SearchResultFragment extends BaseFragment {
    /**
     * initView creates this as TeamListAdapter, WorkListAdapter or ArticleRvAdapter to match type.
     * It stays null for any other type.
     */
    RecyclerView.Adapter adapter;
    /**
     * Handed to the adapter when it is created. SearchResponseHandler clears this same list and
     * appends to it.
     */
    ArrayList<JSONObject> items = new ArrayList<JSONObject>();
    String type;
    private RecyclerView recyclerView;
    PtrFrameLayout refreshLayout;
    /**
     * currentPage is the page being requested, counted from 0. lastPage is the last page that
     * succeeded, and error paths roll back to it.
     */
    int currentPage = 0;
    int lastPage = 0;

    /**
     * When true, the next successful response replaces items instead of appending to them.
     */
    boolean isRefresh = true;
    /**
     * Set after an empty page. While it is true, the scroll listener requests no further pages.
     */
    boolean noMoreData = false;
    private String keyword = "";

    public SearchResultFragment() {
    }

    /**
     * The type is read back from the arguments in initView. Only "team", "work" or "article" gets
     * an adapter.
     */
    public static SearchResultFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("type", s);
        SearchResultFragment searchresultfragment = new SearchResultFragment();
        searchresultfragment.setArguments(bundle);
        return searchresultfragment;
    }

    @Override
    protected final View createContentView(LayoutInflater layoutinflater) {
        return layoutinflater.inflate(R.layout.fragment_list, null);
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initView(View view) {
        type = getArguments().getString("type");
        ViewUtils.setStatusBarPadding(view, getActivity());
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.dangqi_ptr);
        recyclerView = (RecyclerView) view.findViewById(R.id.dangqi_rv);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader ptrclassichead = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        refreshLayout.setHeaderView(ptrclassichead);
        refreshLayout.addPtrUIHandler(ptrclassichead);
        refreshLayout.setPtrHandler(new SearchRefreshHandler(this));
        refreshLayout.setResistance(3F);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(2000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearlayoutmanager);

        switch (type) {
            case "team":
                adapter = new TeamListAdapter(items, getContext());
                break;

            case "work":
                adapter = new WorkListAdapter(items, getContext());
                break;

            case "article":
                adapter = new ArticleRvAdapter(this, items);
                break;
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new SearchScrollListener(this, linearlayoutmanager));
    }

    public final void search(String s) {
        keyword = s;
        items.clear();
        // Resets the same paging state as a pull refresh. It also clears items and lastPage so
        // nothing from the previous keyword carries over.
        currentPage = 0;
        lastPage = 0;
        isRefresh = true;
        noMoreData = false;

        refreshLayout.autoRefresh();
    }

    public final void requestSearch() {
        HashMap<String, String> requestparams = new HashMap<String, String>();
        requestparams.put("type", type);
        // Sent as the page parameter, counted from 0.
        requestparams.put("page", String.valueOf(currentPage));
        requestparams.put("q", keyword);

        HttpUtils.get("http://api.appserver.example/2/api/2/search", requestparams, new SearchResponseHandler(this));

    }
}
