/*
 * Wires each view field of TeamDetailActivity to its view in the inflated team detail layout, and
 * clears those fields again. ButterKnife.bind on the activity finds this class by the activity
 * class name plus the $$ViewBinder suffix and calls bind with an activity finder, so the layout
 * must already be set. ButterKnife.unbind calls unbind. bind and unbind touch the same fields, so
 * a view added to one must also be added to the other and to the @Bind fields of the activity.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.MyObservableScrollView;

/**
 * Typed on T extends TeamDetailActivity so the binder accepts that activity or a subclass of it.
 * It writes the target's fields directly, so every field it sets must stay non-private and in this
 * package, which is why the private testImage is not bound here.
 */
public class TeamDetailActivity$$ViewBinder<T extends TeamDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each statement looks up one view by its resource id in source, then casts it to the declared
   * type of the field. The quoted string names the field and appears only in the error message. A
   * missing id or a view of another type ends bind with an exception, so fields assigned before
   * that statement stay set and the later ones keep their old value.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in this binder's own order, not the activity's declaration order, and the order
    // matters only for which fields are already set when one lookup fails.
    target.teamDetailBtnCollect = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_collect, "field 'teamDetailBtnCollect'"), R.id.team_detail_btn_collect, "field 'teamDetailBtnCollect'"));
    target.teamDetailBtnChat = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_chat, "field 'teamDetailBtnChat'"), R.id.team_detail_btn_chat, "field 'teamDetailBtnChat'"));
    target.teamDetailBtnQuery = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_query, "field 'teamDetailBtnQuery'"), R.id.team_detail_btn_query, "field 'teamDetailBtnQuery'"));
    target.teamDetailBtnBuy = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_buy, "field 'teamDetailBtnBuy'"), R.id.team_detail_btn_buy, "field 'teamDetailBtnBuy'"));
    // The same test_iv view is also fetched by findViewById into testImage in initData. It is this
    // testIv field that onScrollChanged moves by half the scroll distance.
    target.testIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.test_iv, "field 'testIv'"), R.id.test_iv, "field 'testIv'"));
    // The cast needs the layout to use the de.hdodenhof CircleImageView for this id; a plain
    // ImageView under the id fails here.
    target.teamDetailIvTeam = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_iv_team, "field 'teamDetailIvTeam'"), R.id.team_detail_iv_team, "field 'teamDetailIvTeam'"));
    target.teamDetailLogoLay = ((FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_logo_lay, "field 'teamDetailLogoLay'"), R.id.team_detail_logo_lay, "field 'teamDetailLogoLay'"));
    target.teamDetailTvName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_name, "field 'teamDetailTvName'"), R.id.team_detail_tv_name, "field 'teamDetailTvName'"));
    target.teamDetailTvType = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_type, "field 'teamDetailTvType'"), R.id.team_detail_tv_type, "field 'teamDetailTvType'"));
    target.teamDetailTvDescribe = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_describe, "field 'teamDetailTvDescribe'"), R.id.team_detail_tv_describe, "field 'teamDetailTvDescribe'"));
    target.teamDetailTvCollect = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_collect, "field 'teamDetailTvCollect'"), R.id.team_detail_tv_collect, "field 'teamDetailTvCollect'"));
    target.teamDetailTvComment = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_comment, "field 'teamDetailTvComment'"), R.id.team_detail_tv_comment, "field 'teamDetailTvComment'"));
    target.teamDetailTvNum = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_num, "field 'teamDetailTvNum'"), R.id.team_detail_tv_num, "field 'teamDetailTvNum'"));
    target.teamDetailStoryLay = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_story_lay, "field 'teamDetailStoryLay'"), R.id.team_detail_story_lay, "field 'teamDetailStoryLay'"));
    target.teamDetailTvStory = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_story, "field 'teamDetailTvStory'"), R.id.team_detail_tv_story, "field 'teamDetailTvStory'"));
    target.teamDetailBtnMore = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_more, "field 'teamDetailBtnMore'"), R.id.team_detail_btn_more, "field 'teamDetailBtnMore'"));
    target.teamDetailMemberLay = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_member_lay, "field 'teamDetailMemberLay'"), R.id.team_detail_member_lay, "field 'teamDetailMemberLay'"));
    // The cast targets the support-library RecyclerView, so the layout must declare
    // android.support.v7.widget.RecyclerView for each of the four list ids.
    target.teamDetailRvMember = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_rv_member, "field 'teamDetailRvMember'"), R.id.team_detail_rv_member, "field 'teamDetailRvMember'"));
    target.teamDetailWorkLay = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_work_lay, "field 'teamDetailWorkLay'"), R.id.team_detail_work_lay, "field 'teamDetailWorkLay'"));
    target.teamDetailRvWork = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_rv_work, "field 'teamDetailRvWork'"), R.id.team_detail_rv_work, "field 'teamDetailRvWork'"));
    target.teamDetailServiceLay = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_service_lay, "field 'teamDetailServiceLay'"), R.id.team_detail_service_lay, "field 'teamDetailServiceLay'"));
    target.teamDetailRvService = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_rv_service, "field 'teamDetailRvService'"), R.id.team_detail_rv_service, "field 'teamDetailRvService'"));
    target.teamDetailTvContact = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_contact, "field 'teamDetailTvContact'"), R.id.team_detail_tv_contact, "field 'teamDetailTvContact'"));
    target.teamDetailIvMap = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_iv_map, "field 'teamDetailIvMap'"), R.id.team_detail_iv_map, "field 'teamDetailIvMap'"));
    // The phone control is a LinearLayout container, so its type in the layout must stay a
    // LinearLayout for this cast to pass.
    target.teamDetailBtnPhone = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_btn_phone, "field 'teamDetailBtnPhone'"), R.id.team_detail_btn_phone, "field 'teamDetailBtnPhone'"));
    target.teamDetailTvCommentNum = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_tv_commentNum, "field 'teamDetailTvCommentNum'"), R.id.team_detail_tv_commentNum, "field 'teamDetailTvCommentNum'"));
    target.teamDetailRvComment = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_rv_comment, "field 'teamDetailRvComment'"), R.id.team_detail_rv_comment, "field 'teamDetailRvComment'"));
    target.teamDetailCommentLay = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_comment_lay, "field 'teamDetailCommentLay'"), R.id.team_detail_comment_lay, "field 'teamDetailCommentLay'"));
    target.teamDetailOnCommentLay = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_on_comment_lay, "field 'teamDetailOnCommentLay'"), R.id.team_detail_on_comment_lay, "field 'teamDetailOnCommentLay'"));
    // The scroll container must be the app's MyObservableScrollView. The activity registers itself
    // on it for scroll callbacks and reads getCurrentScrollY from it in onResume.
    target.activityTeamDetailScroll = ((MyObservableScrollView) finder.castView((View) finder.findRequiredView(source, R.id.activity_team_detail_scroll, "field 'activityTeamDetailScroll'"), R.id.activity_team_detail_scroll, "field 'activityTeamDetailScroll'"));
    // Both header images must be CircleImageView because onScrollChanged calls setFillColor on
    // them to fade their round background.
    target.contentHeaderLeftImg = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'"), R.id.content_header_left_img, "field 'contentHeaderLeftImg'"));
    target.contentHeaderRightImg = ((CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'"), R.id.content_header_right_img, "field 'contentHeaderRightImg'"));
    target.contentHeaderCenterText = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'"), R.id.content_header_center_text, "field 'contentHeaderCenterText'"));
    target.contentHeader = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'"), R.id.content_header, "field 'contentHeader'"));
    // root is the view that initData hides and that initViews pads for the status bar through
    // findViewById before this binding runs.
    target.root = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'"));
    target.storyLine = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.story_line, "field 'storyLine'"), R.id.story_line, "field 'storyLine'"));
    target.memberLine = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.member_line, "field 'memberLine'"), R.id.member_line, "field 'memberLine'"));
    target.workLine = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.work_line, "field 'workLine'"), R.id.work_line, "field 'workLine'"));
    // The field name does not match its id: contactLay is bound to team_detail_contact_lay, so
    // searching for the id leads here and not to a field of the same name.
    target.contactLay = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.team_detail_contact_lay, "field 'contactLay'"), R.id.team_detail_contact_lay, "field 'contactLay'"));
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy. It drops every view reference
   * that bind assigned, so any code that reads these fields after destroy sees null.
   */
  @Override
  public void unbind(T target) {
    // Same fields as bind. A field left out of this list keeps its view referenced after the
    // activity is destroyed.
    target.teamDetailBtnCollect = null;
    target.teamDetailBtnChat = null;
    target.teamDetailBtnQuery = null;
    target.teamDetailBtnBuy = null;
    target.testIv = null;
    target.teamDetailIvTeam = null;
    target.teamDetailLogoLay = null;
    target.teamDetailTvName = null;
    target.teamDetailTvType = null;
    target.teamDetailTvDescribe = null;
    target.teamDetailTvCollect = null;
    target.teamDetailTvComment = null;
    target.teamDetailTvNum = null;
    target.teamDetailStoryLay = null;
    target.teamDetailTvStory = null;
    target.teamDetailBtnMore = null;
    target.teamDetailMemberLay = null;
    target.teamDetailRvMember = null;
    target.teamDetailWorkLay = null;
    target.teamDetailRvWork = null;
    target.teamDetailServiceLay = null;
    target.teamDetailRvService = null;
    target.teamDetailTvContact = null;
    target.teamDetailIvMap = null;
    target.teamDetailBtnPhone = null;
    target.teamDetailTvCommentNum = null;
    target.teamDetailRvComment = null;
    target.teamDetailCommentLay = null;
    target.teamDetailOnCommentLay = null;
    target.activityTeamDetailScroll = null;
    target.contentHeaderLeftImg = null;
    target.contentHeaderRightImg = null;
    target.contentHeaderCenterText = null;
    target.contentHeader = null;
    target.root = null;
    target.storyLine = null;
    target.memberLine = null;
    target.workLine = null;
    target.contactLay = null;
  }
}
