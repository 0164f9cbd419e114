/*
 * Attaches the header, list and refresh views of the team works screen to a
 * TeamDetailWorkListActivity, and clears them again in unbind.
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
 * Bounding T to the activity lets bind and unbind set its package-visible fields.
 */
public class TeamDetailWorkListActivity$$ViewBinder<T extends TeamDetailWorkListActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the eight fields is found by ID in source, cast to its declared type and assigned. A
   * missing or mistyped view throws an error that names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contentHeaderLeftImg = finder.castView(finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'"), R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.contentHeaderRightImg = finder.castView(finder.findRequiredView(source, R.id.content_header_right_img, "field 'contentHeaderRightImg'"), R.id.content_header_right_img, "field 'contentHeaderRightImg'");
    target.contentHeaderCenterEdit = finder.castView(finder.findRequiredView(source, R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'"), R.id.content_header_center_edit, "field 'contentHeaderCenterEdit'");
    target.contentHeaderCenterText = finder.castView(finder.findRequiredView(source, R.id.content_header_center_text, "field 'contentHeaderCenterText'"), R.id.content_header_center_text, "field 'contentHeaderCenterText'");
    target.selectLay = finder.castView(finder.findRequiredView(source, R.id.select_lay, "field 'selectLay'"), R.id.select_lay, "field 'selectLay'");
    target.activityWorklistRv = finder.castView(finder.findRequiredView(source, R.id.activity_worklist_rv, "field 'activityWorklistRv'"), R.id.activity_worklist_rv, "field 'activityWorklistRv'");
    // The refresh layout comes from activity_worklist_ptr. initData configures it and starts the
    // first refresh through it.
    target.mPtrLayout = finder.castView(finder.findRequiredView(source, R.id.activity_worklist_ptr, "field 'mPtrLayout'"), R.id.activity_worklist_ptr, "field 'mPtrLayout'");
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
  }

  /**
   * Nulls all eight fields set in bind. The activity calls this through ButterKnife.unbind in
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.contentHeaderLeftImg = null;
    target.contentHeaderRightImg = null;
    target.contentHeaderCenterEdit = null;
    target.contentHeaderCenterText = null;
    target.selectLay = null;
    target.activityWorklistRv = null;
    target.mPtrLayout = null;
    target.root = null;
  }
}
