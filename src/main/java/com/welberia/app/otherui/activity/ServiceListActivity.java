/*
 * Shows a paged list of services with filter and sort controls and pull-to-refresh. Setup runs
 * through the BaseActivity hooks. initViews inflates the layout and binds the views. initData sets
 * up the header, the pull layout and the RecyclerView. initListeners hides the list, shows a
 * loading dialog and requests the filter and sort options, and loadData attaches the click
 * handlers. loadServiceList turns the page, the user's province_city, every filter group and the
 * sort option into POST parameters. Choices made on other screens come back through
 * onActivityResult, which replaces filterList or sortOption and recolours the matching control.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.mainui.UserSession;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.ServiceListAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class ServiceListActivity extends BaseActivity {
    //content header part
    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_left_lay)
    LinearLayout contentHeaderLeftLay;
    @Bind(R.id.content_header_right_lay)
    LinearLayout contentHeaderRigthLay;
    @Bind(R.id.content_header_right_img)
    ImageView contentHeaderRightImg;
    @Bind(R.id.content_header_center_edit)
    AutoCompleteTextView contentHeaderCenterEdit;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.activity_worklist_screen_lay)
    LinearLayout activityWorklistScreenLay;
    @Bind(R.id.activity_worklist_sort_lay)
    LinearLayout activityWorklistSortLay;
    @Bind(R.id.activity_worklist_rv)
    RecyclerView activityWorklistRv;
    @Bind(R.id.activity_worklist_ptr)
    PtrFrameLayout mPtrLayout;
    @Bind(R.id.screen_iv)
    ImageView screenIv;
    @Bind(R.id.screen_tv)
    TextView screenTv;
    @Bind(R.id.sort_iv)
    ImageView sortIv;
    @Bind(R.id.sort_tv)
    TextView sortTv;

    /**
     * Each entry becomes one request parameter in loadServiceList, named by its key and valued
     * with its selected options; the whole list is replaced by a request code 1 result.
     */
    ArrayList<ShareConfig> filterList = new ArrayList<ShareConfig>();
    /**
     * Its selected map becomes the sort parameter; it is replaced by a request code 2 result.
     */
    ShareConfig sortOption = new ShareConfig();
    /**
     * Backing list handed to the adapter in initData.
     */
    ArrayList<JSONObject> serviceList = new ArrayList<JSONObject>();
    /**
     * Sent as the page parameter on every loadServiceList call.
     */
    int page = 0;
    int pageCount = 0;
    boolean hasMore = true;
    boolean isLoading = false;
    ServiceListAdapter adapter;

    @SuppressLint("HandlerLeak")
    Handler handler = new ServiceListHandler(this);

    /**
     * Requests the current page of services; every filter group and the sort
     * option are sent as comma-separated lists of their selected options.
     */
    void loadServiceList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("province_city", UserSession.cityId);
        // Example: a group whose selected map is {a=true, b=false, c=true} yields "a,c", though
        // the order follows HashMap iteration and is not fixed; a group with nothing selected is
        // still sent, as an empty string.
        for (int i = 0; i < filterList.size(); i++) {
            StringBuilder builder = new StringBuilder();
            HashMap<String, Boolean> selected = filterList.get(i).booleanExtras;
            for (String option : selected.keySet()) {
                if (selected.get(option)) {
                    builder.append(option);
                    builder.append(",");
                }
            }
            // Drops the trailing comma left by the last append; it is skipped when nothing was
            // selected, so an empty builder is never touched.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            params.put(filterList.get(i).title, new String(builder));
        }
        // Sort options are joined the same way; because of booleanValue(), every key in the map
        // must hold a non-null flag or the unboxing throws.
        Set<String> sortKeys = sortOption.booleanExtras.keySet();
        StringBuilder sortBuilder = new StringBuilder();
        for (String option : sortKeys) {
            if (sortOption.booleanExtras.get(option).booleanValue()) {
                sortBuilder.append(option);
                sortBuilder.append(",");
            }
        }
        if (sortBuilder.length() > 0) {
            sortBuilder.deleteCharAt(sortBuilder.length() - 1);
        }
        params.put("sort", new String(sortBuilder));
        HttpUtils.post("http://api.app.example/2/api/0/services/list", params, new ServiceListLoadHandler(this));
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_servicelist);
        ViewUtils.setStatusBarPadding((ViewGroup) this.findViewById(R.id.root), this);
        // Binding must follow setContentView, since the ViewBinder looks up each required view by
        // id in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected final void initData() {
        // header part
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterText.setText("服务列表");
        contentHeaderRightImg.setImageResource(R.drawable.ico40_search);
        contentHeaderRightImg.setVisibility(View.GONE);
        contentHeaderLeftImg.setImageResource(R.drawable.back_selector);
        // ptr
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);
        mPtrLayout.setPtrHandler(new ServiceListRefreshHandler(this));
        // These pull settings match SkinActivity except the resistance, which is 2.2 here against
        // 3 there.
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
        // list part
        LinearLayoutManager manager = new LinearLayoutManager(this);
        activityWorklistRv.setLayoutManager(manager);
        adapter = new ServiceListAdapter(serviceList, this);
        activityWorklistRv.setAdapter(adapter);
        activityWorklistRv.addOnScrollListener(new ServiceListScrollListener(this, manager));
    }

    @Override
    protected final void initListeners() {
        // The list starts hidden behind a loading dialog while the filter and sort options are
        // fetched.
        activityWorklistRv.setVisibility(View.GONE);
        UiUtil.showLoadingDialog(this, "加载数据中......");
        // sort and filter options
        HttpUtils.get("http://api.app.example/2/api/0/services/options", null, new ServiceListFilterHandler(this));
    }

    @Override
    protected final void loadData() {
        // click listeners
        activityWorklistScreenLay.setOnClickListener(new SelectClickListener(this));
        activityWorklistSortLay.setOnClickListener(new SortClickListener(this));
        contentHeaderLeftImg.setOnClickListener(new BackClickListener(this));
        contentHeaderRigthLay.setOnClickListener(new NoOpClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Views are bound again on every resume; onDestroy's unbind sets every bound field to
        // null, so no bound view may be used after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; any other result code leaves filters, sort and
        // icons unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The filter selections are replaced before the type is checked, so a
                    // non-confirm result still changes what the next loadServiceList sends,
                    // without touching the filter icon.
                    filterList = (ArrayList<ShareConfig>) data.getSerializableExtra("select");
                    String type = data.getStringExtra("type");
                    if (type.equals("confirm")) {
                        mPtrLayout.autoRefresh();
                        Boolean flag = (Boolean) data.getSerializableExtra(
                                "changeFlag");
                        // When changeFlag is true, the filter icon and text turn red and
                        // highlighted; when it is false, they go back to grey.
                        if (flag) {
                            screenIv.setImageResource(R.drawable.ico30_saixuan_choice);
                            screenTv.setTextColor(getResources().getColor(R.color.primary_red));
                        } else {
                            screenIv
                                    .setImageResource(R.drawable.ico30_saixuan);
                            screenTv.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                    }
                    break;
                case 2:
                    // Reads the extras SortActivity.finish writes: the ShareConfig under sort, the
                    // refresh flag under fresh and the default-sort flag under flag.
                    sortOption = (ShareConfig) data.getSerializableExtra(
                            "sort");
                    boolean needRefresh = data.getBooleanExtra("fresh", false);
                    Boolean isDefaultSort = (Boolean) data.getSerializableExtra(
                            "flag");
                    // Default sort shows grey and any other sort shows the red highlighted icon;
                    // the icon is updated even when no refresh follows.
                    if (isDefaultSort) {
                        sortIv.setImageResource(R.drawable.ico30_paixu);
                        sortTv.setTextColor(getResources().getColor(R.color.gray_text));
                    } else {
                        sortIv.setImageResource(R.drawable.ico30_paixu_choice);
                        sortTv.setTextColor(getResources().getColor(R.color.primary_red));
                    }

                    // d() on the pull layout is called only when the sort screen reported
                    // needRefresh as true.
                    if (needRefresh)
                    {
                        mPtrLayout.autoRefresh();
                    }

                    break;
                default:
                    break;
            }
        }
    }

}
