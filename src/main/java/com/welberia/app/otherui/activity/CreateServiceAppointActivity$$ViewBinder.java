/*
 * Copies the activity's views into its fields by ID and clears them again, serving the
 * ButterKnife.bind and unbind calls the activity makes. Each field is found with findRequiredView,
 * whose description string names the field when the layout lacks that ID, then cast to the field's
 * type with castView. The fields written are package-private in the activity, which is why this
 * class, in the same package, can assign them directly.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class CreateServiceAppointActivity$$ViewBinder<T extends CreateServiceAppointActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Binds fields in their declaration order, reusing one local view for each lookup; it only
	 * assigns fields and sets no listeners, which loadData adds afterwards.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// For example, R.id.content_header_left_img is looked up and then stored in apointBtnBack
		// as an ImageView; a layout without that ID makes the lookup fail with a message naming
		// field 'apointBtnBack'.
		view = finder
				.findRequiredView(source, R.id.content_header_left_img, "field 'apointBtnBack'");
		target.apointBtnBack = finder.castView(view, R.id.content_header_left_img,
				"field 'apointBtnBack'");
		view = finder.findRequiredView(source, R.id.post_order_tv_date, "field 'postOrderTvDate'");
		target.postOrderTvDate = finder.castView(view, R.id.post_order_tv_date,
				"field 'postOrderTvDate'");
		view = finder.findRequiredView(source, R.id.apoint_date_lay, "field 'apointDateLay'");
		target.apointDateLay = finder.castView(view, R.id.apoint_date_lay, "field 'apointDateLay'");
		view = finder.findRequiredView(source, R.id.post_order_tv_contact,
				"field 'postOrderTvContact'");
		target.postOrderTvContact = finder.castView(view, R.id.post_order_tv_contact,
				"field 'postOrderTvContact'");
		view = finder.findRequiredView(source, R.id.apoint_time_lay, "field 'apointTimeLay'");
		target.apointTimeLay = finder.castView(view, R.id.apoint_time_lay, "field 'apointTimeLay'");
		view = finder.findRequiredView(source, R.id.apoint_contact_lay, "field 'apointContactLay'");
		target.apointContactLay = finder.castView(view, R.id.apoint_contact_lay,
				"field 'apointContactLay'");
		view = finder.findRequiredView(source, R.id.post_order_btn_post, "field 'postOrderBtnPost'");
		target.postOrderBtnPost = finder.castView(view, R.id.post_order_btn_post,
				"field 'postOrderBtnPost'");
		// root is the view the activity later passes to ViewUtils.setStatusBarPadding.
		view = finder.findRequiredView(source, R.id.root, "field 'root'");
		target.root = finder.castView(view, R.id.root, "field 'root'");
		view = finder.findRequiredView(source, R.id.apoint_complete_lay, "field 'completeLay'");
		target.completeLay = finder
				.castView(view, R.id.apoint_complete_lay, "field 'completeLay'");
		view = finder.findRequiredView(source, R.id.apoint_lay, "field 'appointLay'");
		target.appointLay = finder.castView(view, R.id.apoint_lay, "field 'appointLay'");
		view = finder.findRequiredView(source, R.id.return_btn, "field 'returnBtn'");
		target.returnBtn = finder.castView(view, R.id.return_btn, "field 'returnBtn'");
		view = finder.findRequiredView(source, R.id.apoint_iv_team, "field 'apointIvTeam'");
		target.apointIvTeam = finder.castView(view, R.id.apoint_iv_team, "field 'apointIvTeam'");
		view = finder.findRequiredView(source, R.id.apoint_tv_team_name, "field 'apointTvTeamName'");
		target.apointTvTeamName = finder.castView(view, R.id.apoint_tv_team_name,
				"field 'apointTvTeamName'");
		view = finder
				.findRequiredView(source, R.id.apoint_tv_team_type, "field 'apointTvTeamType'");
		target.apointTvTeamType = finder.castView(view, R.id.apoint_tv_team_type,
				"field 'apointTvTeamType'");
	}

	/**
	 * Nulls every field set in bind so the activity drops its view references after onDestroy; a
	 * field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target) {
		target.apointBtnBack = null;
		target.postOrderTvDate = null;
		target.apointDateLay = null;
		target.postOrderTvContact = null;
		target.apointTimeLay = null;
		target.apointContactLay = null;
		target.postOrderBtnPost = null;
		target.root = null;
		target.completeLay = null;
		target.appointLay = null;
		target.returnBtn = null;
		target.apointIvTeam = null;
		target.apointTvTeamName = null;
		target.apointTvTeamType = null;
	}
}
