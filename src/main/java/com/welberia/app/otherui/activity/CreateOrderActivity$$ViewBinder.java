/*
 * Connects CreateOrderActivity's annotated view fields to views in a layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id through the Finder on source,
 * casts the view to the field's type and assigns it. unbind sets the same thirteen fields back to
 * null so the activity stops holding the views. The activity's ButterKnife.bind and unbind calls
 * are what reach these methods.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

/**
 * The bound type is T extends CreateOrderActivity, so subclasses of the activity can use this
 * binder too.
 */
public class CreateOrderActivity$$ViewBinder<T extends CreateOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every call reassigns all thirteen fields, so binding again, as onResume does, replaces the
     * earlier references with views found in source.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup before each cast.
        View view;
        // findRequiredView fails when the id is absent instead of returning null. The "field '…'"
        // text names the field in that error, and castView uses the same text if the view's type
        // doesn't fit.
        view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
        target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
        view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
        target.contentHeaderRightImg = finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
        view = finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
        target.contentHeaderCenterEdit = finder.castView(view, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
        view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
        target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
        view = finder.findRequiredView(source, R.id.post_order_iv_service, "field 'postOrderIvService'");
        target.postOrderIvService = finder.castView(view, R.id.post_order_iv_service, "field 'postOrderIvService'");
        view = finder.findRequiredView(source, R.id.post_order_tv_title, "field 'postOrderTvTitle'");
        target.postOrderTvTitle = finder.castView(view, R.id.post_order_tv_title, "field 'postOrderTvTitle'");
        view = finder.findRequiredView(source, R.id.post_order_tv_price, "field 'postOrderTvPrice'");
        target.postOrderTvPrice = finder.castView(view, R.id.post_order_tv_price, "field 'postOrderTvPrice'");
        view = finder.findRequiredView(source, R.id.post_order_tv_describe, "field 'postOrderTvDescribe'");
        target.postOrderTvDescribe = finder.castView(view, R.id.post_order_tv_describe, "field 'postOrderTvDescribe'");
        view = finder.findRequiredView(source, R.id.post_order_tv_date, "field 'postOrderTvDate'");
        target.postOrderTvDate = finder.castView(view, R.id.post_order_tv_date, "field 'postOrderTvDate'");
        view = finder.findRequiredView(source, R.id.post_order_tv_contact, "field 'postOrderTvContact'");
        target.postOrderTvContact = finder.castView(view, R.id.post_order_tv_contact, "field 'postOrderTvContact'");
        view = finder.findRequiredView(source, R.id.post_order_btn_post, "field 'postOrderBtnPost'");
        target.postOrderBtnPost = finder.castView(view, R.id.post_order_btn_post, "field 'postOrderBtnPost'");
        view = finder.findRequiredView(source, R.id.time_lay, "field 'timeLay'");
        target.timeLay = finder.castView(view, R.id.time_lay, "field 'timeLay'");
        view = finder.findRequiredView(source, R.id.contact_lay, "field 'contact_lay'");
        target.contact_lay = finder.castView(view, R.id.contact_lay, "field 'contact_lay'");
    }

    @Override public void unbind(T target) {
        target.contentHeaderLeftImg = null;
        target.contentHeaderRightImg = null;
        target.contentHeaderCenterEdit = null;
        target.contentHeaderCenterText = null;
        target.postOrderIvService = null;
        target.postOrderTvTitle = null;
        target.postOrderTvPrice = null;
        target.postOrderTvDescribe = null;
        target.postOrderTvDate = null;
        target.postOrderTvContact = null;
        target.postOrderBtnPost = null;
        target.timeLay = null;
        target.contact_lay = null;
    }
}
