/*
 * Shows a paged, filterable list of works. initView binds the views, configures the
 * pull-to-refresh header and attaches the list adapter and a scroll listener, and initData
 * requests the filter options. loadWorkList posts the current page, the session city, the selected
 * filters and the sort option. Filter and sort choices come back from SelectActivity (request 1)
 * and SortActivity (request 2) through onActivityResult, which restyles the toolbar buttons and
 * may start autoRefresh. onResume reloads from page 0 when the static needsRefresh flag is set.
 */
package com.welberia.lcq.hlh.mainui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseFragment;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.ShareConfig;
import com.welberia.lcq.hlh.mainui.adapter.WorkListAdapter;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.app.otherui.activity.CityActivity;
import com.welberia.app.otherui.activity.SearchActivity;
import com.welberia.app.otherui.activity.SelectActivity;
import com.welberia.app.otherui.activity.SortActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class WorksFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.content_header_left_text)
    TextView contentHeaderLeftText;
    @Bind(R.id.content_header_left_img)
    ImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_left_lay)
    LinearLayout contentHeaderLeftLay;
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
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.sort_iv)
    ImageView sortIv;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.screen_iv)
    ImageView screenIv;
    @Bind(R.id.screen_tv)
    TextView screenTv;

    /**
     * Because it is public and static, other code can ask for a reload that runs the next time
     * this fragment resumes. onResume clears it after loading.
     */
    public static boolean needsRefresh = false;
    /**
     * Each ShareConfig is one filter group. Its title becomes a request parameter name, and its
     * booleanExtras keys that map to true become the comma-joined value.
     */
    ArrayList<ShareConfig> selectedFilters = new ArrayList<>();
    /**
     * Holds the sort choice in the same shape as a filter group. Its true booleanExtras keys are
     * joined into the "sort" parameter.
     */
    ShareConfig sortOption = new ShareConfig();
    private static WorksFragment instance;
    /**
     * This list is passed to WorkListAdapter in initView.
     */
    ArrayList<JSONObject> works = new ArrayList<>();
    WorkListAdapter adapter;
    /**
     * Sent as the "page" parameter, and reset to 0 together with hasMore on a forced reload in
     * onResume.
     */
    int page = 0;
    int pageCount = 0;
    boolean hasMore = true;
    boolean loading = false;

    /**
     * Creates the fragment lazily and keeps it in a static field, so every call returns the same
     * fragment.
     */
    public static WorksFragment getInstance() {
        if (instance == null) {
            instance = new WorksFragment();
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new WorksHandler(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave the filters and sort unchanged.
        if (resultCode == Activity.RESULT_OK) {
            boolean hasSelected = false;
            switch (requestCode) {
                case 1:
                    // The filter list is replaced even when type is not "confirm". In that case
                    // the next loadWorkList uses the new filters, but no refresh starts now.
                    selectedFilters = (ArrayList<ShareConfig>) data.getSerializableExtra("select");
                    String type = data.getStringExtra("type");
                    // On "confirm" a refresh starts, and changeFlag picks the button style: true
                    // gives the chosen icon and red text, false restores the gray default.
                    if (type.equals("confirm")) {
                        mPtrLayout.autoRefresh();
                        hasSelected = (boolean) data.getSerializableExtra("changeFlag");
                        if (hasSelected) {
                            screenIv.setImageResource(R.drawable.ico30_saixuan_choice);
                            screenTv.setTextColor(getResources().getColor(R.color.primary_red));
                        } else {
                            screenIv.setImageResource(R.drawable.ico30_saixuan);
                            screenTv.setTextColor(getResources().getColor(R.color.gray_text));
                        }
                    }
                    break;
                case 2:
                    sortOption = (ShareConfig) data.getSerializableExtra("sort");
                    boolean refresh = data.getBooleanExtra("fresh", false);
                    // The sense of flag is the opposite of changeFlag: true restores the gray
                    // default, and false shows the chosen icon and red text.
                    boolean flag = (boolean) data.getSerializableExtra("flag");
                    if (flag) {
                        sortIv.setImageResource(R.drawable.ico30_paixu);
                        sortTv.setTextColor(getResources().getColor(R.color.gray_text));
                    } else {
                        sortIv.setImageResource(R.drawable.ico30_paixu_choice);
                        sortTv.setTextColor(getResources().getColor(R.color.primary_red));
                    }
                    // refresh comes from the "fresh" extra and defaults to false, so when that
                    // extra is missing the buttons are restyled without a reload.
                    if (refresh) {
                        mPtrLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    protected final void initData() {
        // The reply is handled by WorksFilterCallback, which receives this fragment.
        HttpUtils.get("http://api.example/2/api/1/work/options", null, new WorksFilterCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The request codes 1 and 2 must match the cases in onActivityResult. The current filters
        // and sort are passed in so each picker opens with them.
        switch (v.getId()) {
            case R.id.content_header_left_lay:
                Intent intent = new Intent(getContext(), CityActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_worklist_screen_lay:
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", selectedFilters);
                UiUtil.startFragmentActivityForResult(this, SelectActivity.class, bundle, 1);
                break;
            case R.id.activity_worklist_sort_lay:
                bundle = new Bundle();
                bundle.putSerializable("sort", sortOption);
                UiUtil.startFragmentActivityForResult(this, SortActivity.class, bundle, 2);
                break;
            case R.id.content_header_right_img:
                intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "work");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected final void initListener() {
        // Only these four views send clicks to onClick, and its switch handles exactly these four
        // ids.
        activityWorklistScreenLay.setOnClickListener(this);
        activityWorklistSortLay.setOnClickListener(this);
        contentHeaderLeftLay.setOnClickListener(this);
        contentHeaderRightImg.setOnClickListener(this);
    }

    @Override
    protected final void initView(View view) {
        // Binding must come first, because every later line reads a bound field.
        ButterKnife.bind(this, view);
        ViewUtils.setStatusBarPadding((ViewGroup) view, getActivity());
        contentHeaderCenterEdit.setVisibility(View.GONE);
        contentHeaderCenterText.setText("案例作品");
        contentHeaderRightImg.setImageResource(R.drawable.ico40_search);
        contentHeaderLeftText.setText(UserSession.cityName);
        // Sizes are scaled by density. On a density-3.0 screen, the left icon gets 6 px of left
        // padding (2 dp) and a 60×60 px box (20 dp).
        contentHeaderLeftImg.setPadding((int) (DeviceUtil.getScreenDensity(getContext()) * 2), 0, 0, 0);
        int w = (int) (DeviceUtil.getScreenDensity(getContext()) * 20);
        int h = (int) (DeviceUtil.getScreenDensity(getContext()) * 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER_VERTICAL;
        contentHeaderLeftImg.setLayoutParams(params);
        // The classic header is set both as the header view and as a UI handler.
        // WorksRefreshHandler decides what a refresh does.
        final in.srain.cube.views.ptr.PtrClassicDefaultHeader mPtrHeader = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrLayout.setHeaderView(mPtrHeader);
        mPtrLayout.addPtrUIHandler(mPtrHeader);
        mPtrLayout.setPtrHandler(new WorksRefreshHandler(this));
        // Drag resistance is 2.2, and a refresh triggers at 1.2 times the header height. With
        // pull-to-refresh off, the refresh starts on release rather than when the threshold is
        // crossed. The header stays visible while refreshing.
        mPtrLayout.setResistance(2.2f);
        mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrLayout.setDurationToClose(200);
        mPtrLayout.setDurationToCloseHeader(2000);
        mPtrLayout.setPullToRefresh(false);
        mPtrLayout.setKeepHeaderWhenRefresh(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        activityWorklistRv.setLayoutManager(linearLayoutManager);
        adapter = new WorkListAdapter(works, getContext());
        activityWorklistRv.setAdapter(adapter);
        // WorksScrollListener gets the same layout manager that was given to the RecyclerView.
        activityWorklistRv.addOnScrollListener(new WorksScrollListener(this, linearLayoutManager));
    }

    /**
     * Builds the request parameters. For example, a filter titled "style" with booleanExtras
     * {a=true, b=false, c=true} sends style=a,c, in the key set's iteration order. A group with no
     * true keys sends an empty string rather than being left out.
     */
    final void loadWorkList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("province_city", UserSession.cityId);
        Set<String> keySet;
        StringBuilder sb;
        for (int i = 0; i < selectedFilters.size(); i++) {
            sb = new StringBuilder();
            keySet = selectedFilters.get(i).booleanExtras.keySet();
            for (String key : keySet) {
                if (selectedFilters.get(i).booleanExtras.get(key)) {
                    sb.append(key);
                    sb.append(",");
                }
            }
            // This removes the trailing comma, and it is skipped when nothing was appended.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            param.put(selectedFilters.get(i).title, new String(sb));
        }
        keySet = sortOption.booleanExtras.keySet();
        sb = new StringBuilder();
        for (String key : keySet) {
            // The same joining rule is applied to the sort option. With no true keys, "sort" is
            // sent as an empty string.
            if ((boolean) sortOption.booleanExtras.get(key)) {
                sb.append(key);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        param.put("sort", new String(sb));
        // The reply goes to WorksListCallback, which receives this fragment.
        HttpUtils.post("http://api.example/2/api/1/work/list", param, new WorksListCallback(this));
    }

    @Override
    protected final View createContentView(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any container.
        return inflater.inflate(R.layout.fragment_main_work, null);
    }

    @Override
    public void onResume() {
        // Rebinding restores the view fields in case an earlier unbind cleared them, before
        // contentHeaderLeftText is used below.
        ButterKnife.bind(this, getView());
        // A forced reload starts again from page 0 with hasMore true. The flag is then cleared so
        // the next resume does not reload again.
        if (needsRefresh) {
            page = 0;
            hasMore = true;
            loadWorkList();
            needsRefresh = false;
        }
        // The city label is reset on every resume, so a changed UserSession.cityName shows when
        // the user returns.
        contentHeaderLeftText.setText(UserSession.cityName);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The fields are unbound after the superclass finishes tearing down the view.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
