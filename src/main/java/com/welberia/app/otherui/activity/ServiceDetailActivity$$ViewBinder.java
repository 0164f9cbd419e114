/*
 * Copies the activity's views into its annotated fields, and clears them again. bind runs once for
 * each ButterKnife.bind call on a ServiceDetailActivity. For each of the 33 fields it looks the
 * view up by id in source and then casts it to the field's declared type. The quoted field name
 * serves only as text in the error raised when a view is missing or has the wrong type. unbind
 * sets the same 33 fields back to null, so the activity stops pointing at its views. The fields
 * must stay non-private and in this package, or these direct assignments will not compile.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

/**
 * ButterKnife finds this binder by the activity's class name plus the $$ViewBinder suffix, so
 * renaming or moving ServiceDetailActivity means renaming or moving this class with it.
 */
public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is whatever ButterKnife.bind was given, here the activity itself, and finder decides
	 * how ids are searched in it. ServiceDetailActivity binds from both initViews and onResume, so
	 * this method runs again on every resume and reassigns each field to the same views.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and it holds the untyped view only between
		// findRequiredView and the matching castView.
		View view;
		// Every lookup is required: if the inflated layout lacks an id, binding throws at that id
		// and the fields after it stay unassigned, so no field is ever set to null here.
		view = finder.findRequiredView(source, R.id.service_detail_btn_collect, "field 'serviceDetailBtnCollect'");
		target.serviceDetailBtnCollect = finder.castView(view, R.id.service_detail_btn_collect, "field 'serviceDetailBtnCollect'");
		view = finder.findRequiredView(source, R.id.service_detail_btn_chat, "field 'serviceDetailBtnChat'");
		target.serviceDetailBtnChat = finder.castView(view, R.id.service_detail_btn_chat, "field 'serviceDetailBtnChat'");
		view = finder.findRequiredView(source, R.id.service_detail_btn_query, "field 'serviceDetailBtnQuery'");
		target.serviceDetailBtnQuery = finder.castView(view, R.id.service_detail_btn_query, "field 'serviceDetailBtnQuery'");
		view = finder.findRequiredView(source, R.id.service_detail_btn_buy, "field 'serviceDetailBtnBuy'");
		target.serviceDetailBtnBuy = finder.castView(view, R.id.service_detail_btn_buy, "field 'serviceDetailBtnBuy'");
		// vpLay is the frame that onScrollChanged shifts down by half the scroll distance.
		view = finder.findRequiredView(source, R.id.service_detail_vp_lay, "field 'vpLay'");
		target.vpLay = finder.castView(view, R.id.service_detail_vp_lay, "field 'vpLay'");
		view = finder.findRequiredView(source, R.id.activity_service_detail_vp, "field 'activityServiceDetailVp'");
		target.activityServiceDetailVp = finder.castView(view, R.id.activity_service_detail_vp, "field 'activityServiceDetailVp'");
		view = finder.findRequiredView(source, R.id.activity_service_detail_vp_tx, "field 'activityServiceDetailVpTx'");
		target.activityServiceDetailVpTx = finder.castView(view, R.id.activity_service_detail_vp_tx, "field 'activityServiceDetailVpTx'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_name, "field 'serviceDetailTvName'");
		target.serviceDetailTvName = finder.castView(view, R.id.service_detail_tv_name, "field 'serviceDetailTvName'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_describe, "field 'serviceDetailTvDescribe'");
		target.serviceDetailTvDescribe = finder.castView(view, R.id.service_detail_tv_describe, "field 'serviceDetailTvDescribe'");
		// The field name here differs from the id (priceTextView for service_detail_tv_price); the
		// quoted text always names the field, not the id.
		view = finder.findRequiredView(source, R.id.service_detail_tv_price, "field 'priceTextView'");
		target.priceTextView = finder.castView(view, R.id.service_detail_tv_price, "field 'priceTextView'");
		view = finder.findRequiredView(source, R.id.service_detail_price_lay, "field 'priceLay'");
		target.priceLay = finder.castView(view, R.id.service_detail_price_lay, "field 'priceLay'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_collect, "field 'serviceDetailTvCollect'");
		target.serviceDetailTvCollect = finder.castView(view, R.id.service_detail_tv_collect, "field 'serviceDetailTvCollect'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_comment, "field 'serviceDetailTvComment'");
		target.serviceDetailTvComment = finder.castView(view, R.id.service_detail_tv_comment, "field 'serviceDetailTvComment'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_num, "field 'serviceDetailTvNum'");
		target.serviceDetailTvNum = finder.castView(view, R.id.service_detail_tv_num, "field 'serviceDetailTvNum'");
		view = finder.findRequiredView(source, R.id.service_detail_iv_team, "field 'serviceDetailIvTeam'");
		target.serviceDetailIvTeam = finder.castView(view, R.id.service_detail_iv_team, "field 'serviceDetailIvTeam'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_team_name, "field 'serviceDetailTvTeamName'");
		target.serviceDetailTvTeamName = finder.castView(view, R.id.service_detail_tv_team_name, "field 'serviceDetailTvTeamName'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_team_locate, "field 'serviceDetailTvTeamLocate'");
		target.serviceDetailTvTeamLocate = finder.castView(view, R.id.service_detail_tv_team_locate, "field 'serviceDetailTvTeamLocate'");
		view = finder.findRequiredView(source, R.id.service_content_header, "field 'serviceContentHeader'");
		target.serviceContentHeader = finder.castView(view, R.id.service_content_header, "field 'serviceContentHeader'");
		view = finder.findRequiredView(source, R.id.service_detail_gridView, "field 'serviceDetailGridView'");
		target.serviceDetailGridView = finder.castView(view, R.id.service_detail_gridView, "field 'serviceDetailGridView'");
		view = finder.findRequiredView(source, R.id.service_detail_rv, "field 'serviceDetailRv'");
		target.serviceDetailRv = finder.castView(view, R.id.service_detail_rv, "field 'serviceDetailRv'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_dingdanshuoming, "field 'serviceDetailTvDingdanshuoming'");
		target.serviceDetailTvDingdanshuoming = finder.castView(view, R.id.service_detail_tv_dingdanshuoming, "field 'serviceDetailTvDingdanshuoming'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_fukuanshuoming, "field 'serviceDetailTvFukuanshuoming'");
		target.serviceDetailTvFukuanshuoming = finder.castView(view, R.id.service_detail_tv_fukuanshuoming, "field 'serviceDetailTvFukuanshuoming'");
		// The activity registers itself as this scroll view's callback in initData, and onResume
		// reads its current offset.
		view = finder.findRequiredView(source, R.id.activity_service_detail_scroll, "field 'activityServiceDetailScroll'");
		target.activityServiceDetailScroll = finder.castView(view, R.id.activity_service_detail_scroll, "field 'activityServiceDetailScroll'");
		// The left and right header images are the click targets that finish the activity and
		// start a share.
		view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
		target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
		view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
		target.contentHeaderRightImg = finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
		// The root field is the view with id content, which is the same ViewGroup that initViews
		// passes to ViewUtils.setStatusBarPadding.
		view = finder.findRequiredView(source, R.id.content, "field 'root'");
		target.root = finder.castView(view, R.id.content, "field 'root'");
		view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
		target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
		// contentHeader is the bar whose background alpha follows the scroll; initData looks up
		// the same id again with findViewById to set its top margin.
		view = finder.findRequiredView(source, R.id.content_header, "field 'contentHeader'");
		target.contentHeader = finder.castView(view, R.id.content_header, "field 'contentHeader'");
		view = finder.findRequiredView(source, R.id.service_detail_rv_work, "field 'serviceDetailRvWork'");
		target.serviceDetailRvWork = finder.castView(view, R.id.service_detail_rv_work, "field 'serviceDetailRvWork'");
		view = finder.findRequiredView(source, R.id.service_detail_work_lay, "field 'serviceDetailWorkLay'");
		target.serviceDetailWorkLay = finder.castView(view, R.id.service_detail_work_lay, "field 'serviceDetailWorkLay'");
		view = finder.findRequiredView(source, R.id.service_detail_team_lay, "field 'serviceDetailTeamLay'");
		target.serviceDetailTeamLay = finder.castView(view, R.id.service_detail_team_lay, "field 'serviceDetailTeamLay'");
		view = finder.findRequiredView(source, R.id.service_props_lay, "field 'servicePropsLay'");
		target.servicePropsLay = finder.castView(view, R.id.service_props_lay, "field 'servicePropsLay'");
		view = finder.findRequiredView(source, R.id.service_detail_tv_props, "field 'serviceTvProps'");
		target.serviceTvProps = finder.castView(view, R.id.service_detail_tv_props, "field 'serviceTvProps'");
	}

	/**
	 * Call this only after bind on the same target. It detaches no listeners and only drops the 33
	 * references, so any later read of these fields on the target returns null.
	 */
	@Override public void unbind(T target) {
		target.serviceDetailBtnCollect = null;
		target.serviceDetailBtnChat = null;
		target.serviceDetailBtnQuery = null;
		target.serviceDetailBtnBuy = null;
		target.vpLay = null;
		target.activityServiceDetailVp = null;
		target.activityServiceDetailVpTx = null;
		target.serviceDetailTvName = null;
		target.serviceDetailTvDescribe = null;
		target.priceTextView = null;
		target.priceLay = null;
		target.serviceDetailTvCollect = null;
		target.serviceDetailTvComment = null;
		target.serviceDetailTvNum = null;
		target.serviceDetailIvTeam = null;
		target.serviceDetailTvTeamName = null;
		target.serviceDetailTvTeamLocate = null;
		target.serviceContentHeader = null;
		target.serviceDetailGridView = null;
		target.serviceDetailRv = null;
		target.serviceDetailTvDingdanshuoming = null;
		target.serviceDetailTvFukuanshuoming = null;
		target.activityServiceDetailScroll = null;
		target.contentHeaderLeftImg = null;
		target.contentHeaderRightImg = null;
		target.root = null;
		target.contentHeaderCenterText = null;
		target.contentHeader = null;
		target.serviceDetailRvWork = null;
		target.serviceDetailWorkLay = null;
		target.serviceDetailTeamLay = null;
		target.servicePropsLay = null;
		target.serviceTvProps = null;
	}
}
