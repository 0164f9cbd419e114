/*
 * Attaches the views of the team appointment detail screen to a TeamAppointDetailActivity and
 * detaches them again. bind assigns each of the activity's 17 view fields from the layout, and
 * unbind sets the same 17 fields back to null.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets bind and unbind write the activity's package-visible view fields directly.
 */
public class TeamAppointDetailActivity$$ViewBinder<T extends TeamAppointDetailActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each line looks up a view by ID in source through the finder, casts it to the field's declared
   * type, and stores it on target. The quoted field text only labels the error thrown when the ID
   * is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.orderDetailTvStatus = finder.castView(finder.findRequiredView(source, R.id.order_detail_tv_status, "field 'orderDetailTvStatus'"), R.id.order_detail_tv_status, "field 'orderDetailTvStatus'");
    target.orderDetailBtnSubmit = finder.castView(finder.findRequiredView(source, R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'"), R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'");
    // The field is named btnBack but is looked up by the shared header's left image ID, which is
    // the ID onClick matches for finishing the screen.
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.content_header_left_img, "field 'btnBack'"), R.id.content_header_left_img, "field 'btnBack'");
    target.contentHeaderTvCancel = finder.castView(finder.findRequiredView(source, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'"), R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    target.itemOrderTvTitle = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'"), R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    target.ivTeam = finder.castView(finder.findRequiredView(source, R.id.item_order_iv_team, "field 'ivTeam'"), R.id.item_order_iv_team, "field 'ivTeam'");
    target.itemOrderTvLocate = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_locate, "field 'itemOrderTvLocate'"), R.id.item_order_tv_locate, "field 'itemOrderTvLocate'");
    target.orderDetailBtnRefer = finder.castView(finder.findRequiredView(source, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'"), R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    target.orderDetailBtnCall = finder.castView(finder.findRequiredView(source, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'"), R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    // The activity pads this view for the status bar and hides it while the first load runs, so
    // the layout must contain a view with this ID.
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.itemOrderTvCreatDate = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'"), R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'");
    target.itemOrderTvWedDate = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'"), R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'");
    target.itemOrderTvContact = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_contact, "field 'itemOrderTvContact'"), R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    target.itemOrderTvType = finder.castView(finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'"), R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.apoint_tv_message, "field 'tvMessage'"), R.id.apoint_tv_message, "field 'tvMessage'");
    target.messageLay = finder.castView(finder.findRequiredView(source, R.id.appoint_message_lay, "field 'messageLay'"), R.id.appoint_message_lay, "field 'messageLay'");
    // BtnToService is taken from the content layout ID, so a tap on the whole order card reaches
    // the item_order_content_lay branch of onClick.
    target.BtnToService = finder.castView(finder.findRequiredView(source, R.id.item_order_content_lay, "field 'BtnToService'"), R.id.item_order_content_lay, "field 'BtnToService'");
  }

  /**
   * Clears every field that bind filled, so the activity keeps no view references once
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override public void unbind(T target) {
    target.orderDetailTvStatus = null;
    target.orderDetailBtnSubmit = null;
    target.btnBack = null;
    target.contentHeaderTvCancel = null;
    target.itemOrderTvTitle = null;
    target.ivTeam = null;
    target.itemOrderTvLocate = null;
    target.orderDetailBtnRefer = null;
    target.orderDetailBtnCall = null;
    target.root = null;
    target.itemOrderTvCreatDate = null;
    target.itemOrderTvWedDate = null;
    target.itemOrderTvContact = null;
    target.itemOrderTvType = null;
    target.tvMessage = null;
    target.messageLay = null;
    target.BtnToService = null;
  }
}
