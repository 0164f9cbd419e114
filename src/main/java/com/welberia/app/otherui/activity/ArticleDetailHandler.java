/*
 * Updates an article detail screen from messages sent to this handler. Message 1 fills the header,
 * cover, title, stats, vendor block, writer and comment list from the activity's article JSON. It
 * also starts a GET of the article's web_url through ArticleWebCallback and then calls loadData.
 * Messages 2 and 3 run after a collect or an uncollect: they adjust the shared collectCount and
 * isCollected, refresh the stats line and set a RESULT_OK result. Both read commentType, which
 * only message 1 sets, so message 1 must be handled before either of them.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.layout.MeasuredLinearLayoutManager;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.otherui.adapter.DetailCommentAdapter;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.UiUtil;

import org.json.JSONArray;
import org.json.JSONException;

final class ArticleDetailHandler extends Handler {
    final ArticleDetailActivity activity;

    ArticleDetailHandler(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A new result Intent is built for each message, but only messages 2 and 3 fill it and
        // pass it to setResult.
        Intent data = new Intent();
        switch (msg.what) {
            case 1:
                // commentType is stored on the activity so that messages 2 and 3 can later put it
                // into the result as the type extra.
                activity.commentType = DeviceUtil.getJsonValue("category", activity.article);
                activity.tandianHeaderText.setText(activity.commentType + "文章");
                int a_height = Integer.valueOf(DeviceUtil.getJsonValue("cover.image_height", activity.article)).intValue();
                int a_width = Integer.valueOf(DeviceUtil.getJsonValue("cover.image_width", activity.article)).intValue();
                ViewGroup.LayoutParams param = activity.tandianIvCover.getLayoutParams();
                // Scales the cover to full screen width while keeping the image's aspect ratio,
                // multiplying before dividing so integer division loses less. For example, a
                // screen width of 1080 and an image 600 wide by 400 high give 1080*400/600 = 720.
                param.height = (DeviceUtil.getScreenWidth(activity) * a_height) / a_width;
                activity.tandianIvCover.setLayoutParams(param);
                ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("cover.image_url", activity.article), activity.tandianIvCover);
                activity.tandianTvTitle.setText(DeviceUtil.getJsonValue("title", activity.article));
                // An empty pins value leaves collectCount as it was instead of parsing an empty
                // string.
                if (!DeviceUtil.getJsonValue("stats.pins", activity.article).equals("")) {
                    activity.collectCount = Integer.parseInt(DeviceUtil.getJsonValue("stats.pins", activity.article));
                }
                // Only the exact string "false" counts as not collected. Any other value,
                // including an empty one, marks the article collected and shows the hover icon.
                if (DeviceUtil.getJsonValue("is_pins", activity.article).equals("false")) {
                    activity.isCollected = false;
                } else {
                    activity.isCollected = true;
                    activity.tandianBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
                }
                // The stats line shows reads, collections and comments separated by bullets. Here
                // the comment figure comes straight from the JSON, while messages 2 and 3 use
                // commentCount.
                activity.tandianTvDesc.setText(Html.fromHtml(DeviceUtil.getJsonValue("stats.clicks", activity.article) + "次阅&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + activity.collectCount + "收藏&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + DeviceUtil.getJsonValue("stats.comments", activity.article) + "评论"));
                String url = DeviceUtil.getJsonValue("web_url", activity.article);
                activity.scrollView.scrollTo(1, 1);
                // ArticleWebCallback receives this handler together with the URL that was fetched.
                HttpUtils.get(url, null, new ArticleWebCallback(this, url));
                String vendor = DeviceUtil.getJsonValue("vendor", activity.article);
                // An empty vendor value or an empty JSON object hides the whole team block: the
                // button, both divider lines and the map.
                if (vendor.isEmpty() || vendor.equals("{}")) {
                    activity.tandianBtnToTeam.setVisibility(View.GONE);
                    activity.tandianTeamLine.setVisibility(View.GONE);
                    activity.tandianTeamTopLine.setVisibility(View.GONE);
                    activity.tandianIvMap.setVisibility(View.GONE);
                } else {
                    ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("vendor.logo_url", activity.article), activity.tandianIvTeam);
                    activity.tandianTvTeamName.setText(DeviceUtil.getJsonValue("vendor.name", activity.article));
                    activity.tandianTvTeamLocate.setText(DeviceUtil.getJsonValue("vendor.location.name", activity.article));
                    ImageLoader.getInstance().displayImage(DeviceUtil.getJsonValue("vendor.locate_image", activity.article), activity.tandianIvMap);
                }
                activity.tandianTvTextFrom.setText("文字：" + DeviceUtil.getJsonValue("writer.name", activity.article));
                // The image credit line is hidden for every article.
                activity.tandianTvImgFrom.setVisibility(View.GONE);
                // Like the pins count, an empty comment count leaves commentCount at its previous
                // value instead of failing the parse.
                if (!DeviceUtil.getJsonValue("stats.comments", activity.article).equals("")) {
                    activity.commentCount = Integer.valueOf(DeviceUtil.getJsonValue("stats.comments", activity.article)).intValue();
                }
                activity.tandianTvCommentNum.setText(activity.commentCount + "条评论");
                JSONArray jsonArr;
                int i;
                try {
                    // Comments are appended to whatever activity.comments already holds rather
                    // than replacing it. A missing or malformed comments array is logged, and the
                    // list keeps the entries added so far.
                    jsonArr = activity.article.getJSONArray("comments");
                    for (i = 0; i < jsonArr.length(); i++) {
                        activity.comments.add(jsonArr.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MeasuredLinearLayoutManager ll = new MeasuredLinearLayoutManager(activity);
                activity.tandianRvComment.setLayoutManager(ll);
                // The adapter shares the activity's own list and is keyed by the article _id with
                // the type "article".
                activity.commentAdapter = new DetailCommentAdapter(activity, activity.comments, "article", DeviceUtil.getJsonValue("_id", activity.article), false);
                activity.tandianRvComment.setAdapter(activity.commentAdapter);
                // With no comments, the list layout is swapped for the empty-comments layout.
                if (activity.comments == null || activity.comments.size() == 0) {
                    activity.tandianCommentLay.setVisibility(View.GONE);
                    activity.tandianOnCommentLay.setVisibility(View.VISIBLE);
                }
                activity.loadData();
                // The loading dialog is dismissed and root is shown here only when pageFinished is
                // already true. Otherwise this handler leaves both as they were.
                if (activity.pageFinished) {
                    activity.loadingDialog.dismiss();
                    activity.scrollView.scrollTo(1, 1);
                    activity.root.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2:
                // A successful collect raises the count by one and switches the button to the
                // hover icon.
                activity.collectCount++;
                activity.tandianTvDesc.setText(Html.fromHtml(DeviceUtil.getJsonValue("stats.clicks", activity.article) + "次阅&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + activity.collectCount + "收藏&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + activity.commentCount + "评论"));
                activity.isCollected = true;
                activity.tandianBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection_hover), null, null);
                activity.loadingDialog.dismiss();
                UiUtil.showToast(activity, "收藏成功");
                // The type extra is added only when commentType is non-empty; RESULT_OK is set
                // either way.
                if (!activity.commentType.isEmpty()) {
                    data.putExtra("type", activity.commentType);
                }
                activity.setResult(Activity.RESULT_OK, data);
                return;
            case 3:
                // Uncollect clamps at zero, so a count of 0 stays 0 instead of going to -1.
                if (activity.collectCount > 0) {
                    activity.collectCount--;
                }
                activity.tandianTvDesc.setText(Html.fromHtml(DeviceUtil.getJsonValue("stats.clicks", activity.article) + "次阅&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + activity.collectCount + "收藏&nbsp;&nbsp;<font size='24'>•</font>&nbsp;&nbsp;" + activity.commentCount + "评论"));
                activity.isCollected = false;
                activity.tandianBtnCollect.setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.ico40_collection), null, null);
                activity.loadingDialog.dismiss();
                UiUtil.showToast(activity, "取消收藏成功");
                if (!activity.commentType.isEmpty()) {
                    data.putExtra("type", activity.commentType);
                }
                activity.setResult(Activity.RESULT_OK, data);
                return;
            default:
                return;
        }
    }
}
