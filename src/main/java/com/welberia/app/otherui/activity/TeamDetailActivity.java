/*
 * Shows one team's detail page. It reads the team id from the launching intent, loads the team
 * record and the bookable time options over HTTP, and reacts to taps on the header, collect, chat,
 * query, buy and map controls. initViews sets the layout, status bar margin, view binding and id;
 * initData, initListeners and loadData are the other BaseActivity hooks it fills. Responses go to
 * callback objects that receive this activity. The flags clickable, isCollected, hasOptions and
 * needRefresh link those results to onClick and onResume, while scrolling fades the header bar in
 * and the round header buttons out.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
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

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.DetailCommentAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.MyObservableScrollView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the observable scroll callbacks so the scroll view reports its offset to
 * onScrollChanged. The two motion callbacks are empty.
 */
public class TeamDetailActivity extends BaseActivity implements View.OnClickListener, com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks {

    @Bind(R.id.team_detail_btn_buy)
    TextView teamDetailBtnBuy;
    @Bind(R.id.team_detail_btn_chat)
    TextView teamDetailBtnChat;
    @Bind(R.id.team_detail_btn_collect)
    TextView teamDetailBtnCollect;
    @Bind(R.id.team_detail_btn_query)
    TextView teamDetailBtnQuery;
    @Bind(R.id.test_iv)
    ImageView testIv;
    @Bind(R.id.team_detail_iv_team)
    CircleImageView teamDetailIvTeam;
    @Bind(R.id.team_detail_logo_lay)
    FrameLayout teamDetailLogoLay;
    @Bind(R.id.team_detail_tv_name)
    TextView teamDetailTvName;
    @Bind(R.id.team_detail_tv_type)
    TextView teamDetailTvType;
    @Bind(R.id.team_detail_tv_describe)
    TextView teamDetailTvDescribe;
    @Bind(R.id.team_detail_tv_collect)
    TextView teamDetailTvCollect;
    @Bind(R.id.team_detail_tv_comment)
    TextView teamDetailTvComment;
    @Bind(R.id.team_detail_tv_num)
    TextView teamDetailTvNum;
    @Bind(R.id.team_detail_story_lay)
    RelativeLayout teamDetailStoryLay;
    @Bind(R.id.team_detail_tv_story)
    TextView teamDetailTvStory;
    @Bind(R.id.team_detail_btn_more)
    ImageView teamDetailBtnMore;
    @Bind(R.id.team_detail_member_lay)
    RelativeLayout teamDetailMemberLay;
    @Bind(R.id.team_detail_rv_member)
    RecyclerView teamDetailRvMember;
    @Bind(R.id.team_detail_work_lay)
    RelativeLayout teamDetailWorkLay;
    @Bind(R.id.team_detail_rv_work)
    RecyclerView teamDetailRvWork;
    @Bind(R.id.team_detail_service_lay)
    RelativeLayout teamDetailServiceLay;
    @Bind(R.id.team_detail_rv_service)
    RecyclerView teamDetailRvService;
    @Bind(R.id.team_detail_tv_contact)
    TextView teamDetailTvContact;
    @Bind(R.id.team_detail_iv_map)
    ImageView teamDetailIvMap;
    @Bind(R.id.team_detail_btn_phone)
    LinearLayout teamDetailBtnPhone;
    @Bind(R.id.team_detail_tv_commentNum)
    TextView teamDetailTvCommentNum;
    @Bind(R.id.team_detail_rv_comment)
    RecyclerView teamDetailRvComment;
    @Bind(R.id.team_detail_comment_lay)
    LinearLayout teamDetailCommentLay;
    @Bind(R.id.team_detail_on_comment_lay)
    LinearLayout teamDetailOnCommentLay;
    @Bind(R.id.activity_team_detail_scroll)
    MyObservableScrollView activityTeamDetailScroll;
    /**
     * Team id from the launching intent's "id" extra, set in initViews and null if the extra is
     * absent. It is sent as id when loading, as target_id when collecting, and is passed to
     * GradeActivity and the share request.
     */
    String teamId;
    @Bind(R.id.content_header_left_img)
    CircleImageView contentHeaderLeftImg;
    @Bind(R.id.content_header_right_img)
    CircleImageView contentHeaderRightImg;
    @Bind(R.id.content_header_center_text)
    TextView contentHeaderCenterText;
    @Bind(R.id.content_header)
    RelativeLayout contentHeader;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.story_line)
    LinearLayout storyLine;
    @Bind(R.id.member_line)
    LinearLayout memberLine;
    @Bind(R.id.work_line)
    LinearLayout workLine;
    @Bind(R.id.team_detail_contact_lay)
    RelativeLayout contactLay;
    /**
     * Must be assigned before a comment result arrives, because onActivityResult calls
     * notifyDataSetChanged on it.
     */
    DetailCommentAdapter commentAdapter;

    /**
     * Sent to CreateTeamAppointActivity as the "options" extra, and only when hasOptions is true.
     */
    ArrayList<String> optionList = new ArrayList<>();//可预约时间
    /**
     * Newest comment first; onActivityResult caps it at six entries.
     */
    ArrayList<JSONObject> commentList = new ArrayList<>();//评论信息

    int index;
    /**
     * Holds the latest loading dialog. Each loader overwrites it, so only the most recent dialog
     * is reachable through this field.
     */
    Dialog progressDialog;

    boolean hasOptions = false;
    /**
     * Chooses the cancel endpoint when true and the put endpoint when false.
     */
    boolean isCollected = false;
    /**
     * Cleared when a collect request is sent. While false, onClick ignores every tap.
     */
    boolean clickable = true;

    /**
     * Starts null. The chat, buy and map handlers read it through DeviceUtil.getJsonValue with
     * paths such as location.latitude, and buy sends its toString as the "team" extra.
     */
    JSONObject teamInfo;

    private ImageView testImage;

    int commentCount;

    @SuppressLint("HandlerLeak")
    Handler handler = new TeamDetailHandler(this);
    /**
     * Set when the login screen (request 0) returns success. onResume then reloads the team info
     * once and clears the flag.
     */
    private boolean needRefresh;

    /**
     * Only RESULT_OK is handled. Request 0 is the login screen opened from any of the four action
     * buttons; request 1 is GradeActivity, which returns the new comment as JSON text in
     * "comment".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    String result = data.getStringExtra("result");
                    if (result.equals("success")) {
                        needRefresh = true;
                    }
                    break;
                case 1:
                    String comment = data.getStringExtra("comment");
                    try {
                        JSONObject jsonObject = new JSONObject(comment);
                        // Example: with six comments shown, the new one goes to index 0, the list
                        // grows to seven, and the entry at index 6 is removed, leaving six.
                        commentList.add(0, jsonObject);
                        if (commentList.size() > 6) {
                            commentList.remove(commentList.size() - 1);
                        }
                        commentAdapter.notifyDataSetChanged();
                        commentCount++;
                        // The count is bumped locally rather than reloaded, so a page showing 12
                        // shows "13条评论" after one new comment.
                        teamDetailTvCommentNum.setText(commentCount + "条评论");
                        teamDetailCommentLay.setVisibility(View.VISIBLE);
                        teamDetailOnCommentLay.setVisibility(View.GONE);
                        // Static flag on TeamListActivity so that screen knows its data changed.
                        TeamListActivity.needRefresh = true;
                        // getY gives the comment section's top inside its parent, which serves as
                        // the scroll target so the new comment comes into view.
                        int offsetY = (int) teamDetailCommentLay.getY();
                        activityTeamDetailScroll.scrollTo(1, offsetY);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * The chat, query, buy and collect cases first send a logged-out user to LoginActivity with
     * request 0, whose successful result makes onResume reload the team.
     */
    @Override
    public void onClick(View v) {
        if (clickable)
            switch (v.getId()) {
                // A logged-in user goes to GradeActivity with request 1, and its returned comment
                // is merged into the list in onActivityResult.
                case R.id.team_detail_btn_chat:
                    if (!appContext.isLoggedIn()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 0);
                    } else {
                        Intent intent = new Intent(this, GradeActivity.class);
                        intent.putExtra("id", teamId);
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.team_detail_btn_query:
                    if (!appContext.isLoggedIn()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 0);
                    } else {
                        // An empty phone number sends the user to bind one first. Otherwise a
                        // RongIM private chat opens with the team's _id as target and its name as
                        // title.
                        if (appContext.getUserEntry().phone.equals("")) {
                            Intent in = new Intent(this, BindPhoneActivity.class);
                            startActivity(in);
                        } else {
                            if (RongIM.getInstance() != null)
                                RongIM.getInstance().startPrivateChat(this, DeviceUtil.getJsonValue("_id", teamInfo), DeviceUtil.getJsonValue("name", teamInfo));
                        }
                    }
                    break;
                case R.id.team_detail_btn_buy:
                    if (!appContext.isLoggedIn()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 0);
                    } else {
                        if (appContext.getUserEntry().phone.equals("")) {
                            Intent in = new Intent(this, BindPhoneActivity.class);
                            startActivity(in);
                        } else {
                            // Passes the whole team record as JSON text and, only when hasOptions
                            // is set, the time options.
                            Intent intent = new Intent(this, CreateTeamAppointActivity.class);
                            intent.putExtra("team", teamInfo.toString());
                            if (hasOptions)
                                intent.putStringArrayListExtra("options", optionList);
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.team_detail_btn_collect:
                    if (!appContext.isLoggedIn()) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 0);
                    } else {
                        // Both directions go through sendCollectRequest, which blocks further
                        // clicks until clickable is set again.
                        if (isCollected)
                            sendCollectRequest("https://api.teamapp.example/2/api/collect/team/cancel");
                        else
                            sendCollectRequest("https://api.teamapp.example/2/api/collect/team/put");
                    }
                    break;
                // Works without login. Coordinates, name and address are read from teamInfo by
                // path and passed as strings.
                case R.id.team_detail_iv_map:
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("latitude", DeviceUtil.getJsonValue("location.latitude", teamInfo));
                    intent.putExtra("longitude", DeviceUtil.getJsonValue("location.longitude", teamInfo));
                    intent.putExtra("name", DeviceUtil.getJsonValue("name", teamInfo));
                    intent.putExtra("address", DeviceUtil.getJsonValue("location.address", teamInfo));
                    startActivity(intent);
                    break;
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.content_header_right_img:
                    // This loading dialog is not stored in progressDialog, unlike the loaders
                    // below.
                    UiUtil.showLoadingDialog(this, "加载中，请稍后...");
                    appContext.requestShare("https://api.teamapp.example/2/api/share/team?id=" + teamId);
                    break;
            }
    }

    @Override
    protected final void loadData() {
        //加载可预约时间
        HttpUtils.get("https://api.teamapp.example/2/api/0/advanceorder/team/options", null, new TeamTimeCallback(this));
        // Requests the time options with no parameters, then loads the team record. Each response
        // goes to its own callback.
        loadTeamInfo();
    }

    /**
     * The loading text is chosen by comparing url with the put endpoint, so only that exact string
     * gets the "add" wording. The request sends target_id and auth_token as form fields, and
     * TeamCollectCallback also receives url.
     */
    private void sendCollectRequest(final String url) {
        progressDialog = UiUtil.showLoadingDialog(this, url.equals("https://api.teamapp.example/2/api/collect/team/put") ? "添加到关注" : "取消关注......");
        HashMap<String, String> map = new HashMap<>();
        map.put("target_id", teamId);
        map.put("auth_token", appContext.getToken());
        clickable = false;
        HttpUtils.post(url, map, new TeamCollectCallback(this, url));
    }

    /**
     * 加载团队信息
     */
    private void loadTeamInfo() {
        // Used for the first load and for the reload after login. It sends id and auth_token and
        // keeps the dialog in progressDialog for TeamInfoCallback.
        progressDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", teamId);
        map.put("auth_token", appContext.getToken());
        HttpUtils.get("https://api.teamapp.example/2/api/2/team/get", map, new TeamInfoCallback(this));
    }

    @Override
    protected final void initListeners() {
        // Only these seven views route to onClick; the ids in its switch must match them.
        teamDetailBtnBuy.setOnClickListener(this);
        teamDetailBtnChat.setOnClickListener(this);
        teamDetailBtnCollect.setOnClickListener(this);
        teamDetailBtnQuery.setOnClickListener(this);
        contentHeaderLeftImg.setOnClickListener(this);
        contentHeaderRightImg.setOnClickListener(this);
        teamDetailIvMap.setOnClickListener(this);
    }

    @Override
    protected final void initData() {
        //注册监听器
        activityTeamDetailScroll.setScrollViewCallbacks(this);

        contentHeaderLeftImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentHeaderRightImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // testImage refers to the same view as the bound testIv field.
        testImage = (ImageView) findViewById(R.id.test_iv);

        // Hides the whole page before any team data arrives.
        root.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void onResume() {
        // Views are bound again before super.onResume. Reapplying the header colours for the
        // current offset keeps the header matching a scroll position the view may have kept.
        ButterKnife.bind(this);
        super.onResume();
        onScrollChanged(activityTeamDetailScroll.getCurrentScrollY(), false, false);
        if (needRefresh) {
            loadTeamInfo();
            needRefresh = false;
        }
    }

    @Override
    protected final void initViews() {
        // setContentView must come first, since the header lookup and ButterKnife.bind both search
        // the inflated layout and bind throws if a bound id is missing.
        setContentView(R.layout.activity_team_detail);
        RelativeLayout containerBar = (RelativeLayout) findViewById(R.id.content_header);

        // For two device brands, brand-specific helpers turn off dark status bar text.
        if (Build.BRAND.equals("Meizu")) {
            setMeizuStatusBarDark(getWindow(), false);
        } else if (Build.BRAND.equals("Xiaomi")) {
            setMiuiStatusBarDark(false, this);
        }
        // On API 21 and up the header is pushed below the status bar by its height; below 21 it
        // gets no margin.
        if (Build.VERSION.SDK_INT >= 21) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) containerBar.getLayoutParams();
            p.topMargin = appContext.statusBarHeight;//设置状态栏占用高度
        } else {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) containerBar.getLayoutParams();
            p.topMargin = 0;
        }
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), this);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Alpha grows with scroll over 220dp and stops at 0.65. Example at density 2.75: 220dp is
     * 605px, so scrollY 302 gives about 0.5, and any scrollY from about 393px up gives 0.65. The
     * bar and status bar use alpha while both round buttons use 0.65 minus alpha, so the buttons
     * fade out as the bar fades in.
     */
    @Override
    public final void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.alph_dark);
        float alpha = Math.min(0.65f, (float) scrollY / UiUtil.dpToPx(this, 220.0F));
        contentHeader.setBackgroundColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha(alpha, baseColor));
        //改变scrollView滑动到顶端时顶栏里图片的透明度
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha(alpha, baseColor));
        contentHeaderRightImg.setFillColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha((float) (0.65 - alpha), baseColor));
        contentHeaderLeftImg.setFillColor(com.github.ksoichiro.android.observablescrollview.ScrollUtils.getColorWithAlpha((float) (0.65 - alpha), baseColor));

        // Integer division moves the image down by half the scroll, e.g. scrollY 301 gives 150.
        com.nineoldandroids.view.ViewHelper.setTranslationY(testIv, scrollY / 2);

        // The exact float compare holds because Math.min returns the 0.65f constant itself once
        // the limit is reached, so the title shows only then.
        if (alpha == 0.65f) {
            contentHeaderCenterText.setVisibility(View.VISIBLE);
        } else {
            contentHeaderCenterText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDownMotionEvent() {
    }

    @Override
    public final void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState scrollState) {
    }
}
