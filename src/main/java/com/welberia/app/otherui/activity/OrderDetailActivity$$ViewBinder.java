/*
 * Binding code for OrderDetailActivity in ButterKnife's ViewBinder form: ButterKnife.bind finds
 * this class by the activity's name plus "$$ViewBinder". bind looks up every @Bind id in the
 * source, casts each view to its field's type and stores it in the target. unbind nulls the same
 * fields. The activity calls bind after setContentView, and calls bind again in onResume.
 * onDestroy calls unbind, so the fields are null after that. Each field name in the description
 * strings must match the activity's field, and each id must exist in the inflated layout.
 */
package com.welberia.app.otherui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, here the activity itself. finder hides how that
   * lookup is done.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // stored.
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'btnBack'");
    // castView casts to the field's declared type, ImageView here. The id and description are
    // repeated so a wrong view type can be reported by name.
    target.btnBack = finder.castView(view, R.id.content_header_left_img, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    target.contentHeaderTvCancel = finder.castView(view, R.id.content_header_tv_cancel, "field 'contentHeaderTvCancel'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_orderNo, "field 'orderDetailTvOrderNo'");
    target.orderDetailTvOrderNo = finder.castView(view, R.id.order_detail_tv_orderNo, "field 'orderDetailTvOrderNo'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_orderTime, "field 'orderDetailTvOrderTime'");
    target.orderDetailTvOrderTime = finder.castView(view, R.id.order_detail_tv_orderTime, "field 'orderDetailTvOrderTime'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_orderReason, "field 'orderDetailTvOrderReason'");
    target.orderDetailTvOrderReason = finder.castView(view, R.id.order_detail_tv_orderReason, "field 'orderDetailTvOrderReason'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_expired, "field 'orderDetailTvExpired'");
    target.orderDetailTvExpired = finder.castView(view, R.id.order_detail_tv_expired, "field 'orderDetailTvExpired'");
    view = finder.findRequiredView(source, R.id.order_reason, "field 'orderReason'");
    target.orderReason = finder.castView(view, R.id.order_reason, "field 'orderReason'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_orderStatus, "field 'orderDetailTvOrderStatus'");
    target.orderDetailTvOrderStatus = finder.castView(view, R.id.order_detail_tv_orderStatus, "field 'orderDetailTvOrderStatus'");
    // The item_order ids come from the service row inside the order layout, but they are bound
    // here the same way as the header ids.
    view = finder.findRequiredView(source, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    target.itemOrderTvBusiness = finder.castView(view, R.id.item_order_tv_business, "field 'itemOrderTvBusiness'");
    view = finder.findRequiredView(source, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    target.itemOrderIvService = finder.castView(view, R.id.item_order_iv_service, "field 'itemOrderIvService'");
    view = finder.findRequiredView(source, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    target.itemOrderTvTitle = finder.castView(view, R.id.item_order_tv_title, "field 'itemOrderTvTitle'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price, "field 'itemOrderTvPrice'");
    target.itemOrderTvPrice = finder.castView(view, R.id.item_order_tv_price, "field 'itemOrderTvPrice'");
    view = finder.findRequiredView(source, R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'");
    target.itemOrderTvPriceFlag = finder.castView(view, R.id.item_order_tv_price_flag, "field 'itemOrderTvPriceFlag'");
    view = finder.findRequiredView(source, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    target.itemOrderTvType = finder.castView(view, R.id.item_order_tv_type, "field 'itemOrderTvType'");
    view = finder.findRequiredView(source, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    target.itemOrderTvTime = finder.castView(view, R.id.item_order_tv_time, "field 'itemOrderTvTime'");
    view = finder.findRequiredView(source, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    target.itemOrderTvContact = finder.castView(view, R.id.item_order_tv_contact, "field 'itemOrderTvContact'");
    view = finder.findRequiredView(source, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    target.itemOrderTvPhone = finder.castView(view, R.id.item_order_tv_phone, "field 'itemOrderTvPhone'");
    // The pay, refer and call views are bound as TextView and LinearLayout, matching the fields
    // that initListeners later gives click listeners.
    view = finder.findRequiredView(source, R.id.order_detail_btn_pay, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.order_detail_btn_pay, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    target.orderDetailBtnRefer = finder.castView(view, R.id.order_detail_btn_refer, "field 'orderDetailBtnRefer'");
    view = finder.findRequiredView(source, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    target.orderDetailBtnCall = finder.castView(view, R.id.order_detail_btn_call, "field 'orderDetailBtnCall'");
    // root is the view that ViewUtils.setStatusBarPadding receives right after bind, so it must be
    // assigned here first.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay'");
    target.tvTopay = finder.castView(view, R.id.tv_topay, "field 'tvTopay'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_topay, "field 'orderDetailTvTopay'");
    target.orderDetailTvTopay = finder.castView(view, R.id.order_detail_tv_topay, "field 'orderDetailTvTopay'");
    view = finder.findRequiredView(source, R.id.content_bottom, "field 'contentBottom'");
    target.contentBottom = finder.castView(view, R.id.content_bottom, "field 'contentBottom'");
    // Here the field name btnToService does not follow its id, item_order_content_lay. The
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.item_order_content_lay, "field 'btnToService'");
    target.btnToService = finder.castView(view, R.id.item_order_content_lay, "field 'btnToService'");
  }

  /**
   * Every field is cleared so the activity no longer holds its view tree. Any use of a bound field
   * after onDestroy will then see null.
   */
  @Override public void unbind(T target) {
    // Fields are nulled in the same order as bind assigns them, so each @Bind field appears once
    // in each method.
    target.btnBack = null;
    target.contentHeaderTvCancel = null;
    target.orderDetailTvOrderNo = null;
    target.orderDetailTvOrderTime = null;
    target.orderDetailTvOrderReason = null;
    target.orderDetailTvExpired = null;
    target.orderReason = null;
    target.orderDetailTvOrderStatus = null;
    target.itemOrderTvBusiness = null;
    target.itemOrderIvService = null;
    target.itemOrderTvTitle = null;
    target.itemOrderTvPrice = null;
    target.itemOrderTvPriceFlag = null;
    target.itemOrderTvType = null;
    target.itemOrderTvTime = null;
    target.itemOrderTvContact = null;
    target.itemOrderTvPhone = null;
    target.payBtn = null;
    target.orderDetailBtnRefer = null;
    target.orderDetailBtnCall = null;
    target.root = null;
    target.tvTopay = null;
    target.orderDetailTvTopay = null;
    target.contentBottom = null;
    target.btnToService = null;
  }
}
