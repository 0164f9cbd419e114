/*
 * Displays one article, identified by the "id" intent extra. initViews sets the layout, binds
 * views and reads the id. initData hides root and configures the web view. initListeners scrolls
 * and calls loadArticle, and loadData wires the click listeners. Network replies go to separate
 * handler classes that receive this activity. Taps open team, map, login or comment screens,
 * toggle collection through a POST, or request a share link. The login result sets needReload,
 * which onResume consumes once. The comment result prepends the new comment, updates the counts
 * and passes the comment back through setResult.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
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
import com.welberia.lcq.hlh.widgets.MyWebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tandian_btn_collect)
    TextView tandianBtnCollect;
    @Bind(R.id.tandian_btn_chat)
    TextView tandianBtnChat;
    @Bind(R.id.content_header_left_img)
    ImageView tandianBtnBack;
    @Bind(R.id.content_header_center_text)
    TextView tandianHeaderText;
    @Bind(R.id.content_header_right_img)
    ImageView tandianBtnShare;
    @Bind(R.id.tandian_tv_title)
    TextView tandianTvTitle;
    @Bind(R.id.tandian_tv_desc)
    TextView tandianTvDesc;
    @Bind(R.id.tandian_iv_cover)
    ImageView tandianIvCover;
    @Bind(R.id.tandian_web)
    MyWebView tandianWeb;
    @Bind(R.id.tandian_iv_team)
    CircleImageView tandianIvTeam;
    @Bind(R.id.tandian_tv_team_name)
    TextView tandianTvTeamName;
    @Bind(R.id.tandian_tv_team_locate)
    TextView tandianTvTeamLocate;
    @Bind(R.id.tandian_team_top_line)
    LinearLayout tandianTeamTopLine;
    @Bind(R.id.tandian_btn_to_team)
    LinearLayout tandianBtnToTeam;
    @Bind(R.id.tandian_team_line)
    LinearLayout tandianTeamLine;
    @Bind(R.id.tandian_iv_map)
    ImageView tandianIvMap;
    @Bind(R.id.tandian_tv_text_from)
    TextView tandianTvTextFrom;
    @Bind(R.id.tandian_tv_img_from)
    TextView tandianTvImgFrom;
    @Bind(R.id.tandian_tv_commentNum)
    TextView tandianTvCommentNum;
    @Bind(R.id.tandian_rv_comment)
    RecyclerView tandianRvComment;
    @Bind(R.id.tandian_comment_lay)
    LinearLayout tandianCommentLay;
    @Bind(R.id.tandian_on_comment_lay)
    LinearLayout tandianOnCommentLay;
    @Bind(R.id.root)
    RelativeLayout root;
    @Bind(R.id.tandian_scroll)
    MyObservableScrollView scrollView;
    /**
     * Set by loadArticle and toggleCollect; the dialog opened for sharing is not stored here.
     */
    Dialog loadingDialog;
    JSONObject article;
    boolean contentLoaded = false;
    boolean pageFinished = false;
    /**
     * Incremented each time a comment comes back from request 1, and used for both the count label
     * and the stats line.
     */
    int commentCount;
    String commentType;
    /**
     * Decides whether a collect tap posts the cancel URL or the put URL; nothing in this class
     * changes it.
     */
    boolean isCollected = false;
    /**
     * Backs the comment adapter; a newly posted comment is inserted at index 0.
     */
    ArrayList<JSONObject> comments = new ArrayList<>();
    DetailCommentAdapter commentAdapter;
    int collectCount;
    private String articleId;
    /**
     * Raised by a successful login result and consumed by the next onResume.
     */
    private boolean needReload = false;
    /**
     * Set false by toggleCollect before its POST; while false, onClick ignores every tap,
     * including back.
     */
    boolean clickable = true;
    UserManager userManager = UserManager.getInstance();
    ArrayList<String> images = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    Handler handler = new ArticleDetailHandler(this);

    // Request 0 returns from login, request 1 from posting a comment.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                // Nothing reloads here. onResume does it, so the article is fetched again with the
                // token appContext now returns.
                if (resultCode == RESULT_OK && data.getStringExtra("result").equals("success")) {
                    needReload = true;
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    String commentStr = data.getStringExtra("comment");
                    try {
                        // The comment extra is a JSON string. If parsing fails, the exception is
                        // caught and none of the list, count, scroll or setResult steps run.
                        JSONObject comment = new JSONObject(commentStr);
                        comments.add(0, comment);
                        // only the newest six comments are shown
                        if (comments.size() > 6) {
                            comments.remove(comments.size() - 1);
                        }
                        commentAdapter.notifyDataSetChanged();
                        // Pre-increment makes the label show the new total, for example 4 becoming
                        // 5 before the text is built.
                        tandianTvCommentNum.setText(++commentCount + "条评论");
                        // Rebuilds the stats line from the clicks value read out of the article
                        // JSON plus collectCount and the updated commentCount. Html.fromHtml
                        // renders the &nbsp; spacing and the bullet markup.
                        tandianTvDesc.setText(Html.fromHtml(DeviceUtil.getJsonValue("stats.clicks", article)
                                + "次阅&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;"
                                + collectCount + "收藏&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;"
                                + commentCount + "评论"));
                        tandianCommentLay.setVisibility(View.VISIBLE);
                        tandianOnCommentLay.setVisibility(View.GONE);
                        // getY is the list's top relative to its parent, and the scroll view moves
                        // there so the new comment is in sight.
                        int location = (int) tandianCommentLay.getY();
                        scrollView.scrollTo(1, location);
                        // A stored commentType is added to the returned intent, so the caller
                        // receives both the comment and its type.
                        if (!commentType.isEmpty()) {
                            data.putExtra("type", commentType);
                        }
                        setResult(RESULT_OK, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (clickable) {
            switch (v.getId()) {
                case R.id.content_header_left_img:
                    finish();
                    break;
                case R.id.tandian_btn_to_team:
                    intent = new Intent(this, TeamDetailActivity.class);
                    intent.putExtra("id", DeviceUtil.getJsonValue("vendor._id", article));
                    startActivity(intent);
                    break;
                case R.id.tandian_iv_map:
                    intent = new Intent(this, MapActivity.class);
                    intent.putExtra("latitude", DeviceUtil.getJsonValue("vendor.location.latitude", article));
                    intent.putExtra("longitude", DeviceUtil.getJsonValue("vendor.location.longitude", article));
                    intent.putExtra("name", DeviceUtil.getJsonValue("vendor.name", article));
                    intent.putExtra("address", DeviceUtil.getJsonValue("vendor.location.address", article));
                    startActivity(intent);
                    break;
                case R.id.tandian_btn_chat:
                    // Without a login, request 0 opens the login screen and no comment screen is
                    // shown. After logging in, the user has to tap again.
                    if (!appContext.isLoggedIn()) {
                        startActivityForResult(new Intent(this, LoginActivity.class), 0);
                        return;
                    } else {
                        intent = new Intent(this, CommentActivity.class);
                        intent.putExtra("id", articleId);
                        intent.putExtra("type", "article");
                        // Request 1 is the case in onActivityResult that inserts the returned
                        // comment.
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.tandian_btn_collect:
                    if (!appContext.isLoggedIn()) {
                        startActivityForResult(new Intent(this, LoginActivity.class), 0);
                    } else {
                        if (isCollected) {
                            // Cancel and put go through the same method; only the URL differs, and
                            // that URL also picks the dialog text.
                            toggleCollect("https://api.bridal-app.example/2/api/collect/article/cancel");
                        } else {
                            toggleCollect("https://api.bridal-app.example/2/api/collect/article/put");
                        }
                    }
                    break;
                case R.id.content_header_right_img:
                    // This dialog is not kept in loadingDialog, unlike the ones opened in
                    // loadArticle and toggleCollect.
                    UiUtil.showLoadingDialog(this, "加载中，请稍后...");
                    appContext.requestShare("http://api.bridal-app.example/2/api/share/article?id=" + articleId);
                    break;
            }
        }
    }

    @Override
    protected final void loadData() {
        tandianBtnBack.setOnClickListener(this);
        tandianBtnChat.setOnClickListener(this);
        tandianBtnCollect.setOnClickListener(this);
        tandianBtnShare.setOnClickListener(this);
        tandianBtnToTeam.setOnClickListener(this);
        tandianIvMap.setOnClickListener(this);
    }

    private void toggleCollect(String str) {
        // The text is chosen by an exact string match against the put URL, so any other URL gets
        // the cancel message.
        this.loadingDialog = UiUtil.showLoadingDialog(this, str.equals("https://api.bridal-app.example/2/api/collect/article/put")
                ? "添加到收藏夹" : "取消收藏......");
        HashMap<String, String> params = new HashMap<>();
        params.put("target_id", this.articleId);
        params.put("auth_token", appContext.getToken());
        // Blocks all taps before the request starts, so a double tap cannot send two collect
        // requests. The response handler also receives the URL, so it can tell put from cancel.
        this.clickable = false;
        HttpUtils.post(str, params, new ArticleDetailResponseHandler(this, str));
    }

    private void loadArticle() {
        this.loadingDialog = UiUtil.showLoadingDialog(this, "加载数据中......");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", articleId);
        params.put("auth_token", appContext.getToken());
        HttpUtils.get("https://api.bridal-app.example/2/api/0/articles/get", params, new ArticleLoadResponseHandler(this));
    }

    @Override
    protected final void initListeners() {
        // Scrolls to (1, 1) before the first load starts.
        this.scrollView.scrollTo(1, 1);
        loadArticle();
    }

    @Override
    protected final void initData() {
        this.root.setVisibility(View.INVISIBLE);
        this.tandianBtnShare.setVisibility(View.VISIBLE);
        // The cast requires the web view's parent to be a LinearLayout, and the height is set to
        // the full screen height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tandianWeb.getLayoutParams();
        layoutParams.height = DeviceUtil.getScreenHeight(this);
        this.tandianWeb.setLayoutParams(layoutParams);
        this.tandianWeb.getSettings().setJavaScriptEnabled(true);
        // A new JsBridge instance is exposed to page scripts, which needs JavaScript enabled just
        // above.
        this.tandianWeb.addJavascriptInterface(this.new JsBridge(), "welberia");
        this.tandianWeb.setWebChromeClient(new ArticleWebChromeClient(this));
        this.tandianWeb.setWebViewClient(new ArticleWebViewClient(this));
        // Images in the page are not fetched automatically; they load only if something later
        // turns this setting back on.
        this.tandianWeb.getSettings().setLoadsImagesAutomatically(false);
    }

    @Override
    protected void onResume() {
        // Binds again before super.onResume, so the fields are set even when resuming after
        // creation.
        ButterKnife.bind(this);
        super.onResume();
        if (needReload) {
            // Reloads at most once per login, because the flag is cleared right after the request
            // starts.
            loadArticle();
            needReload = false;
        }
        this.tandianWeb.onResume();
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.activity_tandian_detail);
        ViewUtils.setStatusBarPadding((ViewGroup) findViewById(R.id.root), this);
        ButterKnife
                .bind(this);
        // A missing extra leaves articleId null, and that null then goes into the id and target_id
        // request parameters.
        articleId = getIntent().getStringExtra("id");
    }

    private final class JsBridge {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound field, so no view may be used after
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the web view to match the onResume call on it when the activity resumes.
        this.tandianWeb.onPause();
    }
}
