/*
 * Screen that lists comments for a work, article or team, page by page, in a pull-to-refresh list.
 * initData maps the "type" extra to a list endpoint, configures the refresh frame and attaches an
 * adapter over the comments list, and initListeners then starts a refresh. loadComments sends one
 * GET for the current page, with the result going to CommentListCallback.
 * CommentListRefreshListener and CommentListScrollListener are also given this activity.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.DetailCommentAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CommentListActivity extends BaseActivity {
    @Bind(R.id.content_header_left_img)
    ImageView headerBtnBack;

    @Bind(R.id.content_rv)
    RecyclerView recyclerView;
    @Bind(R.id.content_ptr)
    PtrFrameLayout mPtrLayout;
    @Bind(R.id.root)
    LinearLayout root;

    DetailCommentAdapter adapter;

    private String url,type;
    private String targetId;

    /**
     * Paging state is kept in package-visible fields. Within this class only page is read, and
     * loadComments sends it as is, so it must be set before each call.
     */
    int page = 0;
    int lastPage = 0;
    boolean hasMore = true;

    boolean isLoading = false;

    /**
     * This same list object is passed to DetailCommentAdapter, so it must not be replaced with a
     * new list.
     */
    ArrayList<JSONObject> comments = new ArrayList<>();

    @Override
    protected final void initListeners() {
        // The returned dialog is not stored here. autoRefresh starts the frame's refresh, which
        // calls the handler set in initData.
        UiUtil.showLoadingDialog(this,"数据加载中......");
        mPtrLayout.autoRefresh();
    }

    @Override
    protected final void loadData() {
        headerBtnBack.setOnClickListener(new CommentListBackClickListener(this));
    }

    @Override
    protected final void initData() {
        TextView title = (TextView) findViewById(R.id.content_header_center_text);
        title.setText("评论");

        type = getIntent().getStringExtra("type");

        // A missing "type" extra throws here, and unknown types get an empty url.
        switch (type){
            case "work":
                url = "http://api.sample-host.example/2/api/comment/work/list";
            break;
            case "article":
                url = "http://api.sample-host.example/2/api/comment/article/list";
            break;
            case "team":
                url = "http://api.sample-host.example/2/api/comment/team/list";
            break;
            default:
                url = "";
            break;
        }

        targetId = getIntent().getStringExtra("id");

        // One classic header object serves as both the header view and a UI handler, so it follows
        // the pull and refresh states.
        PtrClassicDefaultHeader footer = new PtrClassicDefaultHeader(CommentListActivity.this);
        mPtrLayout.setHeaderView(footer);
        mPtrLayout.addPtrUIHandler(footer);
        mPtrLayout.setPtrHandler(new CommentListRefreshListener(this));
        // With a ratio of 1.2, a refresh starts once the pull passes 1.2 times the header height.
        // Turning pull-to-refresh off makes the refresh wait for release.
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);

        //创建layoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        //设置adapter
        adapter = new DetailCommentAdapter(CommentListActivity.this, comments, type,targetId,true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CommentListScrollListener(this, manager));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_simple_list);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    public final void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", targetId);
        params.put("page", String.valueOf(page));
        HttpUtils.get(url, params, new CommentListCallback(this));
    }
}
