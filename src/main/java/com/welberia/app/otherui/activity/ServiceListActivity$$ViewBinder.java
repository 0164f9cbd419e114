/*
 * Binds the fourteen view fields of ServiceListActivity from its layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source, casts the view and
 * assigns it straight onto the target, so those fields cannot be private. unbind reverses this by
 * setting every field to null. ServiceListActivity reaches bind through ButterKnife.bind in
 * initViews and onResume, and reaches unbind through ButterKnife.unbind in onDestroy.
 */
package com.welberia.app.otherui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welberia.lcq.hlh.R;

public class ServiceListActivity$$ViewBinder<T extends com.welberia.app.otherui.activity.ServiceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, so a missing id fails the whole bind, and the
   * description string names the field in the error. The single view variable is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    target.contentHeaderLeftImg = finder.castView(view, R.id.content_header_left_img, "field 'contentHeaderLeftImg'");
    view = finder.findRequiredView(source, R.id.content_header_left_lay, "field 'contentHeaderLeftLay'");
    target.contentHeaderLeftLay = finder.castView(view, R.id.content_header_left_lay, "field 'contentHeaderLeftLay'");
    // The right header layout binds to the field spelled contentHeaderRigthLay, and the
    // description keeps that spelling so it matches the field.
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
    // The pull-to-refresh container's id, activity_worklist_ptr, differs from its field name,
    // mPtrLayout.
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
   * Clears exactly the fields bind set, in the same order, so adding a binding means adding its
   * null assignment here too.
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
