/*
 * Shows one of the user's collected-item lists as a paged RecyclerView under pull-to-refresh, with
 * the list chosen by the "title" argument. initView reads the title, picks the adapter and wires
 * CollectRefreshListener and CollectScrollListener. initData picks the request endpoint from the
 * same title, hides the list and starts an automatic refresh. Both listeners adjust pageIndex,
 * lastPage, isRefresh and noMore and then call loadData, whose CollectListCallback writes the
 * results back into dataList and those same fields. The title switches here and in
 * CollectListCallback must name the same titles.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.CollectArticleAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectServiceAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectTeamAdapter;
import com.welberia.lcq.hlh.otherui.adapter.CollectWorkAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CollectListFragment extends BaseFragment {
    /**
     * The adapter is built on this same list object, and CollectListCallback fills it in place.
     */
    ArrayList<JSONObject> dataList = new ArrayList<>();
    /**
     * True for a pull-to-refresh, which requests page 0 and replaces the list; false for a scroll
     * load-more, which appends.
     */
    boolean isRefresh = true;
    boolean noMore = false;
    /**
     * Page of the last successful load, used to roll pageIndex back when a request does not
     * succeed.
     */
    int lastPage = 0;
    /**
     * Page sent with the next request; the listeners move it before they call loadData.
     */
    int pageIndex = 0;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    PtrFrameLayout ptrLayout;
    public static boolean needReload = false;
    String title;
    String requestUrl;

    /**
     * Sends auth_token and the current pageIndex as request parameters; callers set pageIndex,
     * lastPage and isRefresh first, because the callback reads them when it applies the reply.
     */
    public final void loadData(String str) {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("auth_token", mAppContext.getUserEntry().authToken);
        postData.put("page", String.valueOf(pageIndex));
        HttpUtils.get(str, postData, new CollectListCallback(this));
    }

    @Override
    protected final void initData() {
        // The two team titles share one endpoint, and a title outside the five leaves requestUrl
        // unset.
        switch (title) {
            case "案例作品":
                requestUrl = "https://api.service.example/2/api/collect/work/me";
                break;
            case "商家服务":
                requestUrl = "https://api.service.example/2/api/collect/service/me";
                break;
            case "热门文章":
                requestUrl = "https://api.service.example/2/api/collect/article/me";
                break;
            case "婚礼商家":
                requestUrl = "https://api.service.example/2/api/collect/team/me";
                break;
            case "婚宴酒店":
                requestUrl = "https://api.service.example/2/api/collect/team/me";
                break;
            default:
                break;
        }
        // Kept hidden until the first reply; every callback path makes it visible again.
        recyclerView.setVisibility(View.GONE);
        // Starts the refresh flow, which reaches CollectRefreshListener.onRefreshBegin and so
        // requests the first page.
        ptrLayout.autoRefresh();
    }

    @Override
    protected final void initListener() {

    }

    @Override
    protected final void initView(View v) {
        // The title must be read here, ahead of the adapter switch below and ahead of initData,
        // since both branch on it.
        title = getArguments().getString("title");
        ViewUtils.setStatusBarPadding(v, getActivity());
        ptrLayout = (PtrFrameLayout) v.findViewById(R.id.dangqi_ptr);
        recyclerView = (RecyclerView) v.findViewById(R.id.dangqi_rv);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new CollectRefreshListener(this));
        ptrLayout.setResistance(3.0f);
        // Refresh fires once the pull passes 1.2 times the header height; with
        // setPullToRefresh(false) it fires on release, and the header stays shown while loading.
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(2000);
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter class chosen for each title must match the casts in CollectListCallback.
        switch (title) {
            case "案例作品":
                adapter = new CollectWorkAdapter(dataList, getContext());
                break;
            case "商家服务":
                adapter = new CollectServiceAdapter(dataList, getContext());
                break;
            case "热门文章":
                adapter = new CollectArticleAdapter(dataList, getContext());
                break;
            case "婚礼商家":
                adapter = new CollectTeamAdapter(dataList, getContext());
                break;
            case "婚宴酒店":
                adapter = new CollectTeamAdapter(dataList, getContext());
                break;
            default:
                break;
        }
        recyclerView.setAdapter(adapter);
        // The scroll listener shares layoutManager so it can track the last visible row for
        // load-more.
        recyclerView.addOnScrollListener(new CollectScrollListener(this, layoutManager));
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_list, null);
    }
}
