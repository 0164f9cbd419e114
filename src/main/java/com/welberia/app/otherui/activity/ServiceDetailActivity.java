/*
 * Shows one service and sends its actions to login, phone binding, chat, appointment, ordering,
 * collecting or sharing. initViews inflates and binds the views and reads the service id. loadData
 * then fetches the advance options and the service item, and their callbacks receive this
 * activity. A logged-out user who taps an account button is sent to LoginActivity with request
 * code 0. A success result marks the page for a refetch on the next onResume.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewHelper;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Screen for one service, whose id comes from the "id" intent extra. It drives the collect, chat,
 * query and buy buttons and fades the floating header as the page scrolls. The scroll callback
 * arrives through onScrollChanged.
 */
public class ServiceDetailActivity extends com.welberia.lcq.hlh.base.BaseActivity implements View.OnClickListener,
		com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks {
	@Bind(R.id.service_detail_btn_collect)
	TextView serviceDetailBtnCollect;
	@Bind(R.id.service_detail_btn_chat)
	TextView serviceDetailBtnChat;
	@Bind(R.id.service_detail_btn_query)
	TextView serviceDetailBtnQuery;
	@Bind(R.id.service_detail_btn_buy)
	TextView serviceDetailBtnBuy;
	@Bind(R.id.service_detail_vp_lay)
	FrameLayout vpLay;
	@Bind(R.id.activity_service_detail_vp)
	ViewPager activityServiceDetailVp;
	@Bind(R.id.activity_service_detail_vp_tx)
	TextView activityServiceDetailVpTx;
	@Bind(R.id.service_detail_tv_name)
	TextView serviceDetailTvName;
	@Bind(R.id.service_detail_tv_describe)
	TextView serviceDetailTvDescribe;
	@Bind(R.id.service_detail_tv_price)
	TextView priceTextView; //当前服务的价格
	@Bind(R.id.service_detail_price_lay)
	TextView priceLay;
	@Bind(R.id.service_detail_tv_collect)
	TextView serviceDetailTvCollect;
	@Bind(R.id.service_detail_tv_comment)
	TextView serviceDetailTvComment;
	@Bind(R.id.service_detail_tv_num)
	TextView serviceDetailTvNum;
	@Bind(R.id.service_detail_iv_team)
	CircleImageView serviceDetailIvTeam;
	@Bind(R.id.service_detail_tv_team_name)
	TextView serviceDetailTvTeamName;
	@Bind(R.id.service_detail_tv_team_locate)
	TextView serviceDetailTvTeamLocate;
	@Bind(R.id.service_content_header)
	LinearLayout serviceContentHeader;
	@Bind(R.id.service_detail_gridView)
	com.welberia.lcq.hlh.widgets.NoScrollGridView serviceDetailGridView;
	@Bind(R.id.service_detail_rv)
	RecyclerView serviceDetailRv;
	@Bind(R.id.service_detail_tv_dingdanshuoming)
	TextView serviceDetailTvDingdanshuoming;
	@Bind(R.id.service_detail_tv_fukuanshuoming)
	TextView serviceDetailTvFukuanshuoming;
	@Bind(R.id.activity_service_detail_scroll)
	com.welberia.lcq.hlh.widgets.MyObservableScrollView activityServiceDetailScroll;
	@Bind(R.id.content_header_left_img)
	CircleImageView contentHeaderLeftImg;
	@Bind(R.id.content_header_right_img)
	CircleImageView contentHeaderRightImg;
	@Bind(R.id.content)
	RelativeLayout root;
	@Bind(R.id.content_header_center_text)
	TextView contentHeaderCenterText;
	@Bind(R.id.content_header)
	RelativeLayout contentHeader;

	@SuppressLint("HandlerLeak")
	Handler handler = new ServiceDetailHandler(this);

	@Bind(R.id.service_detail_rv_work)
	RecyclerView serviceDetailRvWork;
	@Bind(R.id.service_detail_work_lay)
	LinearLayout serviceDetailWorkLay;
	@Bind(R.id.service_detail_team_lay)
	RelativeLayout serviceDetailTeamLay;
	@Bind(R.id.service_props_lay)
	LinearLayout servicePropsLay;
	@Bind(R.id.service_detail_tv_props)
	TextView serviceTvProps;

	/**
	 * This view is looked up with findViewById in initData rather than bound, so the binder
	 * neither sets nor clears it.
	 */
	ImageView testImage;


	/**
	 * initViews sets this from the id extra, and the service, collect and share requests all send
	 * it; a launch without that extra leaves it null.
	 */
	private String serviceId;
	int pendingIndex;
	Dialog loadingDialog;
	/**
	 * Chat, query and buy read this directly for a logged-in user with a phone, so it must be set
	 * before those buttons are tapped.
	 */
	JSONObject serviceJson;
	ArrayList<String> options = new ArrayList<>();
	public boolean enabled = true;
	boolean hasOptions = false;
	boolean collected = false;
	/**
	 * toggleCollect sets this to false; while it stays false, onClick ignores every button, back
	 * and share included.
	 */
	boolean clickable = true;
	/**
	 * Links onActivityResult to onResume: a successful login sets it, and the next onResume
	 * consumes and clears it.
	 */
	private boolean needsReload = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 is handled, and every login launch in onClick uses it; any result
		// string other than exactly success leaves needsReload unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 0:
					String result = data.getStringExtra("result");
					if (result.equals("success")) {
						needsReload = true;
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (clickable) {
			switch (v.getId()) {
				case R.id.service_detail_btn_collect:
					if (!appContext.isLoggedIn()) {
						startActivityForResult(new Intent(this, LoginActivity.class), 0);
					} else {
						if (collected) {
							toggleCollect("https://api.service-shop.example/2/api/collect/service/cancel");
						} else {
							toggleCollect("https://api.service-shop.example/2/api/collect/service/put");
						}
					}
					break;
				case R.id.service_detail_btn_chat:
					if (!appContext.isLoggedIn()) {
						startActivityForResult(new Intent(this, LoginActivity.class), 0);
					} else {
						// An empty phone string means no phone is bound, so the user goes to bind
						// one first; query and buy apply the same check.
						if (appContext.getUserEntry().phone.equals("")) {
							startActivity(new Intent(this, BindPhoneActivity.class));
						} else {
							// The chat partner is the service's team, taken from team._id and
							// team.name in serviceJson; if no RongIM instance exists, the tap does
							// nothing.
							if (RongIM.getInstance() != null)
								RongIM.getInstance().startPrivateChat(this, DeviceUtil.getJsonValue("team._id", serviceJson), DeviceUtil.getJsonValue("team.name", serviceJson));
						}
					}
					break;
				case R.id.service_detail_btn_query:
					if (!appContext.isLoggedIn()) {
						startActivityForResult(new Intent(this, LoginActivity.class), 0);
					} else {
						if (appContext.getUserEntry().phone.equals("")) {
							startActivity(new Intent(this, BindPhoneActivity.class));
						} else {
							Intent intent = new Intent(this, CreateServiceAppointActivity.class);
							intent.putExtra("service", serviceJson.toString());
							if (hasOptions) {
								intent.putStringArrayListExtra("options", options);
							}
							startActivity(intent);
						}
					}
					break;
				case R.id.service_detail_btn_buy:
					if (!appContext.isLoggedIn()) {
						startActivityForResult(new Intent(this, LoginActivity.class), 0);
					} else {
						UserEntry user = appContext.getUserEntry();
						if (user.phone.equals("")) {
							startActivity(new Intent(this, BindPhoneActivity.class));
						} else {
							Intent intent = new Intent(this, CreateOrderActivity.class);
							intent.putExtra("user", user);
							intent.putExtra("service", serviceJson.toString());
							startActivity(intent);
						}

					}
					break;
				case R.id.content_header_left_img:
					finish();
					break;
				case R.id.content_header_right_img:
					UiUtil.showLoadingDialog(this, "加载中，请稍后...");
					appContext.requestShare("https://api.service-shop.example/2/api/share/services?id=" + serviceId);
					break;
			}
		}
	}

	@Override
	protected final void initListeners() {
		serviceDetailBtnBuy.setOnClickListener(this);
		serviceDetailBtnChat.setOnClickListener(this);
		serviceDetailBtnCollect.setOnClickListener(this);
		serviceDetailBtnQuery.setOnClickListener(this);
		contentHeaderLeftImg.setOnClickListener(this);
		contentHeaderRightImg.setOnClickListener(this);
	}

	/**
	 * The dialog is kept in loadingDialog, and the item request carries the service id and the
	 * user's token. This runs from loadData and again from onResume after a login.
	 */
	private void loadServiceData() {
		loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", serviceId);
		params.put("auth_token", appContext.getToken());
		com.welberia.lcq.hlh.net.HttpUtils.get("https://api.service-shop.example/2/api/0/services/item", params, new ServiceDetailDataCallback(this));
	}

	/**
	 * url also serves as the mode: only the exact put URL selects the adding message, and any
	 * other URL selects the cancelling one. The callback receives the same url.
	 */
	private void toggleCollect(String url) {
		String message = "取消收藏......";
		if (url.equals("https://api.service-shop.example/2/api/collect/service/put"))
			message = "添加到收藏夹";
		loadingDialog = UiUtil.showLoadingDialog(this, message);
		HashMap<String, String> params = new HashMap<>();
		params.put("target_id", serviceId);
		params.put("auth_token", appContext.getToken());
		clickable = false;
		com.welberia.lcq.hlh.net.HttpUtils.post(url, params, new CollectRequestCallback(this, url));
	}


	@Override
	protected final void loadData() {
		// The options request sends no parameters; both requests start back to back, without
		// waiting for either response.
		HttpUtils.get("https://api.service-shop.example/2/api/0/advanceorder/services/options", null, new AdvanceOptionsCallback(this));
		loadServiceData();
	}

	@Override
	protected final void initData() {
		// This is the same view that is bound as contentHeader. The cast requires its parent to be
		// a FrameLayout. On SDK 21 and above the top margin equals the status bar height, so the
		// bar sits below the transparent status bar; below 21 the margin is zero.
		RelativeLayout header = (RelativeLayout) findViewById(R.id.content_header);
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			((FrameLayout.LayoutParams) header.getLayoutParams()).topMargin = appContext.statusBarHeight;
		} else {
			((FrameLayout.LayoutParams) header.getLayoutParams()).topMargin = 0;
		}
		//所有状态栏透明的进行判断
		if (Build.BRAND.equals("Meizu"))
			setMeizuStatusBarDark(getWindow(), false);
		else if (Build.BRAND.equals("Xiaomi"))
			setMiuiStatusBarDark(false, this);
		//改变状态栏颜色
		activityServiceDetailScroll.setScrollViewCallbacks(this);
		contentHeaderLeftImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		contentHeaderRightImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		testImage = (ImageView) findViewById(R.id.test_iv);
		root.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		ButterKnife.bind(this);
		super.onResume();
		// Re-applies the header fade, status bar colour and parallax for the current offset, so a
		// screen returned to matches where the page already is.
		onScrollChanged(activityServiceDetailScroll.getCurrentScrollY(), false, false);
		// Android delivers onActivityResult before onResume, so a login that has just succeeded
		// triggers the refetch at once.
		if (needsReload) {
			loadServiceData();
			needsReload = false;
		}
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_service_detail);
		ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.content), this);
		ButterKnife.bind(this);
		serviceId = getIntent().getStringExtra("id");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		int color = getResources().getColor(R.color.alph_dark);
		// x rises linearly over the first 220 dp of scroll and is capped at 0.65. For example, if
		// 220 dp is 660 px, a scrollY of 330 gives x = 0.5, and any scrollY of 429 or more gives
		// exactly 0.65.
		float x = Math.min(0.65f, (float) scrollY / UiUtil.dpToPx(this, 220.0f));
		contentHeader.setBackgroundColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha(x, color));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 使状态栏透明，SDK>=21才支持
			getWindow().setStatusBarColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha(x, color));
		}
		// The round buttons fade the opposite way: at x = 0.5 their fill alpha is about 0.15, and
		// at the cap it is about zero, so they have a backing only while the bar is clear.
		contentHeaderRightImg.setFillColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha((float) (0.65 - x), color));
		contentHeaderLeftImg.setFillColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha((float) (0.65 - x), color));
		// Integer division moves the pager frame down by half the scroll (331 gives 165), so it
		// appears to scroll at half speed.
		ViewHelper.setTranslationY(vpLay, scrollY / 2);
		// The exact comparison works because Math.min returns the 0.65f literal itself once the
		// cap is reached; the title is shown only then.
		if (x == 0.65f) {
			contentHeaderCenterText.setVisibility(View.VISIBLE);
		} else {
			contentHeaderCenterText.setVisibility(View.GONE);
		}
	}

	/**
	 * The scroll callback interface requires this method, and touch-down needs no handling here.
	 */
	@Override
	public final void onDownMotionEvent() {
	}

	@Override
	public final void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState scrollState) {
	}

}
