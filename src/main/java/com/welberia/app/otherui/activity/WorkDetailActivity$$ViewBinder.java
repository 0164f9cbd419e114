/*
 * Binds twelve views of the work detail layout to the fields of a WorkDetailActivity with the same
 * names, and clears them again. bind looks up each view by id with findRequiredView, then casts it
 * to the field's declared type with castView. unbind sets the same twelve fields back to null, so
 * the activity stops holding the views.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.youku.player.base.YoukuPlayerView;

/**
 * The type bound T lets the fields be assigned directly, with no reflection, because they are
 * package-private in WorkDetailActivity.
 */
public class WorkDetailActivity$$ViewBinder<T extends WorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is found.
    View view;
    // The quoted string names the field only in the error that ButterKnife raises when the id is
    // not in the inflated layout.
    view = finder.findRequiredView(source, R.id.work_detail_btn_collect, "field 'workDetailBtnCollect'");
    target.workDetailBtnCollect = finder.castView(view, R.id.work_detail_btn_collect, "field 'workDetailBtnCollect'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_chat, "field 'workDetailBtnChat'");
    target.workDetailBtnChat = finder.castView(view, R.id.work_detail_btn_chat, "field 'workDetailBtnChat'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_query, "field 'workDetailBtnQuery'");
    target.workDetailBtnQuery = finder.castView(view, R.id.work_detail_btn_query, "field 'workDetailBtnQuery'");
    view = finder.findRequiredView(source, R.id.work_detail_btn_buy, "field 'workDetailBtnBuy'");
    target.workDetailBtnBuy = finder.castView(view, R.id.work_detail_btn_buy, "field 'workDetailBtnBuy'");
    view = finder.findRequiredView(source, R.id.work_detail_rv, "field 'workDetailRv'");
    target.workDetailRv = finder.castView(view, R.id.work_detail_rv, "field 'workDetailRv'");
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    target.contentHeaderRightImg = finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    // The id and the field are named differently, so a rename must change the @Bind annotation and
    // this line together.
    view = finder.findRequiredView(source, R.id.botton_line, "field 'ButtonLine'");
    target.ButtonLine = finder.castView(view, R.id.botton_line, "field 'ButtonLine'");
    view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
    target.contentHeader = finder.castView(view, R.id.content_header, "field 'contentHeader'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // The video player view is stored in medieView, the field the activity later hands its player
    // manager to.
    view = finder.findRequiredView(source, R.id.youku_player, "field 'medieView'");
    target.medieView = finder.castView(view, R.id.youku_player, "field 'medieView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared here, in the same order.
    target.workDetailBtnCollect = null;
    target.workDetailBtnChat = null;
    target.workDetailBtnQuery = null;
    target.workDetailBtnBuy = null;
    target.workDetailRv = null;
    target.contentHeaderLeftImg = null;
    target.contentHeaderRightImg = null;
    target.contentHeaderCenterText = null;
    target.ButtonLine = null;
    target.contentHeader = null;
    target.root = null;
    target.medieView = null;
  }
}
