/*
 * Binds the fourteen view fields of a TeamListActivity to views found by resource id, and clears
 * them again. bind runs one findRequiredView and castView pair per field against the given source.
 * unbind sets the same fields back to null, so both lists must change together whenever a bound
 * field is added to or removed from the activity.
 */
package com.welberia.app.otherui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * T is bounded by TeamListActivity so the binder can assign that class's package-private fields
 * directly; a subclass target gets the same bindings.
 */
public class TeamListActivity$$ViewBinder<T extends TeamListActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field is assigned as soon as its view is found, so a missing or mistyped view stops
	 * binding partway and leaves the fields after it unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws instead of returning null when the id is absent from source,
		// using the quoted field description in its message; castView then casts to the field's
		// declared type, here ImageView.
		view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
		target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
		view = finder.findRequiredView(source, R.id.content_header_left_lay, "field 'contentHeaderLeftLay'");
		target.contentHeaderLeftLay = finder.castView(view, R.id.content_header_left_lay, "field 'contentHeaderLeftLay'");
		// The id is content_header_right_lay but the field keeps the spelling
		// contentHeaderRigthLay, which must match the activity's declaration exactly.
		view = finder.findRequiredView(source, R.id.content_header_right_lay, "field 'contentHeaderRigthLay'");
		target.contentHeaderRigthLay = finder.castView(view, R.id.content_header_right_lay, "field 'contentHeaderRigthLay'");
		view = finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
		target.contentHeaderRightImg = finder.castView(view, R.id.content_header_right_img, "field 'contentHeaderRightImg'");
		view = finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
		target.contentHeaderCenterEdit = finder.castView(view, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
		view = finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
		target.contentHeaderCenterText = finder.castView(view, R.id.content_header_center_text, "field 'contentHeaderCenterText'");
		view = finder.findRequiredView(source, R.id.activity_worklist_screen_lay, "field 'activityWorklistScreenLay'");
		target.activityWorklistScreenLay = finder.castView(view, R.id.activity_worklist_screen_lay, "field 'activityWorklistScreenLay'");
		view = finder.findRequiredView(source, R.id.activity_worklist_sort_lay, "field 'activityWorklistSortLay'");
		target.activityWorklistSortLay = finder.castView(view, R.id.activity_worklist_sort_lay, "field 'activityWorklistSortLay'");
		view = finder.findRequiredView(source, R.id.activity_worklist_rv, "field 'activityWorklistRv'");
		target.activityWorklistRv = finder.castView(view, R.id.activity_worklist_rv, "field 'activityWorklistRv'");
		// The pull-to-refresh container is bound under the field name mPtrLayout, not a name
		// derived from its id.
		view = finder.findRequiredView(source, R.id.activity_worklist_ptr, "field 'mPtrLayout'");
		target.mPtrLayout = finder.castView(view, R.id.activity_worklist_ptr, "field 'mPtrLayout'");
		view = finder.findRequiredView(source, R.id.screen_iv, "field 'screenIv'");
		target.screenIv = finder.castView(view, R.id.screen_iv, "field 'screenIv'");
		view = finder.findRequiredView(source, R.id.screen_tv, "field 'screenTv'");
		target.screenTv = finder.castView(view, R.id.screen_tv, "field 'screenTv'");
		view = finder.findRequiredView(source, R.id.sort_iv, "field 'sortIv'");
		target.sortIv = finder.castView(view, R.id.sort_iv, "field 'sortIv'");
		view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
		target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
	}

	/**
	 * Releases the references to the activity's views; after this, any use of these fields in the
	 * activity sees null.
	 */
	@Override public void unbind(T target) {
		target.contentHeaderLeftImg = null;
		target.contentHeaderLeftLay = null;
		target.contentHeaderRigthLay = null;
		target.contentHeaderRightImg = null;
		target.contentHeaderCenterEdit = null;
		target.contentHeaderCenterText = null;
		target.activityWorklistScreenLay = null;
		target.activityWorklistSortLay = null;
		target.activityWorklistRv = null;
		target.mPtrLayout = null;
		target.screenIv = null;
		target.screenTv = null;
		target.sortIv = null;
		target.sortTv = null;
	}
}
