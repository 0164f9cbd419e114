/*
 * Shows one work: it reads the work id from the launching intent, fetches the detail as JSON and
 * renders it through a RecyclerView adapter. When content_type is "2" it also builds a video
 * player manager. Each lifecycle, key, search and configuration event is then forwarded to that
 * manager whenever it is non-null. workJson is shared state: the adapter renders it, and the
 * collect, uncollect and new-comment handlers change its stats counts in place before refreshing
 * the adapter. Collect, comment and booking actions first send a user who is not logged in to a
 * login screen, and a successful login reloads the detail on the next resume.
 */
package com.welberia.app.otherui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baseproject.utils.Logger;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.WorkDetailAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.work_detail_btn_collect)
    TextView workDetailBtnCollect;
    @Bind(R.id.work_detail_btn_chat)
    TextView workDetailBtnChat;
    @Bind(R.id.work_detail_btn_query)
    TextView workDetailBtnQuery;
    @Bind(R.id.work_detail_btn_buy)
    TextView workDetailBtnBuy;
    @Bind(R.id.work_detail_rv)
    RecyclerView workDetailRv;

    @Bind(R.id.content_header_left_img)
    CircleImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_right_img)
    CircleImageView contentHeaderRightImg;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;

    @Bind(R.id.botton_line)
    LinearLayout ButtonLine;
    @Bind(R.id.content_header)
    RelativeLayout contentHeader;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.youku_player)
    YoukuPlayerView medieView;

    private LinearLayoutManager layoutManager;
    WorkDetailAdapter adapter;
    /**
     * Holds the fetched work detail. Other handlers change its "stats" object in place, so they
     * must call notifyDataSetChanged afterwards for the list to show the change.
     */
    JSONObject workJson;
    private String workId;
    /**
     * Set by a successful login result and consumed once in onResume.
     */
    private boolean needReload;
    private boolean loaded = true;
    private boolean shareEnabled = true;
    /**
     * Replaced by each loading or collect request. The success handlers dismiss whichever dialog
     * was shown last.
     */
    Dialog loadingDialog;
    /**
     * Chooses which collect endpoint the collect button calls: the cancel endpoint when true, the
     * put endpoint when false.
     */
    boolean isCollected = false;
    /**
     * Passed as-is to the booking screen together with bookingPrices.
     */
    public ArrayList<String> bookingDates = new ArrayList<>();
    public ArrayList<String> bookingPrices = new ArrayList<>();
    int pageIndex = 0;

    /**
     * Request code 0 comes from the login screen and 1 from the comment screen. Any result other
     * than RESULT_OK is dropped before either is read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0: //登录成功后执行接口调用
                // The reload is deferred rather than started here. Android calls onActivityResult
                // before onResume, so onResume picks up the flag right after this returns.
                if (data.getStringExtra("result").equals("success")) {
                    needReload = true;
                }
                break;
            case 1:
                // The new comment arrives as a JSON string. The stats count goes up by one (5
                // becomes 6) and the comment is inserted at index 0 of the adapter's list. A
                // malformed string throws before either change, leaving both untouched.
                String comment = data.getStringExtra("comment");
                try {
                    JSONObject commentJson = new JSONObject(comment);
                    int commentNum = workJson.getJSONObject("stats").getInt("comments");
                    workJson.getJSONObject("stats").put("comments", commentNum + 1);
                    adapter.comments.add(0, commentJson);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the last adapter position, which is getItemCount() minus 1.
                    workDetailRv.scrollToPosition(adapter.getItemCount() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The dialog shown here is dismissed in onWorkLoaded. WorkDetailCallback receives this
     * activity so it can reach that method.
     */
    private void loadWorkDetail() {
        loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", workId);
        params.put("auth_token", appContext.getToken());
        HttpUtils.get("https://api.service.example/2/api/1/work/get", params, new WorkDetailCallback(this));
    }

    /**
     * toggleCollect sets this to false before posting, and onClick then ignores every tap until it
     * is true again.
     */
    boolean clickable = true;

    /**
     * The url both picks the dialog hint (only the put endpoint gets the "add" hint) and is handed
     * to CollectCallback along with this activity.
     */
    private void toggleCollect(final String url) {
        String hint;
        if (url.equals("https://api.service.example/2/api/collect/work/put")) {
            hint = "添加到收藏夹";
        } else {
            hint = "取消收藏......";
        }
        loadingDialog = UiUtil.showLoadingDialog(this, hint);
        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", workId);
        params.put("auth_token", appContext.getToken());
        clickable = false;
        HttpUtils.post(url, params, new CollectCallback(this, url));
    }

    // Called once the work has been added to the collection
    void onCollectSuccess() {
        try {
            int pins = workJson.getJSONObject("stats").getInt("pins");
            workJson.getJSONObject("stats").put("pins", pins + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        isCollected = true;
        workDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
        loadingDialog.dismiss();
        UiUtil.showToast(this, "收藏成功");
    }

    // Called once the work has been removed from the collection
    void onCancelCollectSuccess() {
        try {
            int pins = workJson.getJSONObject("stats").getInt("pins");
            if (pins != 0) {
                pins--;
            }
            workJson.getJSONObject("stats").put("pins", pins);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isCollected = false;
        workDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(R.drawable.ico40_collection), null, null);
        loadingDialog.dismiss();
        UiUtil.showToast(this, "取消收藏成功");
    }

    // Fills the page once the work detail has been loaded; content type "2" carries a video
    void onWorkLoaded() {
        medieView.setVisibility(View.VISIBLE);
        contentType = DeviceUtil.getJsonValue("content_type", workJson);
        if (contentType.equals("2")) {
            String vid = DeviceUtil.getJsonValue("movie.vid", workJson);
            if (playerManager != null) {
                playerManager.onDestroy();
            }
            playerManager = new WorkPlayerManager(this, this, vid);
            playerManager.onCreate();
            medieView.setSmallScreenLayoutParams(new RelativeLayout.LayoutParams(DeviceUtil.getScreenWidth(this),
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            medieView.setFullScreenLayoutParams(new RelativeLayout.LayoutParams(DeviceUtil.getScreenHeight(this),
                    DeviceUtil.getScreenWidth(this)));
            medieView.initialize(playerManager);
        } else {
            medieView.setVisibility(View.GONE);
        }
        adapter = new WorkDetailAdapter(this, workJson);
        workDetailRv.setAdapter(adapter);
        contentHeaderCenterText.setText("作品详情");
        // Any is_pins value other than the string "false" counts as collected.
        if (DeviceUtil.getJsonValue("is_pins", workJson).equals("false")) {
            isCollected = false;
        } else {
            isCollected = true;
            workDetailBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
        }
        // Clearing first keeps a reload from stacking a second scroll listener on the same list.
        workDetailRv.clearOnScrollListeners();
        workDetailRv.addOnScrollListener(new WorkDetailListListener(this));
        // Reveals the content that initData hid until the first load finished.
        root.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }

    @Override
    protected final void initListeners() {
        workId = getIntent().getStringExtra("id");
        HttpUtils.get("http://api.service.example/2/api/0/advanceorder/work/options", null, new AdvanceOrderCallback(this));
        loadWorkDetail();
    }

    @Override
    protected final void loadData() {
        workDetailBtnBuy.setOnClickListener(this);
        workDetailBtnChat.setOnClickListener(this);
        workDetailBtnCollect.setOnClickListener(this);
        workDetailBtnQuery.setOnClickListener(this);
        contentHeaderLeftImg.setOnClickListener(this);
        contentHeaderRightImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!clickable) {
            return;
        }
        switch (v.getId()) {
            case R.id.work_detail_btn_collect:
                if (!appContext.isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 0);
                } else {
                    if (isCollected) {
                        toggleCollect("https://api.service.example/2/api/collect/work/cancel");
                    } else {
                        toggleCollect("https://api.service.example/2/api/collect/work/put");
                    }
                }
                break;
            case R.id.work_detail_btn_chat:
                if (!appContext.isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 0);
                } else {
                    Intent intent = new Intent(this, CommentActivity.class);
                    intent.putExtra("id", workId);
                    intent.putExtra("type", "work");
                    startActivityForResult(intent, 1);

                }
                break;
            case R.id.work_detail_btn_query:
                if (!appContext.isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 0);
                } else {
                    if (appContext.getUserEntry().phone.equals("")) {
                        startActivity(new Intent(this, BindPhoneActivity.class));
                    } else {
                        Intent intent = new Intent(this, CreateWorkAppointActivity.class);
                        intent.putExtra("date", bookingDates);
                        intent.putExtra("price", bookingPrices);
                        // The work is passed as serialized JSON text, with the two booking lists
                        // passed alongside it.
                        intent.putExtra("work", workJson.toString());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.work_detail_btn_buy:
                Intent intent = new Intent(this, TeamDetailActivity.class);
                intent.putExtra("id", DeviceUtil.getJsonValue("user._id", workJson));
                startActivity(intent);
                break;
            case R.id.content_header_left_img:
                finish();
                break;
            case R.id.content_header_right_img:
                // Shows a loading dialog, then asks the app context to share the work link built
                // from workId.
                UiUtil.showLoadingDialog(this, "加载中，请稍后...");
                appContext.requestShare("http://api.service.example/2/api/share/work?id=" + workId);
                break;
        }
    }

    @Override
    protected final void initData() {
        root.setVisibility(View.INVISIBLE);
        contentHeaderCenterText.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        workDetailRv.setLayoutManager(layoutManager);
        RelativeLayout contentHeaderLayout = (RelativeLayout) findViewById(R.id.content_header);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentHeaderLayout.getLayoutParams();
            params.topMargin = appContext.statusBarHeight;
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentHeaderLayout.getLayoutParams();
            params.topMargin = 0;
        }
        // For two device brands a brand-specific call sets the status bar's dark mode off.
        if (Build.BRAND.equals("Meizu")) {
            setMeizuStatusBarDark(getWindow(), false);
        } else if (Build.BRAND.equals("Xiaomi")) {
            setMiuiStatusBarDark(false, this);
        }
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_work_detail_new);
        ButterKnife.bind(this);
        ViewUtils.setStatusBarPadding(root, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            loadWorkDetail();
            needReload = false;
        }

        if (playerManager != null) {
            playerManager.onResume();
        }
    }


    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
        if (playerManager != null) {
            playerManager.onDestroy();
        }
    }


    @Override
    public void onBackPressed() {
        Logger.d("sgh", "onBackPressed before super");
        super.onBackPressed();
        Logger.d("sgh", "onBackPressed");
        // Handle the back event
        if (playerManager != null) {
            playerManager.onBackPressed();
        }
    }

    /**
     * Stays "" until a work loads, so a configuration change before that only reaches the
     * superclass.
     */
    String contentType = "";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (contentType.equals("2")) {
            LinearLayout buttomBar = (LinearLayout) findViewById(R.id.botton_line);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                buttomBar.getLayoutParams().height = 0;
            } else {
                buttomBar.getLayoutParams().height = UiUtil.dpToPx(this, 48.0F);
            }
            super.onConfigurationChanged(newConfig);
            // Handle the configuration change
            if (playerManager != null) {
                playerManager.onConfigurationChanged(newConfig);
            }
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        if (playerManager != null) {
            res = playerManager.onKeyDown(keyCode, event);
            if (playerManager.shouldCallSuperKeyDown()) {
                res = super.onKeyDown(keyCode, event);
            }
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (playerManager != null) {
            playerManager.onLowMemory();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (playerManager != null) {
            playerManager.onPause();
        }
    }


    @Override
    public boolean onSearchRequested() {
        return playerManager != null ? playerManager.onSearchRequested() : super.onSearchRequested();
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (playerManager != null) {
            playerManager.onStart();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (playerManager != null) {
            playerManager.onStop();
        }
    }

    YoukuPlayer player;
    /**
     * Null until a work with content type "2" loads. Every forwarding method checks for null
     * first.
     */
    YoukuBasePlayerManager playerManager;
}
