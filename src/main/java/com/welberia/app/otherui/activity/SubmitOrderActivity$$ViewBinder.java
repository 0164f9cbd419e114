/*
 * Connects SubmitOrderActivity's view fields to the views in its inflated layout, and later
 * releases them. bind visits the fields in a fixed order. For each one it looks up the view by
 * resource id in source through the ButterKnife Finder, casts it to the field's declared type and
 * stores it on target. unbind clears the same twenty-two fields, so after unbind they stay null
 * until bind runs again.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

/**
 * The bound on T lets this binder fill a SubmitOrderActivity or any subclass of it, because it
 * only writes fields that SubmitOrderActivity declares.
 */
public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in. findRequiredView throws an
     * IllegalStateException naming the quoted field if an id is missing, so a layout that lacks
     * any of these ids fails the whole bind instead of leaving one field null.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // Reused for every lookup; it holds the plain View only until castView narrows it to the
      // field's type.
      View view;
      view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
      // castView casts to the field's type, here ImageView. A view of a different type in the
      // layout surfaces as an IllegalStateException that carries the same description.
      target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
      view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
      target.contentHeaderRightImg = finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
      view = finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
      target.contentHeaderCenterEdit = finder.castView(view, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
      view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
      target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
      // Each description string appears only in the finder's error messages, where it names the
      // failing field. It has no effect on a successful bind.
      view = finder.findRequiredView(source, R.id.submit_order_iv_service, "field 'submitOrderIvService'");
      target.submitOrderIvService = finder.castView(view, R.id.submit_order_iv_service, "field 'submitOrderIvService'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_orderNo, "field 'submitOrderTvOrderNo'");
      target.submitOrderTvOrderNo = finder.castView(view, R.id.submit_order_tv_orderNo, "field 'submitOrderTvOrderNo'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_serviceName, "field 'submitOrderTvServiceName'");
      target.submitOrderTvServiceName = finder.castView(view, R.id.submit_order_tv_serviceName, "field 'submitOrderTvServiceName'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_serviceType, "field 'submitOrderTvServiceType'");
      target.submitOrderTvServiceType = finder.castView(view, R.id.submit_order_tv_serviceType, "field 'submitOrderTvServiceType'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_team, "field 'submitOrderTvTeam'");
      target.submitOrderTvTeam = finder.castView(view, R.id.submit_order_tv_team, "field 'submitOrderTvTeam'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_date, "field 'submitOrderTvDate'");
      target.submitOrderTvDate = finder.castView(view, R.id.submit_order_tv_date, "field 'submitOrderTvDate'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_price, "field 'submitOrderTvPrice'");
      target.submitOrderTvPrice = finder.castView(view, R.id.submit_order_tv_price, "field 'submitOrderTvPrice'");
      view = finder.findRequiredView(source, R.id.submit_order_tv_price_flag, "field 'submitOrderTvPriceFlag'");
      target.submitOrderTvPriceFlag = finder.castView(view, R.id.submit_order_tv_price_flag, "field 'submitOrderTvPriceFlag'");
      // The payment rows are bound as two parallel groups of four views: label, logo, check flag
      // and clickable row, zhifubao first and then weixin. The activity's onClick changes images
      // and colours in both groups on every choice, so all eight views must be bound.
      view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao'");
      target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
      view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
      target.ivZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'");
      view = finder.findRequiredView(source, R.id.submit_order_flag_zhifubao, "field 'submitOrderFlagZhifubao'");
      target.submitOrderFlagZhifubao = finder.castView(view, R.id.submit_order_flag_zhifubao, "field 'submitOrderFlagZhifubao'");
      view = finder.findRequiredView(source, R.id.submit_order_btn_zhifubao, "field 'submitOrderBtnZhifubao'");
      target.submitOrderBtnZhifubao = finder.castView(view, R.id.submit_order_btn_zhifubao, "field 'submitOrderBtnZhifubao'");
      view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
      target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
      view = finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
      target.ivWeixin = finder.castView(view, R.id.iv_weixin, "field 'ivWeixin'");
      view = finder.findRequiredView(source, R.id.submit_order_flag_weixin, "field 'submitOrderFlagWeixin'");
      target.submitOrderFlagWeixin = finder.castView(view, R.id.submit_order_flag_weixin, "field 'submitOrderFlagWeixin'");
      view = finder.findRequiredView(source, R.id.submit_order_btn_weixin, "field 'submitOrderBtnWeixin'");
      target.submitOrderBtnWeixin = finder.castView(view, R.id.submit_order_btn_weixin, "field 'submitOrderBtnWeixin'");
      // In the layout the submit button is a TextView, which matches the field type the activity
      // declares.
      view = finder.findRequiredView(source, R.id.submit_order_btn_submit, "field 'submitOrderBtnSubmit'");
      target.submitOrderBtnSubmit = finder.castView(view, R.id.submit_order_btn_submit, "field 'submitOrderBtnSubmit'");
      // Root is bound last; it is passed to ViewUtils.setStatusBarPadding right after binding.
      view = finder.findRequiredView(source, R.id.root, "field 'root'");
      target.root = finder.castView(view, R.id.root, "field 'root'");
    }

    /**
     * Sets every field filled by bind to null so the activity no longer references the views. Any
     * code that reads these fields after this runs gets null.
     */
    @Override public void unbind(T target) {
      target.contentHeaderLeftImg = null;
      target.contentHeaderRightImg = null;
      target.contentHeaderCenterEdit = null;
      target.contentHeaderCenterText = null;
      target.submitOrderIvService = null;
      target.submitOrderTvOrderNo = null;
      target.submitOrderTvServiceName = null;
      target.submitOrderTvServiceType = null;
      target.submitOrderTvTeam = null;
      target.submitOrderTvDate = null;
      target.submitOrderTvPrice = null;
      target.submitOrderTvPriceFlag = null;
      target.tvZhifubao = null;
      target.ivZhifubao = null;
      target.submitOrderFlagZhifubao = null;
      target.submitOrderBtnZhifubao = null;
      target.tvWeixin = null;
      target.ivWeixin = null;
      target.submitOrderFlagWeixin = null;
      target.submitOrderBtnWeixin = null;
      target.submitOrderBtnSubmit = null;
      target.root = null;
    }
  }
