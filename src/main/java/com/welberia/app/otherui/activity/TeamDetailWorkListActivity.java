/*
 * Lists the works of one team, taken from the string extra "id", in a vertically scrolling list
 * with pull-to-refresh. initViews must run before initData, because initData builds the adapter
 * with teamId and uses the bound views. initData wires the refresh handler and a scroll listener,
 * then starts the first refresh. Requests go out through loadWorkList, which reads page and teamId
 * from the activity. Paging state is kept in the fields page, loadedCount, canLoadMore and
 * isLoading.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.TeamDetailWorkListAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/*
店铺作品列表页
 */
public class TeamDetailWorkListActivity extends BaseActivity {
    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_right_img)
    ImageView contentHeaderRightImg;
    @Bind(R.id.content_header_center_edit)
    AutoCompleteTextView contentHeaderCenterEdit;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.select_lay)
    LinearLayout selectLay;
    @Bind(R.id.activity_worklist_rv)
    RecyclerView activityWorklistRv;
    @Bind(R.id.activity_worklist_ptr)
    PtrFrameLayout mPtrLayout;
    @Bind(R.id.root)
    LinearLayout root;
    TeamDetailWorkListAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initData.
     */
    ArrayList<JSONObject> items = new ArrayList<JSONObject>();
    /**
     * Starts at 0 and is sent as the "page" parameter on each request.
     */
    int page = 0;//加载起点
    int loadedCount = 0;
    boolean canLoadMore = true;
    boolean isLoading = false;
    /**
     * Replaced in initViews by the intent extra, so it becomes null when the intent has no "id".
     */
    String teamId = "";
    @SuppressLint("HandlerLeak")
    Handler handler = new WorkListHandler(this);

    // Requests the current page of this team's works
    static void loadWorkList(TeamDetailWorkListActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(activity.page));
        params.put("province_city", com.welberia.lcq.hlh.mainui.UserSession.cityId);
        params.put("team_id", activity.teamId);
        params.put("category", "全部");
        HttpUtils.post("http://api.service.example/2/api/1/work/list", params, new WorkListCallback(activity));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.fragment_main_work);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
        // Read here, before initData builds the adapter with teamId.
        teamId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        ButterKnife.bind(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected final void initData() {
        // Turns the shared header into a plain titled bar with a back icon: the search box and
        // filter bar are hidden, and the right icon stays invisible but keeps its space.
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterText.setText("所有作品");
        contentHeaderLeftImg.setImageResource(R.drawable.ico40_back);
        contentHeaderRightImg.setVisibility(View.INVISIBLE);
        selectLay.setVisibility(View.GONE);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(TeamDetailWorkListActivity.this);
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);
        mPtrLayout.setPtrHandler(new WorkListPtrHandler(this));
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        activityWorklistRv.setLayoutManager(mLayoutManager);
        adapter = new TeamDetailWorkListAdapter(items, this, teamId, true);
        activityWorklistRv.setAdapter(adapter);
        // The scroll listener gets the same layout manager that the list uses.
        activityWorklistRv.addOnScrollListener(new WorkListScrollListener(this, mLayoutManager));
        // Starts the first load without a user pull, through WorkListPtrHandler.
        mPtrLayout.autoRefresh();
    }

    @Override
    protected final void loadData() {
        // The back icon is the only listener set here.
        contentHeaderLeftImg.setOnClickListener(new WorkListBackListener(this));
    }

    @Override
    protected final void initListeners() {

    }
}
