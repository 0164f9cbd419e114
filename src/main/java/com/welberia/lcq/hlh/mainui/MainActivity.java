/*
 * Sets up the app's main screen: a four-tab ViewPager of fragments bound to a bottom TabLayout,
 * plus a splash layer and a swipeable splash pager. initData looks up the views, then
 * initListeners starts the share, push and chat SDKs, runs the update check or builds the splash
 * pages, creates the fragments and gives each tab a custom view. onResume applies any tab switch
 * requested through the static flags, shows or hides the unread badge on the fourth tab, and opens
 * a detail screen or chat named by the launching intent's "type" extra. Back asks for confirmation
 * before exiting, and onDestroy shuts down the SDKs and the session.
 */
package com.welberia.lcq.hlh.mainui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.igexin.sdk.PushService;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.Update;
import com.welberia.lcq.hlh.mainui.adapter.TabFragmentPagerAdapter;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.app.otherui.activity.OrderDetailActivity;
import com.welberia.app.otherui.activity.ServiceAppointDetailActivity;
import com.welberia.app.otherui.activity.TeamAppointDetailActivity;
import com.welberia.app.otherui.activity.WorkAppointDetailActivity;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.DialogCloseListener;
import com.welberia.lcq.hlh.util.ExitAppListener;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.util.UpdateCallback;
import com.welberia.lcq.hlh.util.UpdateManager;
import com.welberia.lcq.hlh.util.VersionCheckHandler;
import com.welberia.lcq.hlh.widgets.CommonDialog;
import com.youku.player.YoukuPlayerBaseConfiguration;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 主启动Activity
 *
 */
public class MainActivity extends BaseActivity {

	/**
	 * Fragments in tab order (home, works, find, user); tabTitles, tabIcons and tabIconsSelected
	 * are indexed by the same position, so the four arrays and this list must stay aligned.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();


	/**
	 * Public static so any code can request a tab change; onResume moves mainViewPager to
	 * pendingTabIndex and clears the flag, so each request is applied once.
	 */
	public static boolean pendingTabSwitch=false;
	public static int pendingTabIndex=0;
	/**
	 * For the last entry only the array length matters: the splash loop builds the final page from
	 * the splash_0 layout instead of its image.
	 */
	private static final int[] splashImages = {R.drawable.sl01
										,R.drawable.sl03
										,R.drawable.sl04
										,R.drawable.sl05
										,R.drawable.sl06
	};
	private static final String[] tabTitles = {"首页","案例","发现","我的"};
	static final int[] tabIcons = {R.drawable.ico_menu_home,R.drawable.ico_menu_work,
									R.drawable.ico_menu_find,R.drawable.ico_menu_my};
	static final int[] tabIconsSelected = {R.drawable.ico_menu_home_hover,R.drawable.ico_menu_work_hover,
			R.drawable.ico_menu_find_hover,R.drawable.ico_menu_my_hover};

	TabFragmentPagerAdapter adapter;
	ViewPager splashViewPager;
	ViewPager mainViewPager;
	TabLayout tabLayout;
	private ImageView splashImage;
	private View splashBack;

	private String placeholderText ="";

	@SuppressLint("HandlerLeak")
	Handler handler = new MainTabFlagHandler(this);

	/**
	 * Pager over a fixed list of prebuilt views: each page object is the view itself, so
	 * isViewFromObject is an identity check and destroyItem removes the view at the same position.
	 */
	public final class SplashPagerAdapter extends PagerAdapter {

		private List<View> views;

		public SplashPagerAdapter (List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public int getCount() {
			// A null list yields an empty pager instead of failing.
			if (views != null) {
				return views.size();
			}
			return 0;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position),0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	protected final void initViews() {
        // Only inflates the layout; the view lookups happen in initData.
        setContentView(R.layout.activity_main);
    }
	@Override
	protected final void initListeners() {

		// 初始化分享SDK
		ShareSDK.initSDK(this);

		//启动个推
		com.igexin.sdk.c_2 pushClient = com.igexin.sdk.c_2.a();
		Context appContext = getApplicationContext();
		try {
			String packageName = appContext.getApplicationContext().getPackageName();
			// Starts the push service with an action extra and this app's package name before any
			// credentials are read.
			Intent pushIntent = new Intent(appContext.getApplicationContext(), PushService.class);
			pushIntent.putExtra("action", com.igexin.sdk.b_2.a);
			pushIntent.putExtra("op_app", packageName);
			appContext.getApplicationContext().startService(pushIntent);
			// Derived from the package name plus the current time; when that yields null, the bare
			// millisecond time string is used instead.
			pushClient.b = com.igexin.a.b.a_2.a(packageName + System.currentTimeMillis());
			if (pushClient.b == null) {
				pushClient.b = String.valueOf(System.currentTimeMillis());
			}
			// Push credentials come from manifest meta-data; PUSH_APPKEY is read through get() and
			// toString(), so a non-string value is accepted.
			ApplicationInfo appInfo = appContext.getPackageManager()
					.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null) {
				String appId = appInfo.metaData.getString("PUSH_APPID");
				String appSecret = appInfo.metaData.getString("PUSH_APPSECRET");
				String appKey;
				if (appInfo.metaData.get("PUSH_APPKEY") != null) {
					appKey = appInfo.metaData.get("PUSH_APPKEY").toString();
				} else {
					appKey = null;
				}
				// Surrounding whitespace in the manifest values is trimmed before the emptiness
				// test below.
				if (appId != null) {
					appId = appId.trim();
				}
				if (appSecret != null) {
					appSecret = appSecret.trim();
				}
				if (appKey != null) {
					appKey = appKey.trim();
				}
				// The derived bytes are assigned only when all three values are non-empty;
				// otherwise nothing is stored.
				if (!appId.equals("") && !appSecret.equals("") && !appKey.equals("")) {
					pushClient.a = com.igexin.sdk.c_2.a(appId + appSecret + appKey + appContext.getPackageName()).getBytes();
				}
			}
		} catch (Exception e) {
			// 推送初始化失败时忽略
		}

		//监听融云收到信息事件
		RongIM.setOnReceiveMessageListener(new MessageReceiveListener(this));

		// The saved session is restored only for a logged-in user.
		if(UserSession.isLoggedIn()){
			UserSession.restoreSession(this);
		}

		if(!StringUtils.isEmpty("yes")&&"yes".equals("yes")){
			checkUpdate();
		}else{
			// Splash path: records the first launch, shows the splash pager and builds one
			// full-screen FIT_XY image page per entry except the last.
			UserSession.onFirstLaunch();
			splashViewPager.setVisibility(View.VISIBLE);
			List<View> splashViews = new LinkedList<View>();

			for (int i = 0; i < splashImages.length; i++) {
				if (i == splashImages.length-1) {
					View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.splash_0, null);

					RelativeLayout.LayoutParams lp =  new RelativeLayout.LayoutParams ( RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Places the button at 58/78 of the screen height; multiplying before dividing
					// keeps integer precision, e.g. 1280 * 58 = 74240, / 78 = 951 px.
					lp.setMargins(0, DeviceUtil.getScreenHeight(this)*58/78, 0, 0);

					View ap0b = v.findViewById(R.id.ap0_b);
					ap0b.setLayoutParams(lp);
					// The button on the last page carries the first-start click handler.
					ap0b.setOnClickListener(new FirstStartClickListener(this));
					splashViews.add(v);
					continue;
				}

				ImageView iv = new ImageView(this);
				iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageResource(splashImages[i]);
				splashViews.add(iv);

			}

		//填充ViewPager的数据适配器
		PagerAdapter mPagerAdapter = new SplashPagerAdapter(splashViews);

		splashViewPager.setAdapter(mPagerAdapter);
		}

		HomeFragment fragmentFirst = HomeFragment.newInstance();
		fragments.add(fragmentFirst);

		WorksFragment fragmentWorks = WorksFragment.getInstance();
		fragments.add(fragmentWorks);

		FindFragment fragmentFind = FindFragment.newInstance();
		fragments.add(fragmentFind);

		UserFragment fragmentUser = UserFragment.getInstance();
		fragments.add(fragmentUser);

		adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
				fragments);

		// With four tabs, a limit of 3 on each side keeps every fragment alive, so switching tabs
		// never recreates one.
		mainViewPager.setOffscreenPageLimit(3);
		mainViewPager.setAdapter(adapter);
		mainViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
		
		// no auto refresh: the tabs keep their custom views when MainTabFlagHandler notifies the adapter
		tabLayout.setupWithViewPager(mainViewPager, false);

		// Runs after setupWithViewPager so the tabs exist; if getTabAt returns null, that tab
		// keeps its default look.
		for (int i = 0; i < fragments.size(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if(tab!=null) {
				android.view.ViewGroup parent = tab.view;
				// Inflated against tab.view for correct layout params but not attached;
				// setCustomView attaches it.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tabview, parent, false);
				tab.setCustomView(view);
				view = tab.getCustomView();


				TextView tv_name = (TextView) view.findViewById(R.id.tab_tv_name);
				tv_name.setText(tabTitles[i]);

				// Tab 0 starts selected, so only it gets the red text and the hover icon; the
				// others get gray text and the plain icon.
				tv_name.setTextColor(i==0?getResources().getColor(R.color.primary_red)
						:getResources().getColor(R.color.gray_text));

				ImageView iv_image = (ImageView) view.findViewById(R.id.tab_iv_image);
				iv_image.setImageResource(i==0?tabIconsSelected[i]:tabIcons[i]);
				tab.setCustomView(view);
			}
		}

		tabLayout.setOnTabSelectedListener(new MainTabSelectListener(this));

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.root);// 设置屏幕适配参数
		ViewUtils.setStatusBarPadding(mainLayout, this);

	}

	@Override
	protected final void loadData() {}

	@Override
	protected final void initData() {
		// Must run before initListeners, which shows and fills splashViewPager and configures
		// mainViewPager and tabLayout through these fields.
		splashImage = (ImageView) findViewById(R.id.splash_image);
		// Bottom padding is two fifths of the shared margin, e.g. marginPx 30 gives 30 * 2 / 5 =
		// 12 px.
		splashImage.setPadding(0, 0, 0, UiUtil.marginPx * 2 / 5);

		splashViewPager = (ViewPager) findViewById(R.id.splash_viewpager);
		splashBack = findViewById(R.id.splash_back);
		// Starts with the splash image and backdrop visible and the pager hidden; checkUpdate
		// later hides the backdrop and the image.
		splashViewPager.setVisibility(View.GONE);
		splashBack.setVisibility(View.VISIBLE);
		splashImage.setVisibility(View.VISIBLE);
		tabLayout = (TabLayout) findViewById(R.id.main_bottom_bar);
		mainViewPager = (ViewPager) findViewById(R.id.main_viewpager);
	}


	/**
	 * Checks for the update.
	 *
	 */
	public final void checkUpdate() {
		// Loads the saved city into the session; missing values fall back to "全国" with id "-1_1".
		UserSession.cityId = UserSession.getString("city_id");
		UserSession.cityName = UserSession.getString("city_name");
		if(StringUtils.isEmpty(UserSession.cityName)){
			UserSession.cityName = "全国";
		}
		if(StringUtils.isEmpty(UserSession.cityId)){
			UserSession.cityId = "-1_1";
		}
		splashBack.setVisibility(View.GONE);
		splashImage.setVisibility(View.GONE);
		UserSession.checkNetwork();
		String checkUp = UserSession.getString("check_up");
		// A missing or empty "check_up" preference counts as enabled; the check also requires a
		// network connection.
		if((StringUtils.isEmpty(checkUp)?true:StringUtils.isTrue(checkUp)) && UserSession.checkNetwork()){
			// The manager is created lazily and reused; manualCheck is reset to false for this
			// startup check.
			if (UpdateManager.instance == null) {
				UpdateManager.instance = new UpdateManager();
			}
			UpdateManager.instance.manualCheck = false;
			UpdateManager updateManager = UpdateManager.instance;
			updateManager.activity = this;
			try {
				// Supplies the installed version name and code for comparison; if the lookup
				// fails, the stack trace is printed and the previous values stay.
				PackageInfo packageInfo = updateManager.activity.getPackageManager()
						.getPackageInfo(updateManager.activity.getPackageName(), 0);
				updateManager.versionName = packageInfo.versionName;
				updateManager.currentVersionCode = packageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace(System.err);
			}
			VersionCheckHandler versionCheckHandler = new VersionCheckHandler(updateManager);
			try {
				// The token comes from the "userInfo" preferences and may be null; it is sent
				// as-is.
				String token = updateManager.activity.getSharedPreferences("userInfo", 0).getString("token", null);
				Map<String, String> params = new HashMap<String, String>();
				params.put("auth_token", token);
				params.put("phone_type", "1");
				Update update = new Update();
				// The response goes to UpdateCallback with the manager, a fresh Update bean and
				// the handler; errors while building the request are only printed.
				HttpUtils.request("https://api.studio.example/2/api/version", params,
						new UpdateCallback(updateManager, update, versionCheckHandler));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a confirmation dialog instead of finishing; returning true below consumes the
		// key, so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new CommonDialog(this).showWithButtons(false,true,"确定退出程序吗？",
					"","确定","取消",new ExitAppListener(this),new DialogCloseListener());
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
		} else {
			// Menu, search and home are consumed without action; every other key goes to the
			// default handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}


	@Override
	protected void onResume() {
		super.onResume();

		if(pendingTabSwitch){
			mainViewPager.setCurrentItem(pendingTabIndex);
			pendingTabSwitch = false;
		}

		int numberUnreadMsg = 0;

		// Both the RongIM instance and its client are null-checked; if either is missing the count
		// stays 0 and the badge is hidden.
		if(RongIM.getInstance()!=null){
			if(RongIM.getInstance().getRongIMClient() != null){
				numberUnreadMsg = RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
			}
		}

		if(UserSession.isLoggedIn() && numberUnreadMsg > 0){
			// Tab 3 is the user tab; this relies on initListeners having given it a custom view
			// with tab_iv_flag.
			tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_iv_flag).setVisibility(View.VISIBLE);
		}else{
			tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tab_iv_flag).setVisibility(View.GONE);
		}

		Intent intent = getIntent();

		if(intent.getExtras()!=null && intent.hasExtra("type")){

			String type = intent.getStringExtra("type");
			int id = intent.getIntExtra("id",0);
			Intent jumpToDetailIntent = null;

			// Extras are removed before dispatch so the same intent does not reopen the screen on
			// the next onResume.
			intent.removeExtra("type");
			intent.removeExtra("id");

			// For example, type "ORDER" with id 42 starts OrderDetailActivity with id 42; an
			// unmatched type leaves jumpToDetailIntent null and nothing is started.
			switch (type) {
				case "ADVANCE_SERVICE":
					jumpToDetailIntent = new Intent(this,ServiceAppointDetailActivity.class);
					jumpToDetailIntent.putExtra("id",id);
					break;
				case "ADVANCE_WORK":
					jumpToDetailIntent = new Intent(this,WorkAppointDetailActivity.class);
					jumpToDetailIntent.putExtra("id",id);
					break;
				case "ADVANCE_TEAM":
					jumpToDetailIntent = new Intent(this,TeamAppointDetailActivity.class);
					jumpToDetailIntent.putExtra("id",id);
					break;
				case "ORDER":
					jumpToDetailIntent = new Intent(this,OrderDetailActivity.class);
					jumpToDetailIntent.putExtra("id",id);
					break;
				case "MESSAGE":
					// MESSAGE opens a private chat with the intent's targetid and name, then
					// returns early, skipping the startActivity below.
					if(RongIM.getInstance()!=null){
						RongIM.getInstance().startPrivateChat(this,
								intent.getStringExtra("targetid"),
								intent.getStringExtra("name"));
					}
					return;
			}
			if(jumpToDetailIntent!=null) startActivity(jumpToDetailIntent);
		}
	}

	@Override
	protected void onDestroy() {
		// Shuts down the SDKs and the session before super.onDestroy().
		ShareSDK.stopSDK(this);

		// The chat connection is closed only for a logged-in user.
		if(UserSession.isLoggedIn()){
			RongIM.getInstance().disconnect();
		}
		YoukuPlayerBaseConfiguration.exit();
		UserSession.release();

		super.onDestroy();
	}


}
