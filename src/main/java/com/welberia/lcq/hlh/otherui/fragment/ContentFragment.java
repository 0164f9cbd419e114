/*
 * Shows a paged list of articles for one category, taken from the "title" argument and filtered by
 * UserSession.cityId. Pull-to-refresh through ContentPtrHandler loads page 0 and replaces the
 * list. ContentScrollListener loads the next page and appends it. Both call loadArticles, and
 * ContentResponseHandler writes the result into items, the paging fields and the adapter flags;
 * onResume also loads once when needLoad is true.
 */
package com.welberia.lcq.hlh.otherui.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.mainui.UserSession;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.ArticleRvAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ContentFragment extends BaseFragment {
    int pageIndex = 0;
    /**
     * Page of the last successful load, so a failed request can put pageIndex back.
     */
    int lastPage = 0;
    public PtrFrameLayout ptrLayout;
    RecyclerView recyclerView;
    public boolean needLoad = false;
    public boolean networkOk = true;
    /**
     * True when a reply should clear items first, which is the refresh case; false when it should
     * append.
     */
    boolean isRefresh =true;
    boolean noMore = false;
    /**
     * The same list object the adapter renders; the response handler changes it in place.
     */
    ArrayList<JSONObject> items = new ArrayList<>();
    ArticleRvAdapter adapter;
    /**
     * Empty until initData reads the title argument; it is sent as the category parameter.
     */
    private String category = "";
    @SuppressLint("HandlerLeak")
    private Handler handler = new ContentHandler(this);

    /**
     * Posts city, category and pageIndex, with no auth token; callers set pageIndex and isRefresh
     * first, since ContentResponseHandler reads them when it applies the reply.
     */
    public final void loadArticles() {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("province_city", UserSession.cityId);
        postData.put("category", category);
        postData.put("page", String.valueOf(pageIndex));
        HttpUtils.post("http://api.service.example/2/api/0/articles/list", postData, new ContentResponseHandler(this));
    }

    @Override
    protected final void initData() {
        // Only stores the category; no request starts here.
        category = getArguments().getString("title");
    }

    @Override
    protected final void initListener() {
    }

    @Override
    protected final void initView(View v) {
        ViewUtils.setStatusBarPadding((ViewGroup) v, getActivity());

        ptrLayout = (PtrFrameLayout)v.findViewById(R.id.find_list_ptr);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        ptrLayout.setPtrHandler(new ContentPtrHandler(this));
        ptrLayout.setResistance(2.2f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(2000);
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(true);
        recyclerView = (RecyclerView) v.findViewById(R.id.find_list_rv);
        // Hidden until ContentResponseHandler shows it after a reply.
        recyclerView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleRvAdapter(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ContentScrollListener(this,layoutManager));
    }

    @Override
    public void onResume() {
        // The request uses whatever pageIndex and isRefresh hold at that moment, and needLoad is
        // cleared so a later resume does not repeat it.
        if (needLoad) {
            loadArticles();
            needLoad = false;
        }
        super.onResume();
    }
    @Override
    protected final View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.find_list, null);
    }
}
