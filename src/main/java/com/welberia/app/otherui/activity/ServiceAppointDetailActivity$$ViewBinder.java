/*
 * Fills ServiceAppointDetailActivity's twenty annotated view fields from a layout source and
 * clears them again. bind finds each id through the Finder, requires it to be present, casts it to
 * the declared field type and writes it straight into the target; unbind sets exactly the same
 * fields back to null. The lookups do not depend on each other, so their order has no meaning.
 * refreshLayout, handler and orderJson have no annotation and are never touched here.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

/**
 * T is bounded by the activity class so that the binder can assign its package-visible fields
 * directly.
 */
public class ServiceAppointDetailActivity$$ViewBinder<T extends com.welberia.app.otherui.activity.ServiceAppointDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines first finds the view and then casts
    // it.
    View view;
    // findRequiredView throws with the quoted field description when the layout lacks the id, so a
    // layout that drops any of these views fails at bind time and not later; castView fails the
    // same way on a type mismatch.
    view = finder.findRequiredView(source, R.id.order_detail_tv_status, "field 'orderDetailTvStatus'");
    target.orderDetailTvStatus = (TextView) finder.castView(view, R.id.order_detail_tv_status, "field 'orderDetailTvStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'");
    target.orderDetailBtnSubmit = (TextView) finder.castView(view, R.id.order_detail_btn_submit, "field 'orderDetailBtnSubmit'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_check, "field 'orderDetailBtnCheck'");
    target.orderDetailBtnCheck = (TextView) finder.castView(view, R.id.order_detail_btn_check, "field 'orderDetailBtnCheck'");
    // content_header_left_img goes into btnBack, the view whose click finishes the activity.
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.content_header_left_img, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    target.contentHeaderTvCancel = (TextView) finder.castView(view, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    view = finder.findRequiredView(source, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    target.itemOrderTvBusiness = (TextView) finder.castView(view, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    view = finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    target.itemOrderTvTitle = (TextView) finder.castView(view, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price, "field 'itemOrderTvPrice'");
    target.itemOrderTvPrice = (TextView) finder.castView(view, R.id.item_order_tv_price, "field 'itemOrderTvPrice'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'");
    target.itemOrderTvPriceFlag = (TextView) finder.castView(view, R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = (TextView) finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    target.orderDetailBtnRefer = (LinearLayout) finder.castView(view, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    target.orderDetailBtnCall = (LinearLayout) finder.castView(view, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    // The root layout is bound like any other view; the activity passes it to ViewUtils.setStatusBarPadding and
    // hides it while loading.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (RelativeLayout) finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'");
    target.itemOrderTvCreatDate = (TextView) finder.castView(view, R.id.item_order_tv_creat_date, "field 'itemOrderTvCreatDate'");
    view = finder.findRequiredView(source, R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'");
    target.itemOrderTvWedDate = (TextView) finder.castView(view, R.id.item_order_tv_wed_date, "field 'itemOrderTvWedDate'");
    view = finder.findRequiredView(source, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    target.itemOrderTvContact = (TextView) finder.castView(view, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    view = finder.findRequiredView(source, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    target.itemOrderIvService = (ImageView) finder.castView(view, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    view = finder.findRequiredView(source, R.id.apoint_tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.apoint_tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.appoint_message_lay, "field 'messageLay'");
    target.messageLay = (LinearLayout) finder.castView(view, R.id.appoint_message_lay, "field 'messageLay'");
    // BtnToService holds item_order_content_lay, the area whose click opens the service page.
    view = finder.findRequiredView(source, R.id.item_order_content_lay, "field 'BtnToService'");
    target.BtnToService = (LinearLayout) finder.castView(view, R.id.item_order_content_lay, "field 'BtnToService'");
  }

  @Override
  public void unbind(T target) {
    // Runs from ButterKnife.unbind in onDestroy; afterwards every listed field is null, so
    // callbacks that arrive later must not use them.
    target.orderDetailTvStatus = null;
    target.orderDetailBtnSubmit = null;
    target.orderDetailBtnCheck = null;
    target.btnBack = null;
    target.contentHeaderTvCancel = null;
    target.itemOrderTvBusiness = null;
    target.itemOrderTvTitle = null;
    target.itemOrderTvPrice = null;
    target.itemOrderTvPriceFlag = null;
    target.itemOrderTvType = null;
    target.orderDetailBtnRefer = null;
    target.orderDetailBtnCall = null;
    target.root = null;
    target.itemOrderTvCreatDate = null;
    target.itemOrderTvWedDate = null;
    target.itemOrderTvContact = null;
    target.itemOrderIvService = null;
    target.tvMessage = null;
    target.messageLay = null;
    target.BtnToService = null;
  }
}
