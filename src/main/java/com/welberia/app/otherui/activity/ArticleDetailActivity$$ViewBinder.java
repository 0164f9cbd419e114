/*
 * Binds ArticleDetailActivity's views to its package-private fields through ButterKnife's Finder.
 * bind looks up each view by resource id in source, casts it to the field's declared type and
 * assigns it. unbind sets the same fields back to null. Each quoted "field '...'" string names the
 * field in the IllegalStateException that Finder raises when a required view is missing or has an
 * incompatible type. A field or id change in the activity therefore has to be mirrored here.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.MyObservableScrollView;
import com.welberia.lcq.hlh.widgets.MyWebView;

/**
 * T is bounded by ArticleDetailActivity, so the same binder also serves subclasses, whose
 * inherited fields it fills.
 */
public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tandianBtnCollect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_btn_collect, "field 'tandianBtnCollect'"), R.id.tandian_btn_collect, "field 'tandianBtnCollect'");
        target.tandianBtnChat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_btn_chat, "field 'tandianBtnChat'"), R.id.tandian_btn_chat, "field 'tandianBtnChat'");
        // The back button, header title and share button bind to the shared content_header ids
        // rather than tandian ids, so the article layout must include that common header.
        target.tandianBtnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_left_img, "field 'tandianBtnBack'"), R.id.content_header_left_img, "field 'tandianBtnBack'");
        target.tandianHeaderText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_center_text, "field 'tandianHeaderText'"), R.id.content_header_center_text, "field 'tandianHeaderText'");
        target.tandianBtnShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_right_img, "field 'tandianBtnShare'"), R.id.content_header_right_img, "field 'tandianBtnShare'");
        target.tandianTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_title, "field 'tandianTvTitle'"), R.id.tandian_tv_title, "field 'tandianTvTitle'");
        target.tandianTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_desc, "field 'tandianTvDesc'"), R.id.tandian_tv_desc, "field 'tandianTvDesc'");
        target.tandianIvCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_iv_cover, "field 'tandianIvCover'"), R.id.tandian_iv_cover, "field 'tandianIvCover'");
        // The cast targets the custom MyWebView type, so a plain WebView at this id in the layout
        // would fail the type check in castView.
        target.tandianWeb = (MyWebView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_web, "field 'tandianWeb'"), R.id.tandian_web, "field 'tandianWeb'");
        target.tandianIvTeam = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_iv_team, "field 'tandianIvTeam'"), R.id.tandian_iv_team, "field 'tandianIvTeam'");
        target.tandianTvTeamName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_team_name, "field 'tandianTvTeamName'"), R.id.tandian_tv_team_name, "field 'tandianTvTeamName'");
        target.tandianTvTeamLocate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_team_locate, "field 'tandianTvTeamLocate'"), R.id.tandian_tv_team_locate, "field 'tandianTvTeamLocate'");
        target.tandianTeamTopLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tandian_team_top_line, "field 'tandianTeamTopLine'"), R.id.tandian_team_top_line, "field 'tandianTeamTopLine'");
        target.tandianBtnToTeam = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tandian_btn_to_team, "field 'tandianBtnToTeam'"), R.id.tandian_btn_to_team, "field 'tandianBtnToTeam'");
        target.tandianTeamLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tandian_team_line, "field 'tandianTeamLine'"), R.id.tandian_team_line, "field 'tandianTeamLine'");
        target.tandianIvMap = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_iv_map, "field 'tandianIvMap'"), R.id.tandian_iv_map, "field 'tandianIvMap'");
        target.tandianTvTextFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_text_from, "field 'tandianTvTextFrom'"), R.id.tandian_tv_text_from, "field 'tandianTvTextFrom'");
        target.tandianTvImgFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_img_from, "field 'tandianTvImgFrom'"), R.id.tandian_tv_img_from, "field 'tandianTvImgFrom'");
        target.tandianTvCommentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_tv_commentNum, "field 'tandianTvCommentNum'"), R.id.tandian_tv_commentNum, "field 'tandianTvCommentNum'");
        // This RecyclerView is the comment list, whose adapter is fed by the activity's comments
        // list.
        target.tandianRvComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_rv_comment, "field 'tandianRvComment'"), R.id.tandian_rv_comment, "field 'tandianRvComment'");
        target.tandianCommentLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tandian_comment_lay, "field 'tandianCommentLay'"), R.id.tandian_comment_lay, "field 'tandianCommentLay'");
        target.tandianOnCommentLay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tandian_on_comment_lay, "field 'tandianOnCommentLay'"), R.id.tandian_on_comment_lay, "field 'tandianOnCommentLay'");
        // root is the view the activity pads for the status bar in initViews and makes invisible
        // in initData.
        target.root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        // The field name scrollView differs from its id tandian_scroll, so a search by id will not
        // find the field name.
        target.scrollView = (MyObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.tandian_scroll, "field 'scrollView'"), R.id.tandian_scroll, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        target.tandianBtnCollect = null;
        target.tandianBtnChat = null;
        target.tandianBtnBack = null;
        target.tandianHeaderText = null;
        target.tandianBtnShare = null;
        target.tandianTvTitle = null;
        target.tandianTvDesc = null;
        target.tandianIvCover = null;
        target.tandianWeb = null;
        target.tandianIvTeam = null;
        target.tandianTvTeamName = null;
        target.tandianTvTeamLocate = null;
        target.tandianTeamTopLine = null;
        target.tandianBtnToTeam = null;
        target.tandianTeamLine = null;
        target.tandianIvMap = null;
        target.tandianTvTextFrom = null;
        target.tandianTvImgFrom = null;
        target.tandianTvCommentNum = null;
        target.tandianRvComment = null;
        target.tandianCommentLay = null;
        target.tandianOnCommentLay = null;
        target.root = null;
        target.scrollView = null;
    }
}
