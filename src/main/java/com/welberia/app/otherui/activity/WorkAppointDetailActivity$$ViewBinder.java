/*
 * Connects the activity's view fields to the inflated layout and releases them again later. bind
 * looks up each id in the given source, requires the view to exist and casts it to the field's
 * type. unbind clears the same nineteen fields. The activity must therefore keep every bound field
 * visible to this class in the same package and declared with a type that matches its layout view.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

/**
 * T is bounded by the activity so that the binder can assign its fields directly.
 */
public class WorkAppointDetailActivity$$ViewBinder<T extends com.welberia.app.otherui.activity.WorkAppointDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity's bind calls in initViews and in onResume both reach this method, and source is
   * passed to the finder for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, before its cast result is stored in a field.
    View view;
    // findRequiredView fails with the given field description when the id is missing, so a layout
    // that lacks any of these views stops binding.
    view = finder.findRequiredView(source, R.id.order_detail_tv_status, "field 'orderDetailTvStatus'");
    // castView converts the view to the field's declared type, here TextView; a view of another
    // type makes the cast fail, reported with the same description.
    target.orderDetailTvStatus = finder.castView(view, R.id.order_detail_tv_status, "field 'orderDetailTvStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'");
    target.orderDetailBtnSubmit = finder.castView(view, R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_check, "field 'orderDetailBtnCheck'");
    target.orderDetailBtnCheck = finder.castView(view, R.id.order_detail_btn_check, "field 'orderDetailBtnCheck'");
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.content_header_left_img, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    target.contentHeaderTvCancel = finder.castView(view, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    view = finder.findRequiredView(source, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    target.itemOrderTvBusiness = finder.castView(view, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    view = finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    target.itemOrderTvTitle = finder.castView(view, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    target.orderDetailBtnRefer = finder.castView(view, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    target.orderDetailBtnCall = finder.castView(view, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    // The activity reads root right after binding to apply status bar padding.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'");
    target.itemOrderTvCreatDate = finder.castView(view, R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'");
    view = finder.findRequiredView(source, R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'");
    target.itemOrderTvWedDate = finder.castView(view, R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'");
    view = finder.findRequiredView(source, R.id.item_order_tv_budget, "field 'itemOrderTvBudget'");
    target.itemOrderTvBudget = finder.castView(view, R.id.item_order_tv_budget, "field 'itemOrderTvBudget'");
    view = finder.findRequiredView(source, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    target.itemOrderTvContact = finder.castView(view, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    // The id apoint_tv_message maps to the field messageText; because the id and the field name
    // differ, a rename of one means checking the other.
    view = finder.findRequiredView(source, R.id.apoint_tv_message, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.apoint_tv_message, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.appoint_message_lay, "field 'messageLay'");
    target.messageLay = finder.castView(view, R.id.appoint_message_lay, "field 'messageLay'");
    // The cast target is InterceptLinearLayout, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.item_order_content_lay, "field 'workLay'");
    target.workLay = finder.castView(view, R.id.item_order_content_lay, "field 'workLay'");
    view = finder.findRequiredView(source, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    target.itemOrderIvService = finder.castView(view, R.id.item_order_iv_service, "field 'itemOrderIvService'");
  }

  /**
   * Reached through ButterKnife.unbind, which the activity calls in onDestroy.
   */
  @Override public void unbind(T target) {
    // Setting each field to null drops the activity's references to the views; any use of them
    // afterwards sees null.
    target.orderDetailTvStatus = null;
    target.orderDetailBtnSubmit = null;
    target.orderDetailBtnCheck = null;
    target.btnBack = null;
    target.contentHeaderTvCancel = null;
    target.itemOrderTvBusiness = null;
    target.itemOrderTvTitle = null;
    target.itemOrderTvType = null;
    target.orderDetailBtnRefer = null;
    target.orderDetailBtnCall = null;
    // The fields are cleared in the same order in which bind assigned them.
    target.root = null;
    target.itemOrderTvCreatDate = null;
    target.itemOrderTvWedDate = null;
    target.itemOrderTvBudget = null;
    target.itemOrderTvContact = null;
    target.messageText = null;
    target.messageLay = null;
    target.workLay = null;
    target.itemOrderIvService = null;
  }
}
