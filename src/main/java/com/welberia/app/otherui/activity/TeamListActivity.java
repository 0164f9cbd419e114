/*
 * Shows a pull-to-refresh list of teams for a role passed in the launching intent, with filter and
 * sort screens whose choices come back through onActivityResult. The init hooks inflate and bind
 * the layout, read the role and set the header title, configure the refresh layout and
 * RecyclerView, request the filter options and attach the click listeners. loadList turns the
 * current page, role, city, filter groups and sort choice into form parameters and posts them to
 * the list endpoint. screenOptions and sortOption hold the latest returned choices, and the static
 * needRefresh lets a reload be requested before the activity resumes.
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
import com.welberia.lcq.hlh.otherui.adapter.TeamListAdapter;
import com.welberia.lcq.hlh.util.UiUtil;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class TeamListActivity extends BaseActivity {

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
	 * Created in initData with teamList and this activity; it stays null until then.
	 */
	TeamListAdapter adapter;

	/**
	 * Filter groups from the filter screen. A result for request code 1 replaces the whole list,
	 * and in loadList each group's title becomes a request parameter name.
	 */
	ArrayList<ShareConfig> screenOptions = new ArrayList<>();
	/**
	 * Sort choice returned for request code 2; the keys of its booleanExtras that map to true
	 * become the sort parameter.
	 */
	ShareConfig sortOption = new ShareConfig();

	ArrayList<JSONObject> teamList = new ArrayList<>();
	/**
	 * Sent as the page parameter of each list request, starting at 0.
	 */
	int page = 0;
	int count = 0;
	boolean firstLoad = true;
	boolean loading = false;
	private String role = "";
	private String roleTitle = "";
	/**
	 * Static, so it is shared by every instance of this activity and outlives any one of them;
	 * onResume reloads the list once when it is set and then clears it.
	 */
	public static boolean needRefresh = false;

	@SuppressLint("HandlerLeak")
	Handler handler = new MessageHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results leave the filters, sort choice and icons untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					// The filter selection is replaced for any type. Only confirm refreshes the
					// list and updates the icon, so another type keeps the new selection for the
					// next load without showing it.
					screenOptions = (ArrayList<ShareConfig>) data.getSerializableExtra("select");
					String type = data.getStringExtra("type");
					if (type.equals("confirm")) {
						mPtrLayout.autoRefresh();
						Boolean changeFlag = (Boolean) data.getSerializableExtra("changeFlag");
						// A true changeFlag highlights the filter icon and label in red; false
						// restores the gray default.
						if (changeFlag) {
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
					boolean fresh = data.getBooleanExtra("fresh", false);
					Boolean sortFlag = (Boolean) data.getSerializableExtra("flag");
					// The flag reads opposite to the filter case: true shows the plain gray sort
					// icon, false the highlighted red one.
					if (sortFlag) {
						sortIv.setImageResource(R.drawable.ico30_paixu);
						sortTv.setTextColor(getResources().getColor(R.color.gray_text));
					} else {
						sortIv.setImageResource(R.drawable.ico30_paixu_choice);
						sortTv.setTextColor(getResources().getColor(R.color.primary_red));
					}
					// fresh defaults to false when the extra is absent, so the sort indicator can
					// change without a reload.
					if (fresh) {
						mPtrLayout.autoRefresh();
					}
					break;
				default:

					break;
			}
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		// Binds again on every resume, finding the views anew and reassigning the same fields.
		ButterKnife.bind(this);
		if (needRefresh) {
			// The flag is cleared right after the load, so one setting of it causes one reload.
			loadList();
			needRefresh = false;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulls the bound view fields after the superclass teardown.
		ButterKnife.unbind(this);
	}



	/**
	 * Posts the request with a ListResponseCallback holding this activity, which receives the
	 * response.
	 */
	final void loadList() {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(page));
		params.put("role", role);
		params.put("province_city", UserSession.cityId);
		// each filter group is sent as a comma-separated list of its selected keys
		for (int i = 0; i < screenOptions.size(); i++) {
			StringBuilder filter = new StringBuilder();
			HashMap<String, Boolean> map = screenOptions.get(i).booleanExtras;
			Iterator iter = map.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				Boolean val = map.get(key);
				// Only keys mapped to true are joined. With booleanExtras {a:true, b:false,
				// c:true} the group sends "a,c" or "c,a", because HashMap iteration order is
				// unspecified.
				if (val) {
					filter.append(key).append(",");
				}
			}
			if (filter.length() > 0) {
				filter.deleteCharAt(filter.length() - 1);
			}
			// A group with nothing selected still sends its title, with an empty string as the
			// value.
			params.put(screenOptions.get(i).title, new String(filter));
		}
		Set<String> sortKey = sortOption.booleanExtras.keySet();
		StringBuilder sortValue = new StringBuilder();
		Iterator iterator = sortKey.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (sortOption.booleanExtras.get(key)) {
				sortValue.append(key).append(",");
			}
		}
		// Drops the trailing comma the loop appends after the last key; an empty builder is left
		// as is.
		if (sortValue.length() > 0) {
			sortValue.deleteCharAt(sortValue.length() - 1);
		}
		// Sort is always sent, and is empty when no sort key is true.
		params.put("sort", new String(sortValue));
		HttpUtils.post("http://api.service.example/2/api/2/team/list", params, new ListResponseCallback(this));
	}

	/**
	 * Wires the filter, sort, back and search controls; each listener is given this activity.
	 */
	@Override protected final void loadData() {
		activityWorklistScreenLay.setOnClickListener(new ScreenClickListener(this));
		activityWorklistSortLay.setOnClickListener(new TeamListSortClickListener(this));
		contentHeaderLeftImg.setOnClickListener(new BackClickListener(this));
		contentHeaderRightImg.setOnClickListener(new SearchClickListener(this));
	}

	@Override protected final void initData() {
		// The raw role goes to the list request, while roleTitle, its display title set below,
		// goes to the options request.
		role = getIntent().getStringExtra("role");
		contentHeaderCenterEdit.setVisibility(View.GONE);
		// A role that no case matches leaves the header text unchanged and roleTitle empty.
		switch (role) {
			case "策划布置":
				contentHeaderCenterText.setText("策划布置");
				roleTitle = "策划布置";
				break;
			case "化妆造型":
				contentHeaderCenterText.setText("化妆师");
				roleTitle = "化妆师";
				break;
			// This case matches only the whole comma-joined string, not either part on its own.
			case "婚礼摄影,婚纱摄影":
				contentHeaderCenterText.setText("摄影师");
				roleTitle = "摄影师";
				break;
			case "婚礼摄像":
				contentHeaderCenterText.setText("摄像师");
				roleTitle = "摄像师";
				break;
			case "婚礼主持":
				contentHeaderCenterText.setText("主持人");
				roleTitle = "主持人";
				break;
		}
		contentHeaderRightImg.setImageResource(R.drawable.ico40_search);
		contentHeaderLeftImg.setImageResource(R.drawable.back_selector);
		final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
		mPtrLayout.setHeaderView(header);
		mPtrLayout.addPtrUIHandler(header);
		mPtrLayout.setPtrHandler(new RefreshHandler(this));
		// Pull distance is damped by a resistance of 2.2. A pull beyond 1.2 times the header
		// height triggers a refresh on release, because setPullToRefresh(false) stops refresh from
		// starting mid-pull. The header stays visible while refreshing and closes over 2000 ms.
		mPtrLayout.setResistance(2.2f);
		mPtrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrLayout.setDurationToClose(200);
		mPtrLayout.setDurationToCloseHeader(2000);
		mPtrLayout.setPullToRefresh(false);
		mPtrLayout.setKeepHeaderWhenRefresh(true);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		activityWorklistRv.setLayoutManager(layoutManager);
		adapter = new TeamListAdapter(teamList, this);
		activityWorklistRv.setAdapter(adapter);
		// ScrollListener is handed the same layout manager that was set on the list just above.
		activityWorklistRv.addOnScrollListener(new ScrollListener(this, layoutManager));
	}

	@Override protected final void initViews() {
		// The layout must be set before binding, because the binder looks up every bound view in
		// it and throws if one is absent.
		setContentView(R.layout.activity_servicelist);
		ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), this);
		ButterKnife.bind(this);
	}

	@Override protected final void initListeners() {
		// Shows a loading dialog and requests the filter options for roleTitle, handing the
		// response to OptionsResponseCallback. It also hides the list.
		UiUtil.showLoadingDialog(this, "加载数据中......");
		HashMap<String, String> params = new HashMap<>();
		params.put("role", roleTitle);
		HttpUtils.get("http://api.service.example/2/api/2/team/options", params, new OptionsResponseCallback(this));
		activityWorklistRv.setVisibility(View.GONE);
	}

	@Override
	public void onEnterAnimationComplete() {
		// Adds nothing beyond the platform's behaviour.
		super.onEnterAnimationComplete();

	}
}
